/*
 * Shows the comment list for one pile dot and lets the user post a new comment or a reply to an
 * existing one. The list is loaded by init with R.id.api_pile_comm, and getPars builds its bundle
 * from pileDotId. A CommNoticeEntity received over EventBus puts the input into reply mode, and
 * onClick reads that mode when it builds the send request. A successful send posts a
 * CommTotalEvent with the new total and reloads the list.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.CommNoticeEntity;
import cherish.android.autogreen.entity.TotalCommEntity;
import cherish.android.autogreen.event.CommTotalEvent;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.viewbinder.PileCommViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PileCommFragment extends BaseListFragment implements View.OnClickListener,DataCallback{

    private Bundle params;
    private TextView tvSend;
    private EditText etContent;

    /**
     * Read by getPars and onClick, so it has to be set before the list loads; otherwise the
     * default 0 is sent.
     */
    private int pileDotId;

    /**
     * Set together with commId by the event handler; while true, the next send also carries
     * commentId.
     */
    private boolean isReplies=false;
    private int commId;

    public int getPileDotId() {
        return pileDotId;
    }

    public void setPileDotId(int pileDotId) {
        this.pileDotId = pileDotId;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.setContentView(R.layout.frag_user_comm);
        super.setContentShown(true);

        // This same call is repeated in onSuccess to reload the list after a comment is sent.
        init(getContentView(), R.id.api_pile_comm);
        // Registers for CommNoticeEntity events that switch the input into reply mode; unregistered
        // in onDestroy. A view made again on the same instance finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Looked up after setContentView has installed the layout; clicks on tvSend go to onClick.
        tvSend=(TextView)getContentView().findViewById(R.id.tv_comm_send);
        etContent=(EditText)getContentView().findViewById(R.id.et_comm);
        tvSend.setOnClickListener(this);


    }


    @Override
    protected AutoloadListAdapter getAdapter() {
        AutoloadListAdapter adapter = new AutoloadListAdapter(mContext, R.layout.item_user_comm, this);
        adapter.setViewBinder(new PileCommViewBinder(mContext));
        return adapter;
    }

    @Override
    protected Bundle getPars() {
        Bundle pars = new Bundle();
        pars.putInt("id", getPileDotId());
        return pars;
    }


    @Subscribe
    public void onEventMainThread(CommNoticeEntity entity){
        commId=entity.getCommId();
        etContent.setHint("回复："+entity.getCommName());
        isReplies=true;
    }

    @Override
    public void onClick(View v) {

        // A fresh bundle for each click, so a commentId from an earlier reply cannot carry over
        // into a plain comment.
        params=new Bundle();
        String content=etContent.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty; only a toast is
        // shown, and reply mode and the text stay.
        if(content.equalsIgnoreCase("")){
            androidToast("评论不能为空");
        }
        else{
            // A reply sends commentId, pileDotId and content; a plain comment sends only pileDotId
            // and content.
            if(isReplies){
                params.putInt("commentId", commId);
                params.putInt("pileDotId", getPileDotId());
                params.putString("content", content);
            }
            else {
                params.putInt("pileDotId", getPileDotId());
                params.putString("content", content);
            }
            // When not logged in, the login screen opens instead and the request is dropped.
            if(SecurityHelper.isLogin()){
                ApiHelper.load(mContext, R.id.api_send_comm, params, this);
            }
            else{
                mContext.startActivity(GeneralLoginActivity.class);
            }
            // Runs whether the request was sent or the login screen was opened, so the typed text
            // and reply mode are cleared in both cases.
            isReplies=false;
            etContent.setText("");
            etContent.setHint("");

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(int funcKey, Bundle params, AppException appe) {
        // Every failure goes to the base class; only a failed send also shows a toast.
        super.onFailure(funcKey, params, appe);
        if (funcKey == R.id.api_send_comm) {
            androidToast("评论失败");
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle params, Object data) {
        // Only list responses go to the base class; the send response is handled below.
        if (funcKey == R.id.api_pile_comm) {
            super.onSuccess(funcKey, params, data);
        }
        if(funcKey == R.id.api_send_comm){
            androidToast("评论成功");
            // The send response is taken to be a TotalCommEntity. Its total is broadcast to other
            // subscribers, and then the list is fetched again so the new comment appears.
            TotalCommEntity totalComm=(TotalCommEntity)data;
            int total=totalComm.getTotal();
            EventBus.getDefault().post(new CommTotalEvent(total));
            init(getContentView(), R.id.api_pile_comm);

        }
    }
}
