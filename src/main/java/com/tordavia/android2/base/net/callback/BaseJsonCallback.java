/*
 * OkHttp callback that checks the HTTP status and the JSON code, then lets the subclass parse
 * "data" on the OkHttp thread. The result or error is posted to the main thread. Nothing is
 * delivered once the Call has been cancelled. On failure, the ErrorHandler runs before
 * DataCallback.onFailure.
 */
package com.tordavia.android2.base.net.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DefaultErrorHandler;
import com.tordavia.android2.base.ErrorHandler;
import com.tordavia.android2.base.util.LogUtils;

import java.io.IOException;

/**
 * 解析接口返回的外层结构{"code":0,"msg":"","data":...}，结果回到主线程的DataCallback。
 * code不为0时先交给ErrorHandler，再回调onFailure。
 */
public abstract class BaseJsonCallback implements Callback {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	protected Class mTemplateClass;
	private final int mFuncKey;
	private final Bundle mPars;
	private final DataCallback mDataCallback;
	private final ErrorHandler mErrorHandler;
	/**
	 * Set by DataManager after enqueue; while it is still null, results are always delivered.
	 */
	private Call mCall;

	public BaseJsonCallback(Class templateClass, int funcKey, Bundle pars,
			DataCallback dataCallback, ErrorHandler errorHandler) {
		mTemplateClass = templateClass;
		mFuncKey = funcKey;
		mPars = pars;
		mDataCallback = dataCallback;
		// Falls back to DefaultErrorHandler, so mErrorHandler is never null.
		mErrorHandler = errorHandler == null ? new DefaultErrorHandler() : errorHandler;
	}

	/**
	 * 请求取消后不再回调
	 */
	public void setCall(Call call) {
		mCall = call;
	}

	/**
	 * 从返回中取出data，转换为模板类型
	 */
	protected abstract Object parseRealData(String jsonResponse, JSONObject jsonObj);

	@Override
	public void onFailure(Request request, IOException e) {
		LogUtils.e("http", e);
		fail(0, "网络连接失败，请检查网络", AppException.io(e));
	}

	@Override
	public void onResponse(Response response) throws IOException {
		// The body can be read only once, so it is kept as a string for both logging and parsing.
		String body = response.body().string();
		LogUtils.i("http", response.request().urlString() + " -> " + body);
		// A non-2xx response fails with the HTTP status as its code and the raw body as the
		// exception message, without parsing.
		if (!response.isSuccessful()) {
			fail(response.code(), "服务器繁忙，请稍后再试", new AppException(response.code(), body, null));
			return;
		}
		final Object data;
		final JSONObject jsonObj;
		try {
			jsonObj = JSON.parseObject(body);
			// A missing "code" reads as 0 through getIntValue and counts as success. Example:
			// {"code":3,"msg":"x"} fails with code 3 and message "x".
			if (jsonObj.getIntValue("code") != 0) {
				String msg = jsonObj.getString("msg");
				fail(jsonObj.getIntValue("code"), msg, new AppException(jsonObj.getIntValue("code"), msg, null));
				return;
			}
			data = parseRealData(body, jsonObj);
		} catch (RuntimeException e) {
			fail(0, "数据解析失败", new AppException(0, e.getMessage(), e));
			return;
		}
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				// Cancellation is checked on the main thread just before delivery, so a cancel
				// after parsing still suppresses the callback.
				if (!isCanceled()) {
					mDataCallback.onSuccess(mFuncKey, mPars, data);
				}
			}
		});
	}

	private boolean isCanceled() {
		// False while mCall is unset.
		return mCall != null && mCall.isCanceled();
	}

	private void fail(final int code, final String msg, final AppException e) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (!isCanceled()) {
					// The ErrorHandler sees the code and the user-facing message before the caller
					// gets the AppException.
					mErrorHandler.handleError(mFuncKey, code, msg);
					mDataCallback.onFailure(mFuncKey, mPars, e);
				}
			}
		});
	}
}
