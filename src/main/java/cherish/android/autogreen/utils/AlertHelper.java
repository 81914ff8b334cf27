/*
 * Builds the contact-us dialogs: a list of phone numbers, then, for the number picked, a
 * confirmation dialog whose call button opens the dialer with that number filled in.
 */
package cherish.android.autogreen.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cherish.android.autogreen.R;

public class AlertHelper {

	public static void makeDefaultPhoneCallDialog(final Activity mContext) {
		final CharSequence[] phones = { "010-55501234", "4000000000" };
		AlertDialog dialog = makePhoneCallDialog(mContext, phones,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped item and follows the order of the
						// phones array passed to setItems.
						makePhoneCallConfirmDialog(mContext,
								phones[which].toString()).show();
					}
				});
		dialog.show();
	}

	public static AlertDialog makePhoneCallDialog(Activity mContext,
			CharSequence[] phones, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(mContext, R.style.PhoneCallDialog)
				.setTitle("联系我们").setItems(phones, listener).create();
	}

	/**
	 * The dialog is returned without being shown; the caller calls show, as
	 * makeDefaultPhoneCallDialog does.
	 */
	public static AlertDialog makePhoneCallConfirmDialog(final Activity mContext,
			final String phone) {
		AlertDialog dialog = new AlertDialog.Builder(mContext,
				R.style.PhoneCallDialog).setMessage(phone)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only opens the dialer with the tel: number filled in; the
						// user still places the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + phone));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}).create();
		return dialog;
	}
}
