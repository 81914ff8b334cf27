/*
 * Wraps one entity for a list row. The entity is fixed at construction, while type and flag are
 * nullable Integer and Boolean extras.
 */
package com.tordavia.android2.base.entity;

/**
 * 列表行的包装：实体、行号、类型（负数为加载更多行）和标志
 */
public class WrapDataEntity<T extends BaseEntity> extends BaseEntity {
	private T data;
	/**
	 * Null when unset, unlike a primitive int.
	 */
	private Integer type;
	private int sn;
	private Boolean flag;

	public WrapDataEntity(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setSn(int sn) {
		this.sn = sn;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}
}
