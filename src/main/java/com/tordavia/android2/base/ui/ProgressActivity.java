/*
 * Wraps each screen in the act_progress layout, which has a back button, a title and a right-hand
 * menu area. The subclass layout is inflated into fl_content. Any setContentView call goes through
 * the two-argument form, which fills the header and then calls the subclass init hooks in order.
 */
package com.tordavia.android2.base.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.R;

/**
 * 带标题栏的Activity：返回按钮、标题、右侧菜单，内容布局放在标题栏下方
 */
public abstract class ProgressActivity extends BaseActivity implements View.OnClickListener {
	protected View contentView;
	private TextView mMenuTitle;
	private ViewGroup mMenuRight;

	@Override
	public void setContentView(int layoutResID) {
		// A plain setContentView call still gets the header, with no right menu.
		setContentView(layoutResID, 0);
	}

	/**
	 * 设置内容布局和右侧菜单布局（0表示没有），并同步调用initContentView和initMenuRightView
	 */
	public void setContentView(int layoutResID, int rightMenuResID) {
		// The header layout becomes the window content; the subclass layout is placed inside it
		// below.
		super.setContentView(R.layout.act_progress);
		LayoutInflater inflater = LayoutInflater.from(this);
		findViewById(R.id.act_header_back).setOnClickListener(this);
		mMenuTitle = (TextView) findViewById(R.id.tv_menuname);
		// Read during setContentView, so subclasses override it rather than set a title later.
		if (getMenuTitleResId() != 0) {
			mMenuTitle.setText(getMenuTitleResId());
		}
		mMenuRight = (ViewGroup) findViewById(R.id.ll_menu_right);
		// With attachToRoot true, inflate returns the fl_content container itself, so contentView
		// is that container holding the layout.
		contentView = inflater.inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_content), true);
		initContentView(contentView);
		if (rightMenuResID != 0) {
			// For the same reason, initMenuRightView receives mMenuRight, not the inflated menu
			// root.
			initMenuRightView(inflater.inflate(rightMenuResID, mMenuRight, true));
		}
	}

	protected abstract void initContentView(View contentView);

	protected void initMenuRightView(View rightView) {
	}

	/**
	 * 标题文字的资源id，0表示不设置
	 */
	protected int getMenuTitleResId() {
		return 0;
	}

	protected void setMenuTitle(String title) {
		// mMenuTitle exists only after setContentView; calling this earlier throws.
		mMenuTitle.setText(title);
	}

	/**
	 * 深色标题栏，用于拍照页
	 */
	protected void setPageTitleColor() {
		findViewById(R.id.rl_header).setBackgroundColor(Color.BLACK);
	}

	protected void showRightView() {
		mMenuRight.setVisibility(View.VISIBLE);
	}

	protected void hideRightView() {
		mMenuRight.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.act_header_back) {
			finish();
		}
	}
}
