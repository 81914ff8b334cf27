/*
 * Sends a user-registration request whose only parameter is the caller's userinfo string. Unlike
 * the code and password-reset handlers, it calls ApiHelper.load directly and does not fetch an
 * access sign or token first. The reply goes to a SecurityUserCallback that also holds the mobile
 * and password.
 */
package cherish.android.autogreen.security;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.security.callback.SecurityUserCallback;
import cherish.android.autogreen.security.model.LoginModel;

import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 类描述：用户注册
 */
public class SecurityRegisterHandler extends BaseSecurityApiHandler {
    public SecurityRegisterHandler(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 用户注册
     *
     * @param userInfo 用户信息
     */
    public void doRegister(String userInfo, String mobile, String password) {
        // Mobile and password are not sent with this request; they travel only inside the
        // LoginModel given to the callback.
        Bundle params = new Bundle();
        params.putString("userinfo", userInfo);
        ApiHelper.load(mContext, R.id.api_user_register, params, new SecurityUserCallback(this, new LoginModel(mobile, password)));
    }

    @Override
    protected void doSuccess(int funcKey, Bundle pars) {
        // Reports success to the caller's callback with the function key and bundle but no data
        // object.
        mCallback.onSuccess(funcKey, pars, null);
    }
}
