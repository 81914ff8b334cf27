/*
 * Resets a forgotten password in two steps. doResetPassword stores the mobile, verification code
 * and new password in fields, then requests an access sign and a token. When the base class
 * reports success through doSuccess, those stored fields are sent to the function key held in
 * mFuncKey, and the reply goes straight to the caller's callback.
 */
package cherish.android.autogreen.security;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 类描述：忘记密码重置
 */
public class SecurityResetPasswordHandler extends BaseSecurityApiHandler {

    private String mMobile;
    private String mVerifyCode;
    private String mPassword;

    /**
     * Protected and non-final, so a subclass can send the reset to a different function key.
     */
    protected int mFuncKey = R.id.api_user_resetpswd;

    public SecurityResetPasswordHandler(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 发送重置密码请求
     *
     * @param mobile 手机号码
     */
    public void doResetPassword(String mobile, String verifyCode, String password) throws AppException {
        // The inputs must be stored before the token request, because doSuccess reads them from
        // these fields after that request succeeds.
        mMobile = mobile;
        mVerifyCode = verifyCode;
        mPassword = password;
        getAccessSign();
        getToken(this);
    }


    @Override
    protected void doSuccess(int funcKey, Bundle pars) {
        // Builds a fresh request from the stored fields; the pars bundle from the token step is
        // not used.
        Bundle params = new Bundle();
        params.putString("mobile", mMobile);
        params.putString("verifyCode", mVerifyCode);
        params.putString("password", mPassword);
        ApiHelper.load(mContext, mFuncKey, params, mCallback);
    }
}
