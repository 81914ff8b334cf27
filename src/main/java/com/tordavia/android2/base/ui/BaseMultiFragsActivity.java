/*
 * Builds a ViewPager whose pages come from the subclass and keeps one tab marked as selected.
 * Paging and switchTab both go through focus, which clears the old tab and sets the new one. init
 * must be called with a root that contains R.id.viewPager; it builds the tabs before any focus
 * call.
 */
package com.tordavia.android2.base.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.fragment.BaseFragment;
import com.tordavia.android2.base.util.LogUtils;

/**
 * 多个Fragment分页的Activity：布局的root中须有ViewPager R.id.viewPager，
 * 子类提供页数、Fragment实例和标签的选中样式
 */
public abstract class BaseMultiFragsActivity extends BaseActivity {
	private ViewPager mViewPager;
	/**
	 * -1 until the first focus, so that call has no old tab to clear.
	 */
	private int mCurrent = -1;

	protected void init(View root) {
		// Runs first so the tab views exist before loadFirstPageData calls changeFocus.
		createPagerContext(root);
		mViewPager = (ViewPager) root.findViewById(R.id.viewPager);
		// The limit equals the page count, so every page stays alive once it has been created.
		mViewPager.setOffscreenPageLimit(getFragmentCount());
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				try {
					BaseFragment fragment = createFragmentInstance(position);
					Bundle args = new Bundle();
					putFragmentArg(position, args);
					fragment.setArguments(args);
					return fragment;
				} catch (Exception e) {
					LogUtils.e(TAG, e);
					// A fragment that cannot be created is logged and then rethrown unchecked,
					// because getItem cannot throw checked exceptions.
					throw new IllegalStateException(e);
				}
			}

			@Override
			public int getCount() {
				return getFragmentCount();
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				focus(position);
			}
		});
		loadFirstPageData();
	}

	private void focus(int position) {
		// Repeated calls for the same page do nothing. Example: with mCurrent 0 and a swipe to 2,
		// it calls changeFocus(0,false), sets mCurrent to 2, then calls changeFocus(2,true).
		if (mCurrent == position) {
			return;
		}
		if (mCurrent >= 0) {
			changeFocus(mCurrent, false);
		}
		mCurrent = position;
		changeFocus(position, true);
	}

	/**
	 * 初始化各标签，view为init传入的root
	 */
	protected abstract void createPagerContext(View view);

	protected abstract BaseFragment createFragmentInstance(int position) throws Exception;

	protected abstract int getFragmentCount();

	/**
	 * 标签的选中状态变化
	 */
	protected abstract void changeFocus(int index, boolean isFocus);

	/**
	 * 创建Fragment时给它的参数
	 */
	protected void putFragmentArg(int position, Bundle b) {
		// BaseFragment.onCreate reads this key as its page name.
		b.putString("mPageName", mPageName);
	}

	/**
	 * 页面建好后显示第一页
	 */
	protected void loadFirstPageData() {
		focus(mViewPager.getCurrentItem());
	}

	public void switchTab(int index) {
		mViewPager.setCurrentItem(index);
		// If the page listener already ran focus(index), the guard in focus makes this call a
		// no-op.
		focus(index);
	}
}
