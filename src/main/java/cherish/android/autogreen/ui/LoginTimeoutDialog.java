/*
 * A message dialog whose single button is labelled with a confirm text. Any dismissal opens the
 * login screen unless the flag passed in is true.
 */
package cherish.android.autogreen.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Description: 登录超时Dialog，用户点击确定销毁并重定向到登录
 */
public class LoginTimeoutDialog extends DefaultDialog {
    private Context mContext;
    private boolean mFlag;

    public LoginTimeoutDialog(Context context, String content, boolean flag) {
        super(context, content, null);
        mContext = context;
        mFlag = flag;
        tvBtnCancel.setText("确认");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on every call to dismiss, whatever closed the dialog, so a false flag always
        // leads to the login screen.
        if (!mFlag) {
            Intent intent = new Intent(mContext, GeneralLoginActivity.class);
            mContext.startActivity(intent);
        }
    }
}
