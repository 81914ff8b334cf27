/*
 * Lists time-share orders by giving the base order list its API id, item layout and view binder.
 * An OrderStateChangeEvent, handled on the main thread, updates the state of the matching listed
 * order in place.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.TimeShareOrderEntity;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.ui.viewbinder.TimeShareOrderViewBinder;

import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeShareOrderFragment extends BaseOrderFragment {
	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(OrderStateChangeEvent event) {
		// With no adapter yet, the event is ignored.
		if (mAdapter != null) {
			boolean flg = false;
			// The scan runs under the base class's lock. It stops at the first order whose id
			// equals the event's and copies the event's state into it.
			synchronized (lock) {
				List<WrapDataEntity<TimeShareOrderEntity>> list = mAdapter.getListData();
				for (WrapDataEntity<TimeShareOrderEntity> w : list) {
					if (event.getOrderId() == w.getData().getOrderId()) {
						w.getData().setState(event.getState());
						flg = true;
						break;
					}
				}
			}

			// The list is redrawn after the lock is released and only if an order matched, so
			// events for unlisted orders cost no redraw.
			if (flg) {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int getApi() {
		return R.id.api_timeshare_order;

	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_timeshare_order;
	}

	@Override
	protected EntityViewBinder getViewBinder() {
		return new TimeShareOrderViewBinder(mContext);
	}
}
