/*
 * Runs a paged list with pull-to-refresh on top of ProgressFragment. init wires the refresh header
 * to newData, binds the subclass's adapter and starts the first refresh. newData asks DataManager
 * for rows 0 to 19, and load, fired by the list footer, asks for the next 20 after the rows the
 * adapter holds. Both requests come back to onSuccess or onFailure, which read the "&type" key in
 * pars to choose between replacing and appending. mAdding stops a second page request until the
 * first one returns.
 */
package com.tordavia.android2.base.ui.fragment;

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

public abstract class BaseListFragment extends ProgressFragment implements DataCallback, Autoloadable {
	
	
	/**
	 * The header's handler calls newData, and every response calls refreshComplete so the header
	 * closes.
	 */
	protected PtrFrameLayout mPtr;
	protected ListView mPtrContent;
	protected AutoloadListAdapter mAdapter;
	private int mFuncKey;
	protected View mLoadingView;
	// 加载更多的请求未返回时为true
	private boolean mAdding;
	
	/**
	 * Guards beforeSetList together with the adapter change, so a subclass that also locks on it
	 * sees both as one step.
	 */
	protected Object lock = new Object();

	/**
	 * Must run before any load or response, because addPars reads mAdapter and every request uses
	 * the mFuncKey stored here.
	 */
	protected void init(final View view, final int funcKey) {
		mFuncKey = funcKey;
		
		mPtr = (PtrFrameLayout) view.findViewById(R.id.ptr);
		mPtr.setKeepHeaderWhenRefresh(true);
		mPtr.setPtrHandler(new PtrDefaultHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				newData();
			}

		});

		mPtrContent = (ListView) mPtr.findViewById(R.id.ptr_content);
		
		mAdapter = getAdapter();
		mPtrContent.setAdapter(mAdapter);

		// Starts a refresh as soon as the list is set up, so the first page loads without a pull.
		mPtr.autoRefresh(true, 100);
	}
	
	protected abstract AutoloadListAdapter getAdapter();

	protected abstract Bundle getPars();
	
	protected void newData() {
		DataManager.getInstance().getData(mContext, mFuncKey, newPars(), this);
	}
	
	/**
	 * Empty hook, called under lock just before the adapter changes; newData is true for a refresh
	 * and false for an appended page.
	 */
	protected void beforeSetList(List data, boolean newData){
		
	}
	
	/**
	 * These keys overwrite keys of the same name from getPars, and a null from getPars yields a
	 * bundle that holds only the paging keys.
	 */
	protected final Bundle newPars(){
		Bundle pars = getPars();
		if (pars==null) {
			pars = new Bundle();
		}
		pars.putInt("from", 0);
		pars.putInt("length", 20);
		pars.putString("&type", "new");
		return pars;
	}
	
	protected final Bundle addPars(){
		Bundle pars = getPars();
		if (pars==null) {
			pars = new Bundle();
		}
		// The next page starts after the rows already held: with 40 real rows this asks for rows
		// 40 to 59.
		pars.putInt("from", mAdapter.getRealCount());
		pars.putInt("length", 20);
		pars.putString("&type", "add");
		return pars;
	}
	
	@Override
	public void onFailure(int funcKey, Bundle pars, AppException appe) {
		// Only a failed page load clears mAdding; a failed refresh just closes the header.
		if("add".equals(pars.getString("&type"))){
			mAdding = false;
		}
		mPtr.refreshComplete();
	}

	@Override
	public void onSuccess(int funcKey, Bundle pars, Object retObj) {
		// The "&type" echoed back in pars tells a refresh, which replaces the list, apart from a
		// next page, which is appended.
		if("new".equals(pars.getString("&type"))){
			synchronized (lock) {
				beforeSetList((List) retObj, true);
				mAdapter.setListData((List) retObj);
			}
		}else if("add".equals(pars.getString("&type"))){
			mAdding = false;
			synchronized (lock) {
				beforeSetList((List) retObj, false);
				mAdapter.addListData((List) retObj);
			}
			if(retObj==null || ((List) retObj).isEmpty() && mLoadingView!=null){
				((TextView)mLoadingView.findViewById(R.id.tv_loading)).setText(R.string.no_data);
			}
		}
		mPtr.refreshComplete();
	}

	@Override
	public void load(View view) {
		mLoadingView = view;
		// A rebind of the footer while a page is on its way requests nothing, or that page would be
		// appended twice.
		if(mAdding){
			return;
		}
		mAdding = true;
		DataManager.getInstance().getData(mContext, mFuncKey, addPars(), this);
	}
}
