/*
 * Holds one shared Toast. Each show cancels the previous one before making and showing a new one.
 */
package com.tordavia.android2.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局唯一的Toast，新提示替换正在显示的提示
 */
public final class ToastHolder {
	private static Toast sToast;

	public static void showToast(Context context, String msg, int duration) {
		if (sToast != null) {
			sToast.cancel();
		}
		// The application context keeps the stored Toast from holding a reference to an Activity.
		sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
		sToast.show();
	}

	public static void showToast(Context context, int resId, int duration) {
		showToast(context, context.getString(resId), duration);
	}
}
