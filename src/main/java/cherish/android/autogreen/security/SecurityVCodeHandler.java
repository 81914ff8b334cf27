/*
 * Requests a verification code for a mobile number. doGetVCode stores the number, then obtains an
 * access sign and a token. On success, doSuccess sends the number to the function key in mFuncKey,
 * and subclasses can change that key in their constructor.
 */
package cherish.android.autogreen.security;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 类描述：验证码获取
 */
public class SecurityVCodeHandler extends BaseSecurityApiHandler {

    protected String mMobile;

    /**
     * Default key; SecurityResetPswdHandler overwrites it after construction.
     */
    protected int mFuncKey = R.id.api_user_getvcode;

    public SecurityVCodeHandler(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 发送获取验证码请求
     *
     * @param mobile 手机号码
     */
    public void doGetVCode(String mobile) throws AppException {
        // Stored before the token request so doSuccess can read it once that request succeeds.
        mMobile = mobile;
        getAccessSign();
        getToken(this);
    }


    @Override
    protected void doSuccess(int funcKey, Bundle pars) {
        Bundle params = new Bundle();
        params.putString("mobile", mMobile);
        // The response goes directly to the caller's callback, not through this handler.
        ApiHelper.load(mContext, mFuncKey, params, mCallback);
    }
}
