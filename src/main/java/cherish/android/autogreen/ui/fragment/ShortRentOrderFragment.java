/*
 * Lists short-rent orders by giving the base order list its API id, item layout and view binder.
 * It also keeps the listed orders current: a ShortRentCancelOrderEvent, handled on the main
 * thread, changes the state of the matching order in place.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ShortRentOrderEntity;
import cherish.android.autogreen.event.ShortRentCancelOrderEvent;
import cherish.android.autogreen.ui.viewbinder.ShortRentOrderViewBinder;

import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortRentOrderFragment extends BaseOrderFragment{
	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShortRentCancelOrderEvent event) {
		// With no adapter yet, the event is ignored.
		if (mAdapter != null) {
			boolean flg = false;
			// The base class's lock is held while scanning the adapter's list. Only the first
			// order with the event's id is updated, because the loop breaks there.
			synchronized (lock) {
				List<WrapDataEntity<ShortRentOrderEntity>> list = mAdapter.getListData();
				for (WrapDataEntity<ShortRentOrderEntity> w : list) {
					if (event.getOrderId() == w.getData().getOrderId()) {
						w.getData().setState(event.getState());
						flg = true;
						break;
					}
				}
			}

			// The list is redrawn outside the lock and only when an order matched; an unknown id
			// changes nothing.
			if (flg) {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int getApi() {
		return R.id.api_shortrent_order;
	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_shortrent_order;
	}

	@Override
	protected EntityViewBinder getViewBinder() {
		return new ShortRentOrderViewBinder(mContext);
	}
}
