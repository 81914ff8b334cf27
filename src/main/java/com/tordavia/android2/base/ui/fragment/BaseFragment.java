/*
 * Base fragment that stores its host as a BaseActivity and reads a page name from its arguments.
 * It reports page start and end to MobclickAgent in onResume and onPause. Toasts are shown through
 * ToastHolder.
 */
package com.tordavia.android2.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.tordavia.android2.base.ToastHolder;
import com.tordavia.android2.base.ui.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment基类：持有宿主Activity，友盟页面统计，Toast
 */
public abstract class BaseFragment extends Fragment {
	protected String TAG = getClass().getSimpleName();
	protected BaseActivity mContext;
	// 友盟统计页面名字，由参数"mPageName"传入
	protected String mPageName;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		mContext = (BaseActivity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Set by BaseMultiFragsActivity.putFragmentArg; fragments created without arguments
			// keep null.
			mPageName = getArguments().getString("mPageName");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(mPageName)) {
			// Start and end are paired through onResume and onPause, and both are skipped when
			// there is no name.
			MobclickAgent.onPageStart(mPageName);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (!TextUtils.isEmpty(mPageName)) {
			MobclickAgent.onPageEnd(mPageName);
		}
	}

	/**
	 * 所在的标签被选中时调用
	 */
	public void onChoose() {
	}

	protected void androidToast(String msg) {
		// Uses mContext, so it works only while the fragment is attached.
		ToastHolder.showToast(mContext, msg, Toast.LENGTH_SHORT);
	}

	protected void androidToast(int resId) {
		ToastHolder.showToast(mContext, resId, Toast.LENGTH_SHORT);
	}
}
