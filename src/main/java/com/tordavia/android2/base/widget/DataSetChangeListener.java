/*
 * Callback with one method, fired when a data set changes.
 */
package com.tordavia.android2.base.widget;

public interface DataSetChangeListener {
	
	void dataSetChanged();
	
}
