/*
 * Adapts a BaseSecurityApiHandler to DataCallback so any request can report back into the handler.
 * On success, the data object is dropped and only funcKey and pars are passed on. Failures go
 * through the handler to the handler's own caller.
 */
package cherish.android.autogreen.security.callback;

import android.os.Bundle;

import cherish.android.autogreen.security.BaseSecurityApiHandler;
import cherish.android.autogreen.security.model.LoginModel;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 安全接口的回调：成功交给处理器的doSuccess（带上funcKey），失败交给处理器的调用者。
 * 账号密码由调用者在成功后登录时使用。
 */
public class SecurityUserCallback implements DataCallback {
    private final BaseSecurityApiHandler mHandler;

    public SecurityUserCallback(BaseSecurityApiHandler handler, LoginModel loginModel) {
        mHandler = handler;
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        mHandler.onApiSuccess(funcKey, pars);
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        mHandler.onApiFailure(funcKey, pars, appe);
    }
}
