/*
 * Lists enterprise time-share orders and keeps each row's state in step with OrderStateChangeEvent
 * without reloading. The EventBus registration in BaseOrderFragment covers this handler too, since
 * the handler is declared on the same instance.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.EnterpriseTimeShareOrderEntity;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.ui.viewbinder.EnterpriseTimeShareOrderViewBinder;

import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseTimeShareOrderFragment extends BaseOrderFragment{

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(OrderStateChangeEvent event) {
		// Events that arrive before the adapter exists are dropped.
		if(mAdapter != null){
			boolean flg =false;
			// The first row with a matching order id takes the new state. The adapter is notified
			// outside the lock, and only when a row changed.
			synchronized (lock) {
				List<WrapDataEntity<EnterpriseTimeShareOrderEntity>> list = mAdapter.getListData();
				for (WrapDataEntity<EnterpriseTimeShareOrderEntity> w : list) {
					if (event.getOrderId() == w.getData().getOrderId()) {
						w.getData().setState(event.getState());
						flg =true;
						break;
					}
				}
			}
			if(flg){
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int getApi() {
		return R.id.api_order_list_enterprise;
	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_enterprisetimeshare_order;
	}

	@Override
	protected EntityViewBinder getViewBinder() {
		return new EnterpriseTimeShareOrderViewBinder(mContext);
	}
}
