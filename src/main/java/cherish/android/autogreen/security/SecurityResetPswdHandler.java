/*
 * Reuses the whole SecurityVCodeHandler flow but sends the code request to the reset-password
 * function key.
 */
package cherish.android.autogreen.security;

import android.content.Context;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 类描述：重置密码-验证码获取
 */

public class SecurityResetPswdHandler extends SecurityVCodeHandler {
    public SecurityResetPswdHandler(Context context, DataCallback callback) {
        super(context, callback);
        // This assignment runs after the superclass field initializer, which happens inside
        // super(...), so it replaces the default key.
        mFuncKey = R.id.api_user_resetvcode;
    }
}
