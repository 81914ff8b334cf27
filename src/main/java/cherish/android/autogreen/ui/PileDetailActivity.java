/*
 * Shows one charging-pile site in two tabs, a detail fragment and a comment fragment, both hosted
 * in R.id.ll_ContentLayout. initContentView reads the site id, the site and user coordinates, the
 * comment count, the start tab and the source type from the intent. It then opens the requested
 * tab and asks the pile API for the site so the comment count can be refreshed. Tab clicks go
 * through clickDetailTab or clickCommentTab, which restyle the tab bar and let addOrShowFragment
 * hide the current fragment and add or show the chosen one. The comment count label is written
 * from the intent, the API reply and CommTotalEvent posts, so EventBus registration lasts from
 * onCreate to onDestroy.
 */
package cherish.android.autogreen.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.DotPileDetailEntity;
import cherish.android.autogreen.event.CommTotalEvent;
import cherish.android.autogreen.ui.fragment.PileCommFragment;
import cherish.android.autogreen.ui.fragment.PileDetailFragment;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:充电桩详情
 * @FileName:cherish.android.autogreen.ui.PileDetailActivity.java
 */
public class PileDetailActivity extends ProgressActivity implements View.OnClickListener,DataCallback{
    
    /**
     * Site id read from the "id" extra; it is passed to both fragments and sent as "dotId" in the
     * comment-count request.
     */
    private int mPileDotId;
    private double mPileLatitude;
    private double mPileLongitude; 
    
