/*
 * Base adapter backed by one List, with positions doubling as item ids. Every mutator calls
 * notifyDataSetChanged so attached views redraw.
 */
package com.tordavia.android2.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一个列表数据的适配器基类，数据变化后自动刷新
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context mContext;
	private List mListData = new ArrayList();

	public BaseListAdapter(Context context) {
		mContext = context;
	}

	public List getListData() {
		return mListData;
	}

	/**
	 * 重置数据，null表示清空
	 */
	public void setListData(List listData) {
		// Keeps the caller's list object itself. Later adds here also change that list.
		mListData = listData == null ? new ArrayList() : listData;
		notifyDataSetChanged();
	}

	public void addListData(List moreListData) {
		// Appends to the current list. A null argument throws from addAll.
		mListData.addAll(moreListData);
		notifyDataSetChanged();
	}

	public void addListData(int location, List moreListData) {
		mListData.addAll(location, moreListData);
		notifyDataSetChanged();
	}

	public void addData(Object data) {
		mListData.add(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted in front.
		return position;
	}
}
