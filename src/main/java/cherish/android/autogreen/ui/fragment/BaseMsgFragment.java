/*
 * Base for message-list fragments whose rows come from lists supplied by subclasses instead of a
 * request. Both refresh and load-more hand a list straight to onSuccess with code 0: newData
 * passes a fresh list, and load passes the rows to add based on the adapter's real count. The
 * fragment listens on EventBus from onCreate to onDestroy and refreshes when a received message
 * passes the subclass's type check. Rows can be deleted through a dialog that removes the message
 * from the hosting MsgCenterActivity's database and then from the adapter's list.
 */
package cherish.android.autogreen.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.event.MessageReceivedEvent;
import cherish.android.autogreen.ui.MsgCenterActivity;

import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.fragment.BaseListFragment;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMsgFragment extends BaseListFragment{

	protected static final int PAGE_MAX = 20;

	protected TextView tvNoData;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setContentView(R.layout.frag_msg_list);
		super.setContentShown(true);
		View view =getContentView();
		tvNoData =(TextView)view.findViewById(R.id.tv_nodata);
		initView(view);
		init(view,0);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageReceivedEvent event) {
		// Messages that fail the subclass's type check are ignored, so only lists that show that
		// type refresh.
		if(checkMessageType(event.getMsg())){
			newData();
		}
	}

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	protected void initView(View view){

	}

	@Override
	public void load(View view){
		mLoadingView = view;
		mPtr.setVisibility(View.VISIBLE);
		Bundle pars = addPars();
		// The adapter's real count goes to the subclass, which decides from it which rows to add.
		onSuccess(0, pars, getAddDataList(mAdapter.getRealCount()));
	}
	

	@Override
	protected void newData(){
		mPtr.setVisibility(View.VISIBLE);
		Bundle pars = newPars();
		onSuccess(0, pars, getNewDataList());
	}

	protected abstract boolean checkMessageType(MessageBean msg);

	@Override
	protected final AutoloadListAdapter getAdapter(){
		AutoloadListAdapter adapter = new AutoloadListAdapter(mContext,getItemLayout(),this);
		adapter.setViewBinder(getViewBinder());
		return adapter;
	}
	
	protected abstract EntityViewBinder getViewBinder();
	protected abstract int getItemLayout();
	protected abstract List getNewDataList();
	protected abstract List getAddDataList(int realCount);

	@Override
	protected void beforeSetList(List data, boolean isNew) {
		super.beforeSetList(data, isNew);
		// The no-data text shows only for a null or empty fresh list. For example, an empty
		// load-more result keeps it hidden because isNew is false.
		if((data != null && !data.isEmpty()) || !isNew){
			tvNoData.setVisibility(View.GONE);
		}else{
			tvNoData.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Bundle getPars() {
		return null;
	}

	public void showDeleteAlert(final MessageBean bean){
		AlertDialog dialog =new AlertDialog.Builder(mContext).setTitle("选择操作")
				.setItems(new String[]{"删 除"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The search and the removal both run under the list lock, so other code
						// holding the same lock cannot change the list between them.
						synchronized (lock) {
							int deleteIndex = -1;
							List<WrapDataEntity> l = mAdapter.getListData();
							for (int i = 0; i < l.size(); i++) {
								WrapDataEntity e = l.get(i);
								MessageBean rowBean = (MessageBean) e.getData();
								// Rows are matched by message id with equals. If no row matches,
								// deleteIndex stays -1, and the short-circuit check below never
								// touches the database.
								if (bean.getId().equals(rowBean.getId())) {
									deleteIndex = i;
									break;
								}
							}
							// The entry leaves the list only when the database delete succeeds;
							// the list keeps its load-more row, so the adapter is only notified.
							if (deleteIndex > -1 && ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().remove(bean.getId())) {
								l.remove(deleteIndex);
								mAdapter.notifyDataSetChanged();
							}
						}
					}
				}).create();

		dialog.show();
	}

}
