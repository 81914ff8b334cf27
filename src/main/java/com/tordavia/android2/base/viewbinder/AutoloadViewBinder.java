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
	 * The footer row shows the loading text, or "no data" once AutoloadListAdapter has flagged it
	 * after a short page.
	 */
	@Override
	protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
		((TextView)v.findViewById(R.id.tv_loading)).setText(Boolean.TRUE.equals(wrapEntity.getFlag()) ? R.string.no_data : R.string.data_loading);
	}

}
