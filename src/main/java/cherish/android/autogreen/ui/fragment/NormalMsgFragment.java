/*
 * Lists the signed-in user's stored messages except those of type 7, read from the message DAO of
 * the hosting MsgCenterActivity. The hooks overridden from BaseMsgFragment supply the first page,
 * the further pages, the row layout and the view binder. checkMessageType applies the same type-7
 * exclusion to single messages. When nobody is logged in, both queries return empty lists, and
 * beforeSetList shows a prompt with a login link in place of the list. A LoginEvent reloads the
 * data.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.MsgCenterActivity;
import cherish.android.autogreen.ui.viewbinder.DefaultMsgViewBinder;

import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalMsgFragment extends BaseMsgFragment implements View.OnClickListener {
    protected TextView tvNoLogin;
    protected TextView tvGotoLogin;

    @Override
    protected void initView(View view) {
        super.initView(view);

        tvNoLogin = (TextView) view.findViewById(R.id.tv_nologin);
        tvGotoLogin = (TextView) view.findViewById(R.id.tv_gotologin);
        tvGotoLogin.setOnClickListener(this);
    }

    @Override
    protected List getAddDataList(int realCount) {
        // Runs the same query as getNewDataList, but passes realCount where that method passes 0,
        // so further pages follow the rows already counted. mContext must be a MsgCenterActivity
        // for the cast to succeed.
        return SecurityHelper.isLogin()
                ? ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().findByUserAndNotType(SecurityHelper.findUserData().getUser().getId(), 7, realCount, PAGE_MAX)
                : new ArrayList<>(0);
    }

    @Override
    protected List getNewDataList() {
        return SecurityHelper.isLogin()
                ? ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().findByUserAndNotType(SecurityHelper.findUserData().getUser().getId(), 7, 0, PAGE_MAX)
                : new ArrayList<>(0);
    }

    @Override
    protected boolean checkMessageType(MessageBean msg) {
        // Keeps single messages consistent with the queries, which leave out type 7.
        return msg.getType() != 7;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // After a login the list is fetched again, now for the new user.
        super.newData();
    }

    @Override
    protected void beforeSetList(List data, boolean isNew) {
        // Logged in: the prompt and link are hidden, and the base class handles the data.
        if (SecurityHelper.isLogin()) {
            tvNoLogin.setVisibility(View.GONE);
            tvGotoLogin.setVisibility(View.GONE);
            super.beforeSetList(data, isNew);
        } else {
            tvNoLogin.setVisibility(View.VISIBLE);
            tvGotoLogin.setVisibility(View.VISIBLE);
            // Logged out: the list view is hidden, the login link is underlined and the adapter is
            // emptied. The base method is not called with the data.
            mPtr.setVisibility(View.GONE);
            tvGotoLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvGotoLogin.getPaint().setAntiAlias(true);
            mAdapter.setListData(new ArrayList<>(0));
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_system_notice;
    }

    @Override
    protected EntityViewBinder getViewBinder() {
        return new DefaultMsgViewBinder(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gotologin:
                Intent intent = new Intent(mContext, GeneralLoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
