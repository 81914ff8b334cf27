package com.tordavia.android2.base.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.tordavia.android2.base.util.AESEncrypt;

/**
 * The JSON-mapped token and secretKey are set by parsing. mAesEncrypt has no annotation and is set
 * only through its setter.
 */
public class SecurityEntity extends BaseEntity {
	@JSONField
	protected String token;
	@JSONField
	protected String secretKey;

	/** 加解密对象 */
	private AESEncrypt mAesEncrypt;

	/**
	 * @return token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param mToken
	 *            要设置的 token
	 */
	public void setToken(String mToken) {
		this.token = mToken;
	}

	/**
	 * @return secretKey
	 */
	public String getSecretKey() {
		return secretKey;
	}

	/**
	 * @param mSecretKey
	 *            要设置的 secretKey
	 */
	public void setSecretKey(String mSecretKey) {
		this.secretKey = mSecretKey;
	}

	/**
	 * @return mAesEncrypt
	 */
	public AESEncrypt getAesEncrypt() {
		return mAesEncrypt;
	}

	/**
	 * @param mAesEncrypt
	 *            要设置的 mAesEncrypt
	 */
	public void setAesEncrypt(AESEncrypt mAesEncrypt) {
		this.mAesEncrypt = mAesEncrypt;
	}
}
