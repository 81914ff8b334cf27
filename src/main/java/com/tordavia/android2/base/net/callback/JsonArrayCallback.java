/*
 * Parses the "data" field as a JSON array of mTemplateClass objects.
 */
package com.tordavia.android2.base.net.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordavia.android2.base.ErrorHandler;

import java.util.ArrayList;

/**
 * data为数组的返回，解析为模板类型的ArrayList
 */
public class JsonArrayCallback extends BaseJsonCallback {

	public JsonArrayCallback(Class templateClass, int funcKey,
			Bundle pars, DataCallback dataCallback, ErrorHandler errorHandler) {
		super(templateClass, funcKey, pars, dataCallback, errorHandler);
	}

	@Override
	protected Object parseRealData(String jsonResponse, JSONObject jsonObj) {
		String data = jsonObj.getString("data");
		// A missing "data" gives null. Otherwise getString returns the array's JSON text, which
		// parseArray turns into a list that is then copied into an ArrayList.
		return data == null ? null : new ArrayList(JSON.parseArray(data, mTemplateClass));
	}
}
