/*
 * Turns a resource id and a Bundle into a form POST and hands it to HttpManager, tagged with the
 * calling Context. ApiHelper decides whether the answer is parsed as a list or a single object.
 * The same field-building path also produces GET URLs for pages and uploads. The security entity
 * stored here is shared by every request, so setting or clearing it changes the token on all later
 * calls.
 */
package com.tordavia.android2.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.location.LocationHelper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.tordavia.android2.base.entity.SecurityEntity;
import com.tordavia.android2.base.net.HttpManager;
import com.tordavia.android2.base.net.callback.BaseJsonCallback;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.net.callback.JsonArrayCallback;
import com.tordavia.android2.base.net.callback.JsonObjectCallback;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据请求层：funcKey的资源名（去掉"api_"）即接口路径，Bundle即表单参数（"&"开头的键只留在本地），
 * 登录后带上token，需要城市的接口带上cityCode；结果按ApiHelper登记的类型解析后回到主线程。
 */
public class DataManager {
	private static DataManager instance;

	/**
	 * Read on every request by fields; null means no token field is sent.
	 */
	private SecurityEntity mSecurity;

	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * 当前的token（匿名或登录），null表示没有
	 */
	public void setSecurityEntity(SecurityEntity security) {
		mSecurity = security;
	}

	public SecurityEntity getSecurityEntity() {
		return mSecurity;
	}

	public void getData(Context tag, int funcKey, Bundle pars, DataCallback callback) {
		getData(tag, funcKey, pars, callback, null);
	}

	/**
	 * @param errorHandler null时使用DefaultErrorHandler
	 */
	public void getData(Context tag, int funcKey, Bundle pars, DataCallback callback, ErrorHandler errorHandler) {
		// Replacing null with an empty Bundle guarantees that the callbacks always get a non-null
		// pars.
		if (pars == null) {
			pars = new Bundle();
		}
		Class template = ApiHelper.getTemplate(funcKey);
		// Each callback keeps funcKey and this same pars, so DataCallback can tell requests apart
		// and read the "&" keys that were never sent.
		BaseJsonCallback jsonCallback = ApiHelper.isListAnswer(funcKey)
				? new JsonArrayCallback(template, funcKey, pars, callback, errorHandler)
				: new JsonObjectCallback(template, funcKey, pars, callback, errorHandler);
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (Map.Entry<String, String> field : fields(tag, funcKey, pars).entrySet()) {
			form.add(field.getKey(), field.getValue());
		}
		// The URL is the base URL plus the path. Example: resource api_user_info gives base +
		// "user_info".
		Request.Builder request = new Request.Builder().url(baseUrl(tag) + path(tag, funcKey)).post(form.build());
		// setCall runs only after enqueue returns. Until then the callback sees no Call and cannot
		// detect cancellation.
		jsonCallback.setCall(HttpManager.getInstance(tag).enqueue(tag, request, jsonCallback));
	}

	public void cancelData(Context tag) {
		// Cancels every call enqueued with this Context as its tag.
		HttpManager.getInstance(tag).cancel(tag);
	}

	/**
	 * 带全部参数的GET地址，用于网页和上传
	 */
	public String getRequestUrl(Context context, int funcKey, Bundle pars) {
		// Uses the same fields as the POST, including token and cityCode, so the GET URL matches
		// the form request.
		Uri.Builder builder = Uri.parse(baseUrl(context) + path(context, funcKey)).buildUpon();
		for (Map.Entry<String, String> field : fields(context, funcKey, pars).entrySet()) {
			builder.appendQueryParameter(field.getKey(), field.getValue());
		}
		return builder.build().toString();
	}

	private Map<String, String> fields(Context context, int funcKey, Bundle pars) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (pars != null) {
			for (String key : pars.keySet()) {
				Object value = pars.get(key);
				// Keys starting with "&" and null values are skipped. Other values are sent via
				// String.valueOf; for example, Integer 5 becomes "5".
				if (!key.startsWith("&") && value != null) {
					fields.put(key, String.valueOf(value));
				}
			}
		}
		// Added after the Bundle entries, so it overwrites any "token" key the caller passed.
		if (mSecurity != null && mSecurity.getToken() != null) {
			fields.put("token", mSecurity.getToken());
		}
		// The resource entry name is looked up in the apis_need_city_list array. Only listed APIs
		// get cityCode from LocationHelper.
		if (Arrays.asList(context.getResources().getStringArray(R.array.apis_need_city_list))
				.contains(context.getResources().getResourceEntryName(funcKey))) {
			fields.put("cityCode", LocationHelper.getInstance().getCityCode());
		}
		return fields;
	}

	private static String baseUrl(Context context) {
		return context.getString(R.string.api_base_url);
	}

	private static String path(Context context, int funcKey) {
		// Drops the first four characters of the entry name; for example, api_login becomes login.
		return context.getResources().getResourceEntryName(funcKey).substring("api_".length());
	}
}
