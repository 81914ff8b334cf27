/*
 * Shows a centered ProgressBar in a FrameLayout until the subclass adds content and calls
 * setContentShown(true). Both setContentView and setContentShown use views made in onCreateView,
 * so they must be called after it.
 */
package com.tordavia.android2.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 内容加载完成前显示进度的Fragment，内容布局在onActivityCreated中设置
 */
public abstract class ProgressFragment extends BaseFragment {
	private FrameLayout mRoot;
	private View mProgress;
	private View mContentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root is built in code, so no layout resource is needed before the content layout is
		// set.
		mRoot = new FrameLayout(getActivity());
		ProgressBar progress = new ProgressBar(getActivity());
		mRoot.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		mProgress = progress;
		return mRoot;
	}

	public void setContentView(int layoutResId) {
		if (mContentView != null) {
			mRoot.removeView(mContentView);
		}
		// attachToRoot is false here, so inflate returns the content view itself and applies
		// mRoot's layout parameters to it.
		mContentView = LayoutInflater.from(getActivity()).inflate(layoutResId, mRoot, false);
		// Content starts hidden; setContentShown(true) reveals it and hides the progress bar.
		mContentView.setVisibility(View.GONE);
		mRoot.addView(mContentView);
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * true显示内容，false显示进度
	 */
	public void setContentShown(boolean shown) {
		// The progress bar toggles even before any content exists, so false with no content shows
		// only the progress.
		mProgress.setVisibility(shown ? View.GONE : View.VISIBLE);
		if (mContentView != null) {
			mContentView.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}
}
