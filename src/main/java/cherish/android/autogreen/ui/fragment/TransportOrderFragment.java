/*
 * Lists transport orders by giving the base order list its API id, item layout and view binder; it
 * handles no events of its own.
 */
package cherish.android.autogreen.ui.fragment;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.viewbinder.TransportOrderViewBinder;

import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class TransportOrderFragment extends BaseOrderFragment{
	@Override
	protected int getApi() {
		return R.id.api_transport_order;
	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_transport_order;
	}

	@Override
	protected EntityViewBinder getViewBinder() {
		return new TransportOrderViewBinder(mContext);
	}
}
