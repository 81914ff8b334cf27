/*
 * Runs a request in two steps. getAccessSign stamps the current time, then getToken sends that
 * stamp to the token call. On success it dispatches to the given handler's onApiSuccess, which by
 * default calls the subclass's doSuccess. Failures reach the DataCallback supplied at construction
 * through onApiFailure. getAccessSign must run before getToken, and a second getAccessSign
 * replaces the stamp.
 */
package cherish.android.autogreen.security;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.entity.SecurityEntity;
import com.tordavia.android2.base.net.callback.DataCallback;

/**
 * 需要先取得访问token的安全接口：getAccessSign记下时间戳，getToken以它向后台换取匿名token，
 * 成功后由子类的doSuccess发出真正的请求；失败交给调用者的onFailure。
 */
public abstract class BaseSecurityApiHandler {
    protected Context mContext;
    protected DataCallback mCallback;
    /**
     * Null until getAccessSign runs; getToken relies on this null to detect a missing first step.
     */
    private String mTimestamp;

    public BaseSecurityApiHandler(Context context, DataCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    protected void getAccessSign() {
        // Milliseconds since the epoch, as a decimal string.
        mTimestamp = String.valueOf(System.currentTimeMillis());
    }

    protected void getToken(final BaseSecurityApiHandler handler) throws AppException {
        // Checked before any request is built, so a call out of order throws at once instead of
        // sending an empty timestamp.
        if (mTimestamp == null) {
            throw new AppException(0, "未取得访问签名", null);
        }
        Bundle pars = new Bundle();
        pars.putString("timestamp", mTimestamp);
        ApiHelper.load(mContext, R.id.api_user_token, pars, new DataCallback() {
            @Override
            public void onSuccess(int funcKey, Bundle pars, Object data) {
                // 已登录时沿用登录的token
                if (!SecurityHelper.isLogin()) {
                    // The anonymous token replaces the stored security entity only when nobody is
                    // logged in, so a login session is never overwritten here.
                    DataManager.getInstance().setSecurityEntity((SecurityEntity) data);
                }
                // Success goes to the handler passed in, which may be a different object from this
                // one, so its doSuccess runs rather than this one's.
                handler.onApiSuccess(funcKey, pars);
            }

            @Override
            public void onFailure(int funcKey, Bundle pars, AppException appe) {
                // Failure always goes through this handler, and so reaches this handler's
                // mCallback, whichever handler was passed in.
                onApiFailure(funcKey, pars, appe);
            }
        });
    }

    public void onApiSuccess(int funcKey, Bundle pars) {
        doSuccess(funcKey, pars);
    }

    public void onApiFailure(int funcKey, Bundle pars, AppException appe) {
        mCallback.onFailure(funcKey, pars, appe);
    }

    protected abstract void doSuccess(int funcKey, Bundle pars);
}
