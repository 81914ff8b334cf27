package com.tordavia.android2.base.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;

/**
 * AutoLoad自动加载的ViewBinder
 */
public class AutoloadViewBinder extends EntityViewBinder {

	/**
	 * The context is not used.
	 */
	public AutoloadViewBinder(Context context) {
		super();
	}

	/**
	 * The footer row only shows the loading text; BaseListFragment.load replaces it with "no data"
	 * when an append comes back empty.
	 */
	@Override
	protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
		((TextView)v.findViewById(R.id.tv_loading)).setText(R.string.data_loading);
	}

}
