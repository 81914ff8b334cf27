/*
 * Lists charging piles near a start point using the base list screen. getAdapter reads the start
 * coordinates and the comment count from the intent and passes them to the item_pilelist row
 * binder. getPars reads six filter and sort extras and packs them, with the coordinates, into the
 * request Bundle for api_location_pilelist, which initContentView binds before showing a loading
 * dialog. Both result callbacks let the base class run first and then close that dialog.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.viewbinder.PileListViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

/***
 *@Description:充电桩列表页
 *@FileName:cherish.android.autogreen.ui.PileListActivity.java
 */
public class PileListActivity extends BaseListActivity {
    private double mLatitude;//纬度
    private double mLongitude;//经度
    private int mInterface = 0;//接口类型筛选，0默认
    private int mType = 0;//类型筛选，0默认
    private int mProperty = 0;//桩属性筛选，0默认
    private int mCharge = 0;//收费方式筛选，0默认
    private int mPriceZone = 0;//价格排序，0默认
    private int mDistanceZone = 0;//距离排序，0默认
    /**
     * The start coordinates and this comment count are fixed when the binder is constructed.
     */
    private Integer mCommentNumber = 0;//评论数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_carlist);
    }

    @Override
    protected AutoloadListAdapter getAdapter() {
        AutoloadListAdapter adapter = new AutoloadListAdapter(this, R.layout.item_pilelist, this);

        if (getIntent() != null) {
            mLatitude = getIntent().getDoubleExtra("latitude_startpoint", 0);
            mLongitude = getIntent().getDoubleExtra("longitude1_startpoint", 0);
            mCommentNumber = getIntent().getIntExtra("mCommentNumber", 0);
        }
        
        adapter.setViewBinder(new PileListViewBinder(this, mLatitude, mLongitude,mCommentNumber));
        return adapter;
    }

    @Override
    protected Bundle getPars() {
        Bundle b = new Bundle();
        // Every filter defaults to 0 when absent and is reread on each call, so the request
        // follows the current intent.
        if (getIntent() != null) {
            mInterface = getIntent().getIntExtra("interface", 0);
            mType = getIntent().getIntExtra("type", 0);
            mProperty = getIntent().getIntExtra("property", 0);
            mCharge = getIntent().getIntExtra("charge", 0);
            mPriceZone = getIntent().getIntExtra("priceZone", 0);
            mDistanceZone = getIntent().getIntExtra("distanceZone", 0);    
        }
        b.putInt("interface", mInterface);
        b.putInt("type", mType);
        b.putInt("property", mProperty);
        b.putInt("charge", mCharge);
        b.putInt("priceZone", mPriceZone);
        b.putInt("distanceZone", mDistanceZone);
        // The coordinates come from the fields set in getAdapter and are not reread here; if
        // getPars ran first, both would still be 0.
        b.putDouble("longitude", mLongitude);
        b.putDouble("latitude", mLatitude);
        return b;
    }

    @Override
    protected void initContentView(View contentView) {
        // Binds the list to the api_location_pilelist request; the loading dialog opened here is
        // closed by either callback below.
        init(contentView, R.id.api_location_pilelist);
        showLoadingDialog();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.pilelist_title;
    }

    @Override
    public void onFailure(int funcKey, Bundle param, AppException e) {
        // The base handling runs first, then the dialog is dismissed whatever the outcome.
        super.onFailure(funcKey, param, e);
        closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle param, Object result) {
        super.onSuccess(funcKey, param, result);
        closeLoadingProgress();
    }
}
