// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the account keys: anonymous token, login with password, logout, SMS codes, register, reset and
// change password, the user centre's user info, and the user protocol page.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.regex.Pattern;

final class AccountApi {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private final StubServer server;
    private final Store store;

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        server.on("user_token", this::token);
        server.on("user_login", this::login);
        server.on("user_logout", this::logout);
        server.on("user_getvcode", this::registerCode);
        server.on("user_resetvcode", this::resetCode);
        server.on("user_register", this::register);
        server.on("user_resetpswd", this::resetPassword);
        server.on("user_uptpswd", this::changePassword);
        server.on("user_info", this::info);
        server.page("h5_user_protocol", this::protocol);
    }

    private Object token(Map<String, String> form, Store.Session session) {
        Store.Session s = store.openSession(null);
        return new JSONObject(true).fluentPut("token", s.token).fluentPut("secretKey", s.secretKey);
    }

    private Object login(Map<String, String> form, Store.Session session) {
        String mobile = form.getOrDefault("mobile", "").trim();
        String password = form.getOrDefault("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new ApiError(1, "手机号或密码不能为空");
        }
        Store.User user = store.findUserByMobile(mobile);
        if (user == null || !store.checkPassword(user, password)) {
            throw new ApiError(1, "手机号或密码错误");
        }
        Store.Session s = store.openSession(user);
        TimeShareApi.refresh(server, user); // the current order as of now
        return new JSONObject(true).fluentPut("token", s.token).fluentPut("secretKey", s.secretKey)
                .fluentPut("user", user.toJson());
    }

    private Object logout(Map<String, String> form, Store.Session session) {
        server.requireUser(form);
        store.closeSession(form.get("token"));
        return null;
    }

    /**
     * The SMS code for registering: only for a number not registered yet. The code goes to the
     * phone by SMS (here: it stays in the store), never in the answer.
     */
    private Object registerCode(Map<String, String> form, Store.Session session) {
        String mobile = codeMobile(form, session);
        if (store.findUserByMobile(mobile) != null) {
            throw new ApiError(1, "该手机号已注册，请直接登录");
        }
        store.issueVerifyCode(mobile);
        return null;
    }

    /** The SMS code for resetting the password: only for a registered number; sent as above. */
    private Object resetCode(Map<String, String> form, Store.Session session) {
        String mobile = codeMobile(form, session);
        if (store.findUserByMobile(mobile) == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        store.issueVerifyCode(mobile);
        return null;
    }

    /** The mobile of a code request, which needs a token from user_token (or a login's). */
    private String codeMobile(Map<String, String> form, Store.Session session) {
        if (session == null) {
            throw new ApiError(1, "访问凭证无效，请重试");
        }
        String mobile = form.getOrDefault("mobile", "").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError(1, "手机号格式有误");
        }
        return mobile;
    }

    /**
     * userinfo: the JSON text {mobile, password, name, recommandedMobile, verifyCode}; verifyCode
     * must be the code sent to the number (user_getvcode), which registering uses up.
     */
    private Object register(Map<String, String> form, Store.Session session) {
        JSONObject info;
        try {
            info = JSON.parseObject(form.get("userinfo"));
        } catch (JSONException e) {
            info = null;
        }
        if (info == null) {
            throw new ApiError(1, "注册信息有误");
        }
        String mobile = info.getString("mobile");
        String password = info.getString("password");
        String name = info.getString("name");
        String recommender = info.getString("recommandedMobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(1, "手机号格式有误");
        }
        if (password == null || password.isEmpty() || name == null || name.trim().isEmpty()) {
            throw new ApiError(1, "密码和姓名不能为空");
        }
        String sent = store.findVerifyCode(mobile);
        if (sent == null) {
            throw new ApiError(1, "请先获取验证码");
        }
        if (!sent.equals(info.getString("verifyCode"))) {
            throw new ApiError(1, "验证码错误或已失效");
        }
        if (recommender != null && !recommender.isEmpty() && store.findUserByMobile(recommender) == null) {
            throw new ApiError(1, "推荐人手机号未注册");
        }
        synchronized (store) {
            if (store.findUserByMobile(mobile) != null) {
                throw new ApiError(1, "该手机号已注册，请直接登录");
            }
            store.addUser(mobile, password, name.trim(), recommender == null || recommender.isEmpty() ? null : recommender);
        }
        store.useVerifyCode(mobile);
        return null;
    }

    /** mobile, verifyCode (the one issued to the number), password. */
    private Object resetPassword(Map<String, String> form, Store.Session session) {
        String mobile = form.getOrDefault("mobile", "").trim();
        String code = form.getOrDefault("verifyCode", "");
        String password = form.getOrDefault("password", "");
        Store.User user = store.findUserByMobile(mobile);
        if (user == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        if (code.isEmpty() || !code.equals(store.findVerifyCode(mobile))) {
            throw new ApiError(1, "验证码错误或已失效");
        }
        if (password.isEmpty()) {
            throw new ApiError(1, "密码不能为空");
        }
        user.password = Store.sha256(password);
        store.useVerifyCode(mobile);
        return null;
    }

    /** oldPassword, password; for the logged-in user. */
    private Object changePassword(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String password = form.getOrDefault("password", "");
        if (!store.checkPassword(user, form.getOrDefault("oldPassword", ""))) {
            throw new ApiError(1, "原密码错误");
        }
        if (password.isEmpty()) {
            throw new ApiError(1, "新密码不能为空");
        }
        user.password = Store.sha256(password);
        return null;
    }

    /** The user centre's UserInfoEntity for the logged-in user (balance, points and counts: WalletApi). */
    private Object info(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject o = new JSONObject(true);
        o.put("name", user.name);
        o.put("nickName", user.nickName);
        o.put("avatar", user.avatar);
        o.put("level", WalletApi.level(user));
        o.put("company", "0");
        o.put("amount", user.balance);
        o.put("deposit", WalletApi.deposit(store, user));
        o.put("score", user.score);
        o.put("order", WalletApi.orderCount(server, form));
        o.put("coupon", WalletApi.couponCount(user));
        return o;
    }

    private Object protocol(Map<String, String> query, Store.Session session) {
        return "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
                + "<h3>用户协议</h3>"
                + "<p>用户注册时须提供本人真实的手机号和姓名，并妥善保管账号和密码。</p>"
                + "<p>用车前须上传本人有效的身份证和驾驶证，经审核通过后方可用车。</p>"
                + "<p>用车费用按订单计费规则结算，从账户余额中扣除。</p>"
                + "</body></html>";
    }
}