    private View line1;
    private TextView tvDetail;
    private View line2;
    private TextView tvComm; 
    /**
     * The fragment now visible. addOrShowFragment compares against it to ignore a tap on the open
     * tab, and hides it before showing another.
     */
    private BaseFragment currentFragment;
    private PileDetailFragment detailFrag;
    private PileCommFragment commFrag;
    /**
     * With 0 or any value other than 1 or 2, no fragment is added at start and both tabs keep
     * their layout styling until the user taps one.
     */
    private int mType = 0;//初始停留在哪个TAB 0默认，1详情，2评论
    private int mSourceType;//进入来源类型，传给详情页
    private double mUserLatitude;
    private double mUserLongitude;
    /**
     * Shown as "(n)" in tvCommentNum. The intent, the API reply and CommTotalEvent all write it,
     * and the last writer wins.
     */
    private Integer mCommentNumber = 0; //评论数
    private TextView tvCommentNum;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_pile_detail);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives comment
        // totals only while the activity exists.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected int getMenuTitleResId() {
        return R.string.pile_detail;
    }

    @Override
    protected void initContentView(View contentView) {
        tvComm = (TextView)contentView.findViewById(R.id.tv_pile_comm);
        tvDetail = (TextView)contentView.findViewById(R.id.tv_pile_detail);
        tvComm.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        line1 = contentView.findViewById(R.id.line1);
        line2 = contentView.findViewById(R.id.line2);
        tvCommentNum = (TextView)contentView.findViewById(R.id.tv_comment_num);
        
        // Every extra defaults to 0 when it is absent.
        if(getIntent()!=null){
            mPileDotId = getIntent().getIntExtra("id", 0);
            mType = getIntent().getIntExtra("type", 0);
            mPileLatitude = getIntent().getDoubleExtra("mLatitude", 0);
            mPileLongitude = getIntent().getDoubleExtra("mLongitude", 0);
            // The user's coordinates come from the keys "latitude_startpoint" and
            // "longitude1_startpoint"; the keys must match the ones the
            // sender uses exactly.
            mUserLatitude = getIntent().getDoubleExtra("latitude_startpoint", 0);
            mUserLongitude = getIntent().getDoubleExtra("longitude1_startpoint", 0);
            mCommentNumber = getIntent().getIntExtra("mCommentNumber", 0);
            mSourceType = getIntent().getIntExtra("type_1_2", 0);
            // Shows the count passed in straight away, e.g. 5 gives "(5)", until the API reply or
            // an event replaces it.
            tvCommentNum.setText("("+mCommentNumber+")");
        }
        
        if (mType == 1) {// 进入到详情      
            setViewBg(line1, true,line2, false);//设置TAB显示风格
            setViewColor(tvDetail, true,tvComm, false);
            // detailFrag is built once and its setters run before it is added; clickDetailTab
            // repeats the same setters so both paths configure it alike.
            if(detailFrag == null){
                detailFrag = new PileDetailFragment();
                detailFrag.setmDotId(mPileDotId);
                detailFrag.setPileLatitude(mPileLatitude);
                detailFrag.setPileLongitude(mPileLongitude);
                detailFrag.setUserLatitude(mUserLatitude);
                detailFrag.setUserLongitude(mUserLongitude);
                detailFrag.setType(mSourceType);
            }
            // currentFragment is set only when the add happens here, so a later tab tap knows
            // which fragment to hide.
            if (!detailFrag.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.ll_ContentLayout,detailFrag)
                        .commit();
                currentFragment = detailFrag;
            }
        } else if(mType == 2){//进入到评论
            setViewBg(line1, false,line2, true);//设置TAB显示风格
            setViewColor(tvDetail, false,tvComm, true);
            if(commFrag == null){
                commFrag = new PileCommFragment();
                commFrag.setPileDotId(mPileDotId);
            }
            if (!commFrag.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.ll_ContentLayout, commFrag).commit();
                currentFragment = commFrag;
            }
        }
        
        // Requested for every start tab, including 0; onSuccess uses only the comment number from
        // the reply.
        Bundle b = new Bundle();
        b.putInt("dotId", mPileDotId);
        //此处调用该接口是为了从接口中取到评论数
        ApiHelper.load(this, R.id.api_location_piles, b, this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id decides which tab to open.
        super.onClick(v);
        if(v.getId()==R.id.tv_pile_detail){
            clickDetailTab();
        }else if(v.getId()==R.id.tv_pile_comm){
            clickCommentTab();
        }
    }
    
    /**
     * 点击“评论“ TAB
     */
    public void clickCommentTab(){
        setViewBg(line1, false,line2, true);//设置TAB显示风格
        setViewColor(tvDetail, false,tvComm, true);
        if(commFrag ==  null){
            commFrag = new PileCommFragment ();
            commFrag.setPileDotId(mPileDotId);
        }
        // Each tap starts a new transaction. addOrShowFragment commits it, or returns without
        // committing when the comment tab is already current.
        addOrShowFragment(getSupportFragmentManager()
                .beginTransaction(), commFrag);
    }
    
    /**
     * 点击“详情“ TAB
     */
    public void clickDetailTab(){
        setViewBg(line1, true,line2, false);//设置TAB显示风格
        setViewColor(tvDetail, true,tvComm, false);
        if(detailFrag == null){
            detailFrag = new PileDetailFragment();
            detailFrag.setmDotId(mPileDotId);
            detailFrag.setPileLatitude(mPileLatitude);
            detailFrag.setPileLongitude(mPileLongitude); 
            detailFrag.setUserLatitude(mUserLatitude);
            detailFrag.setUserLongitude(mUserLongitude);
            detailFrag.setType(mSourceType);
        }
        addOrShowFragment(getSupportFragmentManager()
                .beginTransaction(), detailFrag);
    }
    
    /**
     * Switches the content area in one transaction: hide the current fragment, add the target on
     * first use or show it if it is already attached, then record it as current. Tapping the
     * visible tab returns early and leaves the transaction uncommitted.
     */
    private void addOrShowFragment(FragmentTransaction transaction,
            Fragment fragment) {
        if (currentFragment == fragment)
            return;
        // With no tab shown yet (no type given in the intent) there is nothing to hide.
        if (currentFragment != null)
            transaction.hide(currentFragment);
        if (!fragment.isAdded()) {// 如果未被添加，则增加
            transaction.add(R.id.ll_ContentLayout, fragment).commit();
        } else {
            transaction.show(fragment).commit();
        }
        // The cast holds because the only callers pass detailFrag or commFrag, which are
        // BaseFragment subtypes.
        currentFragment = (BaseFragment) fragment;
    }
    
    /**
     * Colors the two underline views: dark_green for the selected tab and gray2 for the other.
     * Every caller passes exactly one true flag.
     */
    private void setViewBg(View line1, boolean isSet1,View line2, boolean isSet2) {
        if (isSet1) {
            line1.setBackgroundColor(getResources().getColor(
                    R.color.dark_green));
        } else {
            line1.setBackgroundColor(getResources().getColor(R.color.gray2));
        }

        if (isSet2) {
            line2.setBackgroundColor(getResources().getColor(
                    R.color.dark_green));
        } else {
            line2.setBackgroundColor(getResources().getColor(R.color.gray2));
        }
    }

    /**
     * Styles the two tab labels: the selected one gets dark_green text and a green icon, the other
     * gets text_normal text and a gray icon. The first label uses the round icons and the second
     * the message icons.
     */
    private void setViewColor(TextView textView1, boolean isSet1,
            TextView textView2, boolean isSet2) {
        Drawable drawable = null;
        Drawable drawable1 = null;
        if (isSet1) {
            textView1.setTextColor(getResources().getColor(R.color.dark_green));
            drawable = getResources().getDrawable(R.drawable.green_round_i);
            // setCompoundDrawables draws nothing unless bounds are set, so each drawable is first
            // sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView1.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView1.setTextColor(getResources().getColor(R.color.text_normal));
            drawable1 = getResources().getDrawable(R.drawable.gray_round_i);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                    drawable1.getMinimumHeight());
            textView1.setCompoundDrawables(drawable1, null, null, null);

        }

        if (isSet2) {
            drawable = getResources().getDrawable(R.drawable.green_message);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView2.setCompoundDrawables(drawable, null, null, null);
            textView2
                    .setTextColor(getResources().getColor(R.color.dark_green));
        } else {
            textView2.setTextColor(getResources().getColor(R.color.text_normal));
            drawable1 = getResources().getDrawable(R.drawable.gray_message);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                    drawable1.getMinimumHeight());
            textView2.setCompoundDrawables(drawable1, null, null, null);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the label can be set directly; the event total replaces any
     * count from the intent or the API.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommTotalEvent event) {
        mCommentNumber = event.getTotal();
        tvCommentNum.setText("("+mCommentNumber+")");
    }

    @Override
    public void onSuccess(int funcKey, Bundle param, Object result) {
       // Only the api_location_piles reply is handled, and the entity's comment number overwrites
       // the label.
       if(funcKey==R.id.api_location_piles){//取评论数
           DotPileDetailEntity e = (DotPileDetailEntity)result;
           mCommentNumber = e.getCommentNumber();
           tvCommentNum.setText("("+mCommentNumber+")");
       } 
       
    }

    /**
     * A failed count request leaves the label showing the intent's value.
     */
    @Override
    public void onFailure(int funcKey, Bundle param, AppException e) {
        
    }
}
