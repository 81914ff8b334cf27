/*
 * Routes request errors: status -1 ends the login session and shows a timeout dialog on the
 * current activity, and non-negative statuses show the message as a long toast.
 */
package com.tordavia.android2.base;

import android.widget.Toast;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.DialogHelper;
import cherish.android.autogreen.SecurityHelper;

import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.ui.BaseActivity;

/**
 * 默认数据请求出错处理类
 * 
 */
public final class DefaultErrorHandler implements ErrorHandler {

	@Override
	public void handleError(int funcKey, int statusCode, String msg) {
		// Negative statuses other than -1 give no feedback at all.
		if (statusCode < 0) {
			// -1 表示登录超时
			if (statusCode == -1) {
				SecurityHelper.logtimeout();
				BaseActivity activity = AppManager.getInstance()
						.currentActivity();
				DialogHelper.showLoginTimeoutDialog(activity, msg);
			}
		} else {
			
			// A message containing this fixed text is not toasted.
			if (!msg.contains("您没有待处理的订单")) {
				ToastHolder.showToast(AppContext.getInstance()
						.getApplicationContext(), msg, Toast.LENGTH_LONG);
			}
		}
	}
}
