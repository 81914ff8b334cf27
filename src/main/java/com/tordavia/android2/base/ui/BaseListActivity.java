/*
 * Paged list screen: init wires a pull-to-refresh container around a ListView, and a refresh
 * requests the first page of 20 rows while binding the adapter's load-more row requests the next
 * page. Both requests carry an &type marker, new or add, that onSuccess and onFailure read back to
 * decide whether to replace or append rows and whether to clear the in-flight flag.
 */
package com.tordavia.android2.base.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.Autoloadable;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.net.callback.DataCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 通用列表Activity，需传入获取列表数据的funcKey即可
 * 
 *
 */
public abstract class BaseListActivity extends ProgressActivity implements
		DataCallback, Autoloadable {
	// 需要处理上下拉事件的ListView
	private ListView mPtrContent;
	// 可以进行上下拉刷的容器控件
	private PtrFrameLayout mPtr;
	// ListView的数据适配器
	private AutoloadListAdapter mAdapter;
	/**
	 * One function key serves both the first-page and the next-page requests.
	 */
	private int mFuncKey;
	// 滑动到列表末尾加载更多的加载中ItemView
	private View mLoadingView;
	// 加载更多的请求未返回时为true
	private boolean mAdding;

	/**
	 * The view must contain R.id.ptr holding a ListView R.id.ptr_content, and must be called once
	 * before any refresh or load.
	 */
	protected void init(View view, int funcKey) {
		mFuncKey = funcKey;

		mPtr = (PtrFrameLayout) view.findViewById(R.id.ptr);
		mPtr.setKeepHeaderWhenRefresh(true);
		// Pulling down always reloads from the first page.
		mPtr.setPtrHandler(new PtrDefaultHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				newData();
			}
		});
		mPtrContent = (ListView) mPtr.findViewById(R.id.ptr_content);

		// The subclass's adapter is fetched once and kept for the later page requests and results.
		mAdapter = getAdapter();
		mPtrContent.setAdapter(mAdapter);
		// 自动加载一次
		mPtr.autoRefresh(true, 100);
	}

	/**
	 * 获取数据，并重置列表
	 */
	protected final void newData() {
		// This activity is both the request owner, so onDestroy can cancel it, and the result
		// callback.
		DataManager.getInstance().getData(this, mFuncKey, newPars(), this);
	}

	protected void beforeSetList(List data, boolean isNew) {
	}

	/**
	 * 生成第一页请求参数
	 * 
	 * @return
	 */
	private Bundle newPars() {
		// Paging keys are added on top of the subclass parameters.
		Bundle pars = getPars();
		if (pars == null) {
			pars = new Bundle();
		}
		// The first page starts at offset 0.
		pars.putInt("from", 0);
		pars.putInt("length", 20);
		pars.putString("&type", "new");

		return pars;
	}

	/**
	 * 生成当前页请求参数
	 * 
	 * @return
	 */
	private Bundle addPars() {
		Bundle pars = getPars();
		if (pars == null) {
			pars = new Bundle();
		}
		// Offset is the real row count, without the load-more row: 20 rows plus that row give from
		// 20.
		pars.putInt("from", mAdapter.getRealCount());
		pars.putInt("length", 20);
		pars.putString("&type", "add");

		return pars;
	}

	/**
	 * 获取数据展示适配器，用于设置数据到ListView
	 * 
	 * @return
	 */
	protected abstract AutoloadListAdapter getAdapter();

	/**
	 * 获取请求参数，分页参数会在此方法请求参数基础上加分页的参数
	 * 
	 * @return
	 */
	protected abstract Bundle getPars();

	@Override
	public void onFailure(int funcKey, Bundle args, AppException appe) {
		// Clearing the flag lets the next bind of the load-more row retry.
		if ("add".equals(args.getString("&type"))) {
			mAdding = false;
		}
		// Stops the refresh header whichever request failed.
		mPtr.refreshComplete();
	}

	@Override
	public void onSuccess(int funcKey, Bundle args, Object data) {
		// A new page replaces the list, and the adapter appends the load-more row only when it
		// gets 20 or more rows.
		if ("new".equals(args.getString("&type"))) {
			beforeSetList((List) data, true);
			mAdapter.setListData((List) data);
		} else if ("add".equals(args.getString("&type"))) {
			mAdding = false;
			beforeSetList((List) data, false);
			// A page under 20 rows marks the load-more row as the end, so no further loads fire.
			mAdapter.addListData((List) data);
			// The no-data text appears only for an empty page; a short non-empty page leaves the
			// loading text as it was.
			if ((data == null || ((List) data).isEmpty())
					&& mLoadingView != null) {
				// 比如服务器返回了空数据，说明到了末尾
				((TextView) mLoadingView.findViewById(R.id.tv_loading))
						.setText(R.string.no_data);
			}
		}

		// Stops the refresh header for either request type.
		mPtr.refreshComplete();
	}

	@Override
	public void load(View view) {
		// 加载更多
		mLoadingView = view;
		// Rebinding the load-more row calls this again; while a page is on its way no other is
		// requested, or the same page would be appended twice.
		if (mAdding) {
			// Drops the repeated request while one is already on its way.
			return;
		}
		// Set before the request and cleared in onSuccess or onFailure for add requests.
		mAdding = true;
		// Offset from the adapter's real row count continues right after the last loaded row.
		DataManager.getInstance().getData(this, mFuncKey, addPars(), this);
	}
}
