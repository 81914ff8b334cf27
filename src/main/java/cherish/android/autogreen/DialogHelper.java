/*
 * Static helpers that build and show the app's dialogs; the login timeout dialog is skipped when
 * the activity is null or finishing.
 */
package cherish.android.autogreen;

import android.content.Context;

import cherish.android.autogreen.ui.DefaultDialog;
import cherish.android.autogreen.ui.LoginTimeoutDialog;

import com.tordavia.android2.base.ui.BaseActivity;

/**
 * 弹出应用的对话框
 */
public final class DialogHelper {

    /**
     * 登录超时提示，关闭后去登录；没有可用的页面时不弹出
     */
    public static void showLoginTimeoutDialog(BaseActivity activity, String msg) {
        if (activity != null && !activity.isFinishing()) {
            new LoginTimeoutDialog(activity, msg, false).show();
        }
    }

    /**
     * There is no finishing check here, so the caller must pass a context that can still host a
     * dialog.
     */
    public static void showDefaultDialog(Context context, CharSequence content, DefaultDialog.DialogClickListener listener) {
        new DefaultDialog(context, content, listener).show();
    }
}
