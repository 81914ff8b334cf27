package com.tordavia.android2.base;

import android.view.View;

/**
 * 滚动到页面末尾可加载更多的接口
 * 
 */
public interface Autoloadable {

	/**
	 * 加载更多。
	 * 
	 * @param convertView
	 *            列表ItemView
	 */
	public void load(View convertView);
}
