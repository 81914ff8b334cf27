/*
 * Owns the single OkHttpClient, with a 15s connect and 30s read timeout. Every request is tagged
 * so a caller can cancel its whole group with one call.
 */
package com.tordavia.android2.base.net;

import android.content.Context;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp的唯一客户端，所有请求经由此处发出
 */
public class HttpManager {
	private static HttpManager instance;

	private final OkHttpClient mClient = new OkHttpClient();

	private HttpManager() {
		// Timeouts are set once here and apply to every request made through this client.
		mClient.setConnectTimeout(15, TimeUnit.SECONDS);
		mClient.setReadTimeout(30, TimeUnit.SECONDS);
	}

	public static synchronized HttpManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	/**
	 * 异步发送请求，tag用于取消
	 */
	public Call enqueue(Object tag, Request.Builder builder, Callback callback) {
		// The tag goes into the Request so cancel(tag) can find the Call later. The Call is
		// returned so BaseJsonCallback can check isCanceled.
		Call call = mClient.newCall(builder.tag(tag).build());
		call.enqueue(callback);
		return call;
	}

	public void cancel(Object tag) {
		// Cancels queued and running calls that carry this tag.
		mClient.cancel(tag);
	}

	/**
	 * multipart方式上传一个文件（字段名file）和若干文本字段，回调在OkHttp线程
	 */
	public void uploadFile(Object tag, String url, Map<String, String> params, File file, Callback callback) {
		// Each params entry becomes a text part, so params must be non-null.
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.addFormDataPart(entry.getKey(), entry.getValue());
		}
		// The file goes last as part "file", sent as application/octet-stream under its own file
		// name.
		builder.addFormDataPart("file", file.getName(),
				RequestBody.create(MediaType.parse("application/octet-stream"), file));
		enqueue(tag, new Request.Builder().url(url).post(builder.build()), callback);
	}
}
