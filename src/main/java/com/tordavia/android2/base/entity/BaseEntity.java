/*
 * Marker base class making every entity Serializable, with a fixed serialVersionUID.
 */
package com.tordavia.android2.base.entity;

import java.io.Serializable;

/**
 * 所有实体类的父类，可通过 Intent 传递
 */
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
