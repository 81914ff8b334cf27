/*
 * Receives each request's result, keyed by funcKey, with the caller's own Bundle returned.
 */
package com.tordavia.android2.base.net.callback;

import android.os.Bundle;

import com.tordavia.android2.AppException;

/**
 * 数据请求回调，两个方法都在主线程执行，pars 是请求时传入的同一个 Bundle
 */
public interface DataCallback {

	/**
	 * data is null or whatever the callback subclass parsed, for example an ArrayList of the
	 * template type.
	 */
	void onSuccess(int funcKey, Bundle pars, Object data);

	void onFailure(int funcKey, Bundle pars, AppException appe);
}
