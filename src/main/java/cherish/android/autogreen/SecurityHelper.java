/*
 * Keeps the signed-in user in one static LoginEntity shared by every caller and moves it between
 * states. login replaces it with the server's answer, hands it to DataManager and posts
 * LoginEvent, while logout and logtimeout reset it through clear() and post LogoutEvent.
 * Registration and verification code requests are passed to separate handler classes, and an
 * AppException thrown synchronously is reported through the same DataCallback.
 */
package cherish.android.autogreen;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.entity.LoginEntity;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.security.SecurityRegisterHandler;
import cherish.android.autogreen.security.SecurityResetPswdHandler;
import cherish.android.autogreen.security.SecurityVCodeHandler;
import cherish.android.autogreen.security.model.LoginModel;
import cherish.android.autogreen.security.model.UserRegisterModel;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.util.SpfUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态：登录、注册、验证码、退出和登录超时
 */
public class SecurityHelper {
    private static SecurityHelper instance;
    /** 当前登录数据，未登录时user为null */
    private static LoginEntity sUserData = new LoginEntity();

    public static SecurityHelper getInstance() {
        if (instance == null) {
            instance = new SecurityHelper();
        }
        return instance;
    }

    /**
     * Login is judged by the user field alone. sUserData starts as an empty LoginEntity and is
     * reset to one, so findUserData never returns null.
     */
    public static boolean isLogin() {
        return sUserData.getUser() != null;
    }

    public static LoginEntity findUserData() {
        return sUserData;
    }

    /**
     * 登录成功后保存用户和token，记住账号密码用于下次自动登录，并通知LoginEvent
     */
    public static void login(final Context context, final DataCallback callback, final LoginModel model) {
        Bundle pars = new Bundle();
        pars.putString("mobile", model.getMobile());
        pars.putString("password", model.getPassword());
        // Relies on ApiHelper mapping api_user_login to LoginEntity, which is what makes the cast
        // below hold.
        ApiHelper.load(context, R.id.api_user_login, pars, new DataCallback() {
            @Override
            public void onSuccess(int funcKey, Bundle pars, Object data) {
                // State and saved credentials are set before the caller's callback and LoginEvent,
                // so both already see isLogin() as true.
                sUserData = (LoginEntity) data;
                DataManager.getInstance().setSecurityEntity(sUserData);
                SpfUtils.saveString(context, "loginCode", model.getMobile());
                SpfUtils.saveString(context, "password", model.getPassword());
                callback.onSuccess(funcKey, pars, data);
                EventBus.getDefault().post(new LoginEvent(true));
            }

            @Override
            public void onFailure(int funcKey, Bundle pars, AppException appe) {
                callback.onFailure(funcKey, pars, appe);
            }
        });
    }

    /**
     * Sends the five fields as one JSON string; mobile and password also go to doRegister as
     * separate arguments.
     */
    public static void register(Context context, DataCallback callback, UserRegisterModel model) {
        JSONObject userInfo = new JSONObject();
        userInfo.put("mobile", model.getMobile());
        userInfo.put("password", model.getPassword());
        userInfo.put("name", model.getName());
        userInfo.put("recommandedMobile", model.getRecommandedMobile());
        userInfo.put("verifyCode", model.getVerifyCode());
        new SecurityRegisterHandler(context, callback).doRegister(userInfo.toJSONString(),
                model.getMobile(), model.getPassword());
    }

    /**
     * Instance method, unlike its static siblings. A synchronous AppException becomes onFailure
     * with api_user_getvcode and an empty Bundle.
     */
    public void registerVCode(Context context, DataCallback callback, String mobile) {
        try {
            new SecurityVCodeHandler(context, callback).doGetVCode(mobile);
        } catch (AppException e) {
            callback.onFailure(R.id.api_user_getvcode, new Bundle(), e);
        }
    }

    public static void resetPasswordVCode(Context context, DataCallback callback, String mobile) {
        try {
            new SecurityResetPswdHandler(context, callback).doGetVCode(mobile);
        } catch (AppException e) {
            callback.onFailure(R.id.api_user_resetvcode, new Bundle(), e);
        }
    }

    /**
     * 主动退出：通知后台，清除登录和保存的密码
     */
    public static void logout() {
        Context context = AppContext.getInstance();
        // Fire-and-forget: both callbacks are empty, and clear() runs right after the request is
        // issued, without waiting for the answer.
        ApiHelper.load(context, R.id.api_user_logout, new Bundle(), new DataCallback() {
            @Override
            public void onSuccess(int funcKey, Bundle pars, Object data) {
            }

            @Override
            public void onFailure(int funcKey, Bundle pars, AppException appe) {
            }
        });
        clear();
        EventBus.getDefault().post(new LogoutEvent(true));
    }

    /**
     * 登录超时：后台已不认此token，只清除本地登录
     */
    public static void logtimeout() {
        // Makes no server call, and the LogoutEvent carries false to tell it apart from a chosen
        // logout.
        clear();
        EventBus.getDefault().post(new LogoutEvent(false));
    }

    private static void clear() {
        // Leaves the saved loginCode alone; only the password preference is given null.
        sUserData = new LoginEntity();
        DataManager.getInstance().setSecurityEntity(null);
        SpfUtils.keepPreference(AppContext.getInstance(), "password", null);
    }
}
