/*
 * List adapter that wraps each incoming entity in a WrapDataEntity with a 1-based serial number
 * and a flag from the matching view binder, then inflates and binds one row layout per view type.
 * An item's view type indexes both mResources and mViewBinders, so layouts and binders must be
 * registered in the same order. getView reuses or inflates a row, runs the binder and then the
 * afterBindView hook, and tags the row with its entity. Subclasses choose types through
 * getWrapDataViewType and adjust rows through the create and bind hooks.
 */
package com.tordavia.android2.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.tordavia.android2.base.entity.BaseEntity;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.LogUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于{@link WrapDataEntity}数据结构的数据的展示
 * @see {@link AutoloadListAdapter}
 */
public class WrapEntityListAdapter extends BaseListAdapter {
	/**
	 * Log tag for the getView trace.
	 */
	private static final String TAG = WrapEntityListAdapter.class
			.getSimpleName();
	private LayoutInflater mLayoutInflater;
	/**
	 * Layout ids indexed by view type; its length is the view type count.
	 */
	protected int[] mResources;
	// 从左往右模板ViewId必须和对应的绑定器的位置对应
	protected List<EntityViewBinder> mViewBinders = new ArrayList<EntityViewBinder>(
			1);

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param resource
	 *            <strong>列表的模板View的id</strong>，id必须是{@link R.layout}下的某个资源。<br>
	 *            如果View模板里需要显示WrapEntity的数据和标志，请使用
	 *            {@link #setViewBinders(java.util.List)}或
	 *            {@link #setViewBinder(EntityViewBinder)}给列表设置一个ViewBinder.
	 */
	public WrapEntityListAdapter(Context context, int resource) {
		// A single layout means getItemViewType always returns 0.
		super(context);
		mResources = new int[1];
		mResources[0] = resource;
	}

	/**
	 * 构造方法
	 * 
	 * <p>
	 * 如果有多种不同的UI，可将其放在一个AdapterView中，Adapter会通过
	 * {@link #getWrapDataViewType(WrapDataEntity)}判断使用哪一种View来展示
	 * 
	 * @param resources
	 *            <strong>列表的模板View的id数组</strong>,要求一定传数组类型。<br>
	 *            id必须是{@link R.layout}下的资源id，顺序要跟
	 *            {@link #getWrapDataViewType(WrapDataEntity)}的返回值对应！！<br>
	 *            如果View模板里需要显示WrapEntity的数据和标志，
	 *            请使用{@link #setViewBinders(java.util.List)}.
	 */
	public WrapEntityListAdapter(Context context, int[] resources) {
		super(context);
		mResources = resources;
	}

	/**
	 * 为列表添加一个View模板对应的绑定器
	 * 
	 * @param viewBinder
	 *            {@link EntityViewBinder}
	 */
	public void setViewBinder(EntityViewBinder viewBinder) {
		// Appended, so the binder's index is its view type: the first binder added serves type 0.
		mViewBinders.add(viewBinder);
	}

	/**
	 * 为列表设置多个绑定器，请注意要跟布局文件的ViewId顺序绑定对应
	 * 
	 * @param binders
	 *            {@link EntityViewBinder}列表
	 */
	public void setViewBinders(List<EntityViewBinder> binders) {
		mViewBinders.addAll(binders);
	}

	@Override
	public int getViewTypeCount() {
		// ListView keeps one recycle pool per type, so this must cover every value
		// getWrapDataViewType can return.
		return mResources.length;
	}

	@Override
	public int getItemViewType(int pos) {
		// With one layout every row is type 0, and getWrapDataViewType is not consulted.
		return getViewTypeCount() == 1 ? 0 : getWrapDataViewType((WrapDataEntity) getItem(pos));
	}

	/**
	 * 获取数据的ViewType，默认返回0，其他值请与View模板的对应关系一致。
	 * 
	 * @param wrapEntity
	 * @return
	 * @see {@link #setViewBinders(List)}
	 * @see {@link #setViewBinder(EntityViewBinder)}
	 */
	protected int getWrapDataViewType(WrapDataEntity wrapEntity) {
		// Subclasses return an index into mResources and mViewBinders; any value at or above
		// getViewTypeCount breaks inflation and binder lookup.
		return 0;
	}

	/**
	 * 在原有数据后添加
	 */
	@Override
	public void addListData(List moreListData) {
		// Serial numbers continue after the current rows: with 5 rows the added items get 6, 7 and
		// so on.
		super.addListData(createWrapDataList(moreListData, getCount() + 1));
	}

	@Override
	public void addListData(int location, List moreListData) {
		// Items inserted at location 3 get serial numbers 4, 5 and on.
		super.addListData(location,
				createWrapDataList(moreListData, location + 1));
	}

	@Override
	public void addData(Object newData) {
		// The new item must be a BaseEntity or the cast throws.
		super.addData(createWrapData((BaseEntity) newData, getCount() + 1));
	}

	/**
	 * 重置列表数据，会清空原有数据
	 */
	@Override
	public void setListData(List listData) {
		if (listData != null) {
			// A reset list is numbered from 1; a null list passes through unwrapped.
			super.setListData(createWrapDataList(listData, 1));
		} else {
			super.setListData(null);
		}
	}

	/**
	 * 获取展示model的绑定器
	 * 
	 * @param wrapData
	 * @param pos
	 * @return
	 */
	protected EntityViewBinder getViewBinder(WrapDataEntity wrapData, int pos) {
		// The binder at the item's view-type index; with any binders set, each used type needs one
		// there or the list lookup throws.
		return (!mViewBinders.isEmpty()) ? mViewBinders
				.get(getWrapDataViewType(wrapData)) : null;
	}

	/**
	 * 将数据包装成WrapEntity
	 * 
	 * @param orgList
	 * @return
	 */
	private List<WrapDataEntity> createWrapDataList(List orgList,
			int startValue) {
		// Needs a non-null list whose items are all BaseEntity, or the cast throws.
		List<WrapDataEntity> wrapDataList = new ArrayList<WrapDataEntity>(
				orgList.size());
		for (int i = 0; i < orgList.size(); i++) {
			BaseEntity entity = (BaseEntity) orgList.get(i);
			WrapDataEntity wrapDataEntity;
			// Items already wrapped are reused and only renumbered, so their existing wrapper is
			// kept.
			if (entity instanceof WrapDataEntity) {
				wrapDataEntity = (WrapDataEntity) entity;
				wrapDataEntity.setSn(i + startValue);
			} else {
				wrapDataEntity = createWrapData(entity, i + startValue);
			}

			// The binder is picked from the wrapper's view type, but the flag is computed from the
			// entity as passed in.
			EntityViewBinder binder = getViewBinder(wrapDataEntity, i);
			// 设置WrapEntity.Flag
			if (binder != null) {
				// The adapter's context must be a BaseActivity for this cast.
				wrapDataEntity
						.setFlag(binder.getWrapEntityFlag(
								(BaseActivity) mContext, entity));
			}
			wrapDataList.add(wrapDataEntity);
		}
		return wrapDataList;
	}

	/**
	 * 实例化WrapEntity对象
	 * 
	 * @param entity
	 * @param index
	 * @return
	 */
	private WrapDataEntity createWrapData(BaseEntity entity, int index) {
		WrapDataEntity wrapDataEntity = new WrapDataEntity(entity);
		wrapDataEntity.setSn(index);
		return wrapDataEntity;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		LogUtils.d(TAG, "getView=" + pos + ";  convertView=" + convertView);
		// Items are the wrappers built above, never raw entities.
		WrapDataEntity entity = (WrapDataEntity) getItem(pos);

		// Binding runs on every call, whether the row was inflated or recycled.
		View reuse = createOrReuseOldView(entity, pos, convertView, parent);
		bindView(pos, reuse, entity);

		// Tagged last, so click handlers can read the row's wrapper from the view.
		reuse.setTag(entity);
		return reuse;
	}

	/**
	 * 创建新View或重用旧View
	 * 
	 * @param entity
	 * @param pos
	 * @param convertView
	 * @param parent
	 * @return
	 */
	protected View createOrReuseOldView(WrapDataEntity entity, int pos,
			View convertView, ViewGroup parent) {
		// ListView passes a recycled view of the same view type, so it can be rebound without
		// inflating.
		return (convertView == null) ? createView(entity, pos, parent)
				: convertView;
	}

	protected final View createView(WrapDataEntity entity, int pos,
			ViewGroup parent) {
		// Created on the first inflation and kept for later rows.
		if (mLayoutInflater == null) {
			mLayoutInflater = LayoutInflater.from(mContext);
		}
		// Inflated against the parent without attaching, so the ListView's own layout params
		// apply.
		View view = mLayoutInflater.inflate(mResources[getItemViewType(pos)],
				parent, false);
		// Runs only for newly inflated rows, not recycled ones.
		afterCreateView(entity, mLayoutInflater, view);
		return view;
	}

	/**
	 * 创建子View后
	 * 
	 * @param entity
	 * @param inflater
	 * @param view
	 */
	protected void afterCreateView(WrapDataEntity entity,
			LayoutInflater inflater, View view) {
	}

	/**
	 * 绑定数据
	 * 
	 * @param pos
	 * @param view
	 * @param entity
	 */
	private void bindView(int pos, View view, WrapDataEntity entity) {
		// Subclasses can skip binding per entity through needBindView.
		if (view != null && entity != null && needBindView(entity)) {
			SimpleAdapter.ViewBinder binder = getViewBinder(entity, pos);
			if (binder != null) {
				// The binder gets the whole row view and wrapper; the text argument is empty.
				binder.setViewValue(view, entity, "");
			}
			// Runs even when no binder is registered.
			afterBindView(view, entity);
		}
	}

	/**
	 * 在绑定View值之后调用，可拿到View，在这里再次个性化
	 * 
	 * @param view
	 * @param entity
	 */
	protected void afterBindView(View view, WrapDataEntity entity) {
	}

	/**
	 * 子类可重载，判断是否需要给View设置值
	 * 
	 * @param entity
	 * @return 默认返回true
	 */
	protected boolean needBindView(WrapDataEntity entity) {
		// By default every row is bound.
		return true;
	}
}
