/*
 * Holds an Activity and a view from onCreate until onDestroy, which nulls both, so subclasses must
 * not use them afterwards.
 */
package cherish.android.autogreen.domain;

import android.app.Activity;

import cherish.android.autogreen.domain.view.BaseView;

public class BaseDomain<V extends BaseView> {

    protected Activity mContext;

    protected V mView;

    public void onCreate(Activity context, V view) {
        mContext = context;
        mView = view;
    }

    public void onDestroy() {
        mContext = null;
        mView = null;
    }
}
