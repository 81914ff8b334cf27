package com.tordavia.android2.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.Autoloadable;
import com.tordavia.android2.base.entity.BaseEntity;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.AutoloadViewBinder;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

/**
 * 可自动加载更多的列表数据适配器
 * @see {@link Autoloadable}
 */
public class AutoloadListAdapter extends WrapEntityListAdapter {

	/**
	 * A null loader still shows the load-more row, but scrolling to it does nothing.
	 */
	private Autoloadable mAutoloader;
	/**
	 * This is a single sentinel row with a null payload and type -1. getRealCount recognises it by
	 * equals, and getWrapDataViewType recognises it by its negative type.
	 */
	private WrapDataEntity<BaseEntity> lastEntity = new WrapDataEntity<BaseEntity>(
			null);

	private AutoloadViewBinder mViewBinder;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param resources
	 *            <strong>列表的模板View的id数组</strong>,要求一定传数组类型。<br>
	 *            <strong> 注意了!!!：id必须是{@link R.layout}下的资源id，顺序要跟
	 *            {@link #getWrapDataViewType(WrapDataEntity)}的返回值对应！！<br>
	 *            请优先考虑重载另一个构造方法
	 * @param loader
	 *            分页加载更多的实现
	 */
	public AutoloadListAdapter(Context context, int[] resources,
			Autoloadable loader) {
		super(context, resources);
		// 加一个布局
		int[] tmpRes = new int[mResources.length + 1];
		for (int i = 0; i < mResources.length; i++) {
			tmpRes[i] = mResources[i];
		}
		tmpRes[mResources.length] = R.layout.widget_autoload;
		mResources = tmpRes;

		mAutoloader = loader;
		lastEntity.setType(-1);

		// 加载更多项使用的绑定器
		mViewBinder = new AutoloadViewBinder(context);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param resource
	 *            <strong>列表的模板View的id</strong>，id必须是{@link R.layout}下的某个资源。<br>
	 *            如果View模板里需要显示WrapEntity的数据和标志，请使用
	 *            {@link #setViewBinders(java.util.List)}或
	 *            {@link #setViewBinder(EntityViewBinder)}给列表设置一个ViewBinder.
	 * @param loader
	 *            分页加载更多的实现
	 */
	public AutoloadListAdapter(Context context, int resource,
			Autoloadable loader) {
		// This overload routes through the array constructor so that the load-more layout is
		// always appended.
		this(context, new int[] { resource }, loader);
	}

	/**
	 * 获取实际的列表数据条数，即排除本适配器伪造的列表数据
	 * 
	 * @return
	 */
	public int getRealCount() {
		int realCount = 0;
		List<WrapDataEntity<? extends BaseEntity>> list = getListData();
		if (!list.isEmpty()) {
			WrapDataEntity<? extends BaseEntity> ent = list.get(list.size() - 1);
			realCount = list.size();
			// Only a trailing sentinel is discounted. For 21 rows ending in the sentinel the
			// result is 20, and that value becomes the next page's "from".
			if (lastEntity.equals(ent)) {
				realCount = list.size() - 1;
			}
		}

		return realCount;
	}

	@Override
	public void setViewBinder(EntityViewBinder viewBinder) {
		super.setViewBinder(viewBinder);
		// The load-more binder must sit after the item binders so that its index matches the last
		// view type. Call a setter only once, or the order breaks.
		mViewBinders.add(mViewBinder);
	}

	@Override
	public void setViewBinders(List<EntityViewBinder> binders) {
		super.setViewBinders(binders);
		mViewBinders.add(mViewBinder);
	}

	@Override
	public void addListData(List moreListData) {
		// A page shorter than 20 rows is the last one: the load-more row then shows the end and
		// loads no more.
		lastEntity.setFlag(moreListData == null || moreListData.size() < 20);
		if (moreListData == null || moreListData.isEmpty()) {
			return;
		} else {
			// New rows go in before the trailing row, so the sentinel stays last. This assumes the
			// sentinel is present.
			super.addListData(super.getCount() - 1, moreListData);
		}
	}

	/**
	 * 数据满一页时在末尾追加一个加载更多的占位数据
	 */
	@Override
	public void setListData(List listData) {
		if (listData != null && !listData.isEmpty()) {
			// A page of 20 rows (the request length) or more is taken as a sign that more data may
			// exist. A shorter page gets no load-more row. The caller's list is changed in place.
			if (listData.size() >= 20) {
				lastEntity.setFlag(null);
				listData.add(lastEntity);
			}
		}

		super.setListData(listData);
	}

	@Override
	protected View createOrReuseOldView(WrapDataEntity entity, int pos,
			View convertView, ViewGroup parent) {
		View reuse = super.createOrReuseOldView(entity, pos, convertView,
				parent);
		// Binding the sentinel row fires a load, so scrolling it into view requests the next page,
		// until a short page has marked the end.
		if (entity.getType() != null && entity.getType() < 0) {
			if (mAutoloader != null && !Boolean.TRUE.equals(entity.getFlag())) {
				// 有加载更多
				mAutoloader.load(reuse);
			}
		}
		return reuse;
	}

	@Override
	public int getWrapDataViewType(WrapDataEntity wrapEntity) {
		// Any negative type maps to the last layout, and every other row maps to type 0.
		return (wrapEntity.getType() != null && wrapEntity.getType() < 0) ? super
				.getViewTypeCount() - 1 : 0;
	}
}
