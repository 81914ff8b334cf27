/*
 * Turns a JSON response into the callback's result by reading its data field and parsing it into
 * the template class.
 */
package com.tordavia.android2.base.net.callback;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordavia.android2.base.ErrorHandler;

/**
 * 最基本的原生异步返回回调
 *
 */
public class JsonObjectCallback extends BaseJsonCallback {

	public JsonObjectCallback(Class templateClass, int funcKey,
			Bundle pars, DataCallback dataCallback, ErrorHandler errorHandler) {
		super(templateClass, funcKey, pars, dataCallback, errorHandler);
	}

	@Override
	protected Object parseRealData(String jsonResponse, JSONObject jsonObj) {
		// Null data gives null; empty data parses the whole response into the template; a String
		// template returns the data text unparsed; otherwise data is parsed into the template.
		String data = jsonObj.getString("data");
		Object result = data;
		if (result == null) {
			result = null;
		} else if (TextUtils.isEmpty(data)) {
			result = JSON.parseObject(jsonResponse, mTemplateClass);
		} else if (!mTemplateClass.equals(String.class)) {
			result = JSON.parseObject(data, mTemplateClass);
		}
		return result;
	}
}
