/*
 * Exception for failed requests that carries a status code alongside its message and cause.
 */
package com.tordavia.android2;

/**
 * 应用异常：请求失败、服务器返回错误码、读写出错
 */
public class AppException extends Exception {
	/** 服务器返回的状态码；网络或读写错误时为 0 */
	private int mCode;

	public AppException(int code, String msg, Throwable cause) {
		super(msg, cause);
		mCode = code;
	}

	/**
	 * Wraps a network or I/O failure with code 0; the message and cause both come from e.
	 */
	public static AppException io(Exception e) {
		return new AppException(0, e.getMessage(), e);
	}

	public int getCode() {
		return mCode;
	}
}
