/*
 * Response envelope whose fields code and msg are filled by the JSON parser through these setters.
 */
package com.tordavia.android2.base.entity;

/**
 * 接口返回的外层结构：状态码和提示信息。"data" 为空串时整个返回解析为此类的子类。
 */
public class BaseApiEntity extends BaseEntity {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
