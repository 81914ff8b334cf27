/*
 * Shows the signed-in user's invite history and builds a referral link to share. When the content
 * view is ready, the list request starts. Each share button records a target in shareIndex, then
 * asks the server for a share code. onSuccess tells the two replies apart by funcKey. A code reply
 * is combined with the phone number read in onResume to make the link. A list reply replaces the
 * rows behind the RecyclerView adapter.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.InviteEntity;
import cherish.android.autogreen.utils.Share;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.ArrayList;

/**
 * Description: 邀请好友界面
 */
public class InviteFriendsActivity extends ProgressActivity implements DataCallback {
    private NestedScrollView mScrollView;//最外层的ScrollView
    private CardView cardViewBg;//白色背景
    private ImageView imgInviteFriendsBg;//顶部图片
    private TextView txtWxShare;
    private TextView txtWxTimeShare;
    /**
     * Share target for the next code reply: 0 sends through ShareOnlyWx and 1 through
     * ShareOnlyWxCircle. It is set in onClick before each request.
     */
    private int shareIndex = 0;
    private RecyclerView rvList;
    private RecyclerView.Adapter adapter;
    /**
     * Login code read on every onResume. It becomes the referee value of the share link, so it
     * tracks the latest login.
     */
    private String phone;
    private String sequence;
    /**
     * Backing list of the adapter. It is only changed in place, by clear and addAll, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<InviteEntity> data = new ArrayList<>();

    @Override
    protected int getMenuTitleResId() {
        return R.string.invite_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断登录
        phone = SpfUtils.getString(this, "loginCode");
        // With no stored login code, the login screen is opened on top of this one. This activity
        // is not finished, so the user comes back here and the check runs again.
        if (TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(mContext, GeneralLoginActivity.class);
            startActivity(intent);
        }
    }

    private void initClick() {
        txtWxShare.setOnClickListener(this);
        txtWxTimeShare.setOnClickListener(this);
    }

    @Override
    protected void initContentView(View contentView) {
        cardViewBg = (CardView) contentView.findViewById(R.id.card_view);
        imgInviteFriendsBg = (ImageView) contentView.findViewById(R.id.img_invite_friends_bg);
        txtWxShare = (TextView) contentView.findViewById(R.id.txt_wx_share);
        txtWxTimeShare = (TextView) contentView.findViewById(R.id.txt_wx_time_share);
        mScrollView = (NestedScrollView) contentView.findViewById(R.id.nest_scroll);
        // The adapter is built before the list request starts, so it already exists when onSuccess
        // calls notifyDataSetChanged.
        initList();
        initClick();
        Bundle params = new Bundle();
        ApiHelper.load(this, R.id.api_user_invite_list, params, this);
    }

    private void initList() {
        rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The list sits inside the outer NestedScrollView, so its own scrolling is off and the
        // outer view scrolls the whole page.
        rvList.setNestedScrollingEnabled(false);
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VH(View.inflate(mContext, R.layout.wrapper_invite_list, null));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((VH) holder).txtTime.setText(data.get(position).getInviteDate());
                ((VH) holder).txtTips.setText(data.get(position).getInviteDesc());
            }

            @Override
            public int getItemCount() {
                return data.size();
            }

            class VH extends RecyclerView.ViewHolder {
                TextView txtTime;
                TextView txtTips;

                public VH(View itemView) {
                    super(itemView);
                    txtTime = (TextView) itemView.findViewById(R.id.txt_time);
                    txtTips = (TextView) itemView.findViewById(R.id.txt_tips);
                }
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both share buttons use the same code request. Only shareIndex, set before the call,
        // tells onSuccess where to send the link.
        switch (v.getId()) {
            case R.id.txt_wx_share:
                shareIndex = 0;
                share();
                break;
            case R.id.txt_wx_time_share:
                shareIndex = 1;
                share();
                break;
        }
    }

    private void share() {
        Bundle params = new Bundle();
        ApiHelper.load(this, R.id.api_user_invite, params, this);
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {

    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // The share-code reply is expected to be a String. An empty or null code only shows a
        // toast, and nothing is shared.
        if (funcKey == R.id.api_user_invite) {
            sequence = (String) data;
            if (TextUtils.isEmpty(sequence)) {
                androidToast("获取分享码失败");
            } else {
                // The link is the configured address plus two query values. For example, phone
                // "123" and sequence "abc" give "<address>?referee=123&sequence=abc".
                String url = AppConfig.getShareInviteIP() + "?referee=" + phone + "&sequence=" + sequence;
                if (shareIndex == 0) {
                    new Share().ShareOnlyWx(this, getString(R.string.share_invite_title), getString(R.string.share_invite_content),
                            R.drawable.launcher_logo_for_share, url, null);
                } else {
                    new Share().ShareOnlyWxCircle(this, getString(R.string.share_invite_title), getString(R.string.share_invite_content),
                            R.drawable.launcher_logo_for_share, url, null);
                }
            }
        } else if (funcKey == R.id.api_user_invite_list) {
            ArrayList<InviteEntity> tmps = (ArrayList<InviteEntity>) data;
            // A null list leaves the shown rows unchanged. Otherwise the rows are replaced, not
            // appended, so reloading never duplicates entries.
            if (tmps != null) {
                this.data.clear();
                this.data.addAll(tmps);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
