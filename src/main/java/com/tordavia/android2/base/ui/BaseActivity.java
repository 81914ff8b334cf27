/*
 * Base activity that registers each instance with the app-wide activity manager, reports session
 * and optional page analytics, and offers shortcuts for starting activities, showing toasts and
 * one reusable loading dialog. onDestroy undoes this setup: it dismisses the dialog, cancels data
 * requests tied to this activity and unregisters it.
 */
package com.tordavia.android2.base.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import cherish.android.autogreen.R;

import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.ToastHolder;
import com.tordavia.android2.base.widget.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 最基础的Activity，其他Activity的父类。 <br>
 * 封装友盟统计，显示Toast，加载进度等业务，不建议业务代码直接继承BaseActivity。
 * 
 *
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Set in onCreate to the runtime subclass's simple name, so it is null before then.
	 */
	protected String TAG;
	/**
	 * This activity itself, kept as a BaseActivity for helpers that need that type.
	 */
	protected BaseActivity mContext;

	// 加载进度
	private CustomProgressDialog mLoadingDialog;

	// 友盟统计页面名字，全部是正常模式。
	protected String mPageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and removed in onDestroy, so the manager can report this as the current
		// activity while it lives.
		mContext = this;
		TAG = this.getClass().getSimpleName();
		AppManager.getInstance().addActivity(this);

		// Automatic per-activity duration tracking is off; pages are tracked only through
		// mPageName in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(mContext,
				MobclickAgent.EScenarioType.E_UM_NORMAL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Subclasses without a page name still report session resume, just no page.
		if (!TextUtils.isEmpty(mPageName)) {
			MobclickAgent.onPageStart(mPageName);
		}
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end is paired with the page start in onResume under the same name.
		if (!TextUtils.isEmpty(mPageName)) {
			MobclickAgent.onPageEnd(mPageName);
		}
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onDestroy() {
		// Pending requests are cancelled so their callbacks do not reach a destroyed activity.
		super.onDestroy();
		// A loading dialog still showing would leak its window with this activity.
		closeLoadingProgress();
		DataManager.getInstance().cancelData(this);
		AppManager.getInstance().finishActivity(this);
	}

	/**
	 * 提供的启动Activity的便捷方法
	 * 
	 * @param cls
	 *            目标Activity
	 */
	public void startActivity(Class<? extends BaseActivity> cls) {
		// Null data means the intent carries no extras.
		startActivity(cls, null);
	}

	/**
	 * 提供的启动Activity的便捷方法，可绑定附加数据
	 * 
	 * @param cls
	 *            目标Activity
	 * @param data
	 *            附加数据
	 */
	public void startActivity(Class<? extends BaseActivity> cls, Bundle data) {
		// Explicit intent from this activity to the target class.
		Intent intent = new Intent(BaseActivity.this, cls);
		if (data != null) {
			intent.putExtras(data);
		}
		startActivity(intent);
	}

	/**
	 * 提供的显示Toast的便捷方法<br>
	 * <strong> 请勿在Dialog中同时调用此方法
	 * 
	 * @param toastMsg
	 * @see {@link #androidToast(String, int)}
	 */
	protected void androidToast(String toastMsg) {
		androidToast(toastMsg, Toast.LENGTH_SHORT);
	}

	/**
	 * 提供的显示Toast的便捷方法<br>
	 * <strong> 请勿在Dialog中同时调用此方法
	 * 
	 * @param resId
	 * @see {@link #androidToast(String, int)}
	 */
	protected void androidToast(int resId) {
		// Short duration by default, like the text overload.
		androidToast(resId, Toast.LENGTH_SHORT);
	}

	/**
	 * 提供的显示Toast的便捷方法<br>
	 * <strong> 请勿在Dialog中同时调用此方法
	 * 
	 * @param resId
	 * @param duration
	 * @see {@link #androidToast(String, int)}
	 */
	protected void androidToast(int resId, int duration) {
		// Goes through ToastHolder rather than Toast directly.
		ToastHolder.showToast(mContext, resId, duration);
	}

	/**
	 * 提供的显示Toast的便捷方法<br>
	 * <strong> 请勿在Dialog中同时调用此方法
	 * 
	 * @param toastMsg
	 * @param duration
	 */
	protected void androidToast(String toastMsg, int duration) {
		ToastHolder.showToast(mContext, toastMsg, duration);
	}

	/**
	 * 显示对话框风格加载进度<br>
	 * <strong> 请勿在Toast中同时调用此方法
	 */
	public void showLoadingDialog() {
		// Defaults to the data_loading text and a cancelable dialog.
		showLoadingDialog(true);
	}

	public void showLoadingDialog(boolean cancelable) {
		showLoadingDialog(R.string.data_loading, cancelable);
	}

	public void showLoadingDialog(int resId) {
		showLoadingDialog(resId, true);
	}

	/**
	 * 显示对话框风格加载进度，即窗口中间的一个转动菊花。<br>
	 * <strong> 请勿在Toast中同时调用此方法
	 * 
	 * @param resId
	 *            提示文字的ResourceId
	 * @param cancelable
	 *            是否可点击取消按钮dismiss
	 */
	public void showLoadingDialog(int resId, boolean cancelable) {
		// The dialog is built once, so the cancelable value of the first call sticks: a later call
		// passing false does not change it.
		if (mLoadingDialog == null) {
			mLoadingDialog = new CustomProgressDialog(this);
			mLoadingDialog.setCancelable(cancelable);
			mLoadingDialog.setCanceledOnTouchOutside(false);
			mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
		}
		// The message is updated on every call, even while the dialog is already showing.
		mLoadingDialog.setMessage(super.getResources().getString(resId));
		// Calling again while it is showing only swaps the text and does not open a second dialog.
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
	}

	public void closeLoadingProgress() {
		// Dismissed but kept, so the next show reuses the same dialog.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}
}
