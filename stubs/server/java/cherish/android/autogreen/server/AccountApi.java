// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the account keys: anonymous token, login with password, logout.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class AccountApi {

    private final StubServer server;
    private final Store store;

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        server.on("user_token", this::token);
        server.on("user_login", this::login);
        server.on("user_logout", this::logout);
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
        return new JSONObject(true).fluentPut("token", s.token).fluentPut("secretKey", s.secretKey)
                .fluentPut("user", user.toJson());
    }

    private Object logout(Map<String, String> form, Store.Session session) {
        server.requireUser(form);
        store.closeSession(form.get("token"));
        return null;
    }
}
