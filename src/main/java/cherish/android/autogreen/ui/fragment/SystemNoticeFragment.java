/*
 * Lists system notices, the messages of type 7, using the message DAO of the hosting
 * MsgCenterActivity.
 */
package cherish.android.autogreen.ui.fragment;

import cherish.android.autogreen.R;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.ui.MsgCenterActivity;
import cherish.android.autogreen.ui.viewbinder.DefaultMsgViewBinder;

import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.List;

/**
 * 系统通知消息
 */

public class SystemNoticeFragment extends BaseMsgFragment {

	/**
	 * Accepts only type 7, the same type that both queries below read.
	 */
	@Override
	protected boolean checkMessageType(MessageBean msg) {
		return msg.getType() == 7;
	}

	/**
	 * Loads a further page: the same query as getNewDataList, but with realCount in place of 0.
	 */
	@Override
	protected List getAddDataList(int realCount) {
		// The cast requires the host activity to be a MsgCenterActivity; any other host throws
		// ClassCastException.
		return ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().findByType(7, realCount, PAGE_MAX);
	}

	@Override
	protected List getNewDataList() {
		return ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().findByType(7, 0, PAGE_MAX);
	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_system_notice;
	}

	@Override
	protected EntityViewBinder getViewBinder() {
		return new DefaultMsgViewBinder(mContext, this);
	}
}
