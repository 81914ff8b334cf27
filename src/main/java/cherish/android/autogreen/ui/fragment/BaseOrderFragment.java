/*
 * Base for order-list fragments. It sets up the order-list layout, builds the adapter from the
 * subclass's item layout and view binder, and loads from the API id the subclass returns. It
 * refreshes the list with newData whenever a successful LoginEvent arrives, and it shows the
 * no-data text only when a fresh load comes back empty.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.event.LoginEvent;

import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.fragment.BaseListFragment;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOrderFragment extends BaseListFragment{

	private TextView tvNoData;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setContentView(R.layout.frag_order_list);
		super.setContentShown(true);
		// Registered here and unregistered in onDestroy; a second onActivityCreated on the same
		// instance (its view made again) finds it registered already.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		View view =getContentView();
		tvNoData =(TextView)view.findViewById(R.id.tv_nodata);
		init(view,getApi());
	}

	@Override
	protected void beforeSetList(List data, boolean isNew) {
		super.beforeSetList(data, isNew);
		if((data != null && !data.isEmpty()) || !isNew){
			tvNoData.setVisibility(View.GONE);
		}else{
			tvNoData.setVisibility(View.VISIBLE);
		}
	}

	protected abstract int getApi();

	@Override
	protected final AutoloadListAdapter getAdapter(){
		AutoloadListAdapter adapter = new AutoloadListAdapter(mContext,getItemLayout(),this);
		adapter.setViewBinder(getViewBinder());
		return adapter;
	}
	
	protected abstract EntityViewBinder getViewBinder();
	protected abstract int getItemLayout();

	@Override
	protected Bundle getPars() {
		return null;
	}

	@Override
	public void onDestroy() {
		// Unregistered here, not when the view is dropped, so the instance keeps receiving events
		// for as long as it exists.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		// Failed logins leave the list as it is.
		if(event.isSuccess()){
			newData();
		}
	}
}
