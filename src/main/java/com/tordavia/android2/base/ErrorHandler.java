/*
 * Callback contract for reporting a failed data request by function key, status and message.
 */
package com.tordavia.android2.base;

/**
 * 数据请求出现错误的处理回调
 * 
 */
public interface ErrorHandler {

	public void handleError(int funcKey, int statusCode, String msg);
}
