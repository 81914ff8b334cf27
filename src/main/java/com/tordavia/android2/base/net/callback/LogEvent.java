/*
 * Immutable pair of a request function key and a log message, carried as an event.
 */
package com.tordavia.android2.base.net.callback;

/**
 * 日志Request事件bean
 * 
 * 
 */
public class LogEvent {
	private int mFuncKey;
	private String msg;

	public LogEvent(int funcKey, String msg) {
		mFuncKey = funcKey;
		this.msg = msg;
	}

	public int getFuncKey() {
		return mFuncKey;
	}

	public String getMsg() {
		return msg;
	}
}
