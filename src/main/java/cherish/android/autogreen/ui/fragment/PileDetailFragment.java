/*
 * Shows the details of one charging pile dot and offers navigation, a parking-fee page and a
 * start-charging action. The id, type and both positions are set from outside through setters. On
 * each resume the detail request sends id, type and the user's position. setData then fills the
 * views and keeps the strings that the start-charging click passes to ScanCodeActivity. Both
 * callbacks close the loading dialog opened in onResume.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.LocationPileDetailEntity;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.NavigationActivity;
import cherish.android.autogreen.ui.ScanCodeActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.BaseFragment;
import com.tordavia.android2.base.util.DoubleUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PileDetailFragment extends BaseFragment implements View.OnClickListener, DataCallback{

    private ImageView ivParkingDescp;
    private SimpleDraweeView iv_pile;
    private TextView tvRapidFree, tvRapidSum,
            tvSlowFree, tvSlowSum, tvAddress, tvAddress2,
            tvDistance,tvChargeFee,tvServiceFee,
            tvParkingFee, tvPayment, tvOpenTime,tvBeginCharge;

    private ImageView ivNavigation;

    /**
     * Sent as "id" in the detail request; public, and also reachable through getmDotId/setmDotId.
     */
    public int mDotId;

    /**
     * This field and the five below are filled only by setData; before the first successful load
     * they are null, and the begin-charge click would pass nulls as extras.
     */
    private String pileDotId;
    private String address;
    private String address2;
    private String charge;
    private String service;
    private String opentime;



    /**
     * Sent unchanged as "type" in the detail request.
     */
    private int type;
    /**
     * Set from outside: the pile's position, the end of the navigation, and the user's, its
     * start.
     */
    private double mPileLatitude; //电桩位置（导航终点）
    private double mPileLongitude;
    private double mUserLatitude; //用户位置（导航起点）
    private double mUserLongitude;



    public int getType() {
        return type;
    }



    public void setType(int type) {
        this.type = type;
    }


    public int getmDotId() {
        return mDotId;
    }



    public void setmDotId(int mDotId) {
        this.mDotId = mDotId;
    }


    public double getPileLatitude() {
        return mPileLatitude;
    }



    public void setPileLatitude(double mPileLatitude) {
        this.mPileLatitude = mPileLatitude;
    }


    public double getPileLongitude() {
        return mPileLongitude;
    }

    public void setPileLongitude(double mPileLongitude) {
        this.mPileLongitude = mPileLongitude;
    }


    public double getUserLatitude() {
        return mUserLatitude;
    }



    public void setUserLatitude(double mUserLatitude) {
        this.mUserLatitude = mUserLatitude;
    }


    public double getUserLongitude() {
        return mUserLongitude;
    }



    public void setUserLongitude(double mUserLongitude) {
        this.mUserLongitude = mUserLongitude;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view, so the root's layout attributes have no parent to apply
        // to.
        View view= LayoutInflater.from(mContext).inflate(R.layout.frag_pile_detail,null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the details are fetched again each time the fragment comes
        // back, for example from the scan or navigation screen.
        super.onResume();
        mContext.showLoadingDialog();
        Bundle bundle=new Bundle();
        bundle.putInt("id",getmDotId());
        bundle.putInt("type",getType());
        // The request sends the user's position, for the distance.
        bundle.putDouble("latitude", getUserLatitude());
        bundle.putDouble("longitude", getUserLongitude());
        // Uses the fragment as callback; the response goes to onSuccess or onFailure.
        ApiHelper.load(getActivity(), R.id.api_location_pile_detail,bundle, this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the begin-charge text and the navigation icon get their listener here; the parking icon
     * gets its listener in setData, so it does nothing until data has loaded.
     */
    private void initView(View view){
        ivParkingDescp=(ImageView)view.findViewById(R.id.iv_parking_descp);
        iv_pile =(SimpleDraweeView)view.findViewById(R.id.iv_pile);
        tvRapidFree=(TextView)view.findViewById(R.id.tv_rapid_free);
        tvRapidSum=(TextView)view.findViewById(R.id.tv_rapid_sum);
        tvSlowFree=(TextView)view.findViewById(R.id.tv_slow_free);
        tvSlowSum=(TextView)view.findViewById(R.id.tv_slow_sum);
        tvAddress=(TextView)view.findViewById(R.id.tv_address);
        tvAddress2=(TextView)view.findViewById(R.id.tv_address2);
        tvDistance=(TextView)view.findViewById(R.id.tv_distance);
        tvChargeFee=(TextView)view.findViewById(R.id.tv_charge);
        tvServiceFee=(TextView)view.findViewById(R.id.tv_service);
        tvParkingFee=(TextView)view.findViewById(R.id.tv_parkingfee);
        tvPayment=(TextView)view.findViewById(R.id.tv_payment);
        tvOpenTime=(TextView)view.findViewById(R.id.tv_opentime);
        tvBeginCharge=(TextView)view.findViewById(R.id.tv_begincharge);
        tvBeginCharge.setOnClickListener(this);
        ivNavigation=(ImageView)view.findViewById(R.id.iv_navigation);
        ivNavigation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The navigation icon is matched through the view's own id, the other two through their
        // resource ids.
        if(v.getId()==ivNavigation.getId()){
            Intent intent=new Intent(getActivity(), NavigationActivity.class);
            // From the user to the pile. The longitude keys carry a "1" in their names; the
            // receiving activity has to read exactly these keys.
            intent.putExtra("latitude_startpoint",getUserLatitude());
            intent.putExtra("longitude1_startpoint",getUserLongitude());
            intent.putExtra("latitude_endpoint",getPileLatitude());
            intent.putExtra("longitude1_endpoint",getPileLongitude());
            mContext.startActivity(intent);
        }else if(v.getId()==R.id.iv_parking_descp){
            Intent intent = new Intent(mContext, DefaultWebViewActivity.class);
            // The page title comes from a string resource and the URL from ApiHelper for
            // R.id.api_h5_parkrate_descp.
            intent.putExtra("title", getString(R.string.pagemenu_parking_descp));
            intent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_parkrate_descp));
            mContext.startActivity(intent);
        }else if(v.getId()==R.id.tv_begincharge){
            Intent intent = new Intent(mContext, ScanCodeActivity.class);
            // Passes type 1 and the strings saved by setData; pileDotId travels as a String, not
            // an int.
            intent.putExtra("type", 1);
            intent.putExtra("address", address);
            intent.putExtra("address2", address2);
            intent.putExtra("charge", charge);
            intent.putExtra("service", service);
            intent.putExtra("opentime", opentime);
            intent.putExtra("pileDotId", pileDotId);

            mContext.startActivity(intent);

        }
    }

    @Override
    public void onFailure(int funcKey, Bundle params, AppException appe) {
        // Only the dialog is closed; no message is shown and the views keep their previous
        // content.
        mContext.closeLoadingProgress();
    }


    @Override
    public void onSuccess(int funcKey, Bundle params, Object data) {
        mContext.closeLoadingProgress();
        // The response is cast to LocationPileDetailEntity; a null result shows a toast and leaves
        // the views as they were.
        LocationPileDetailEntity entity=(LocationPileDetailEntity)data;
        if(entity!=null){
            setData(entity);
        }
        else{
            androidToast("没有数据");
        }

    }

    private void setData(LocationPileDetailEntity entity){

        // Made into a String by concatenation, e.g. 42 becomes "42", for the scan-code extra.
        pileDotId=entity.getPileDotId()+"";

        iv_pile.setImageURI(Uri.parse(entity.getImage()));
        // Free and total counts go into two adjacent views, e.g. 3 free of 8 shows "空闲3/" then
        // "总数8".
        tvRapidFree.setText("空闲"+entity.getFreeQuickNumber()+"/");
        tvRapidSum.setText("总数"+entity.getTotalQuickNumber());

        tvSlowFree.setText("空闲"+entity.getFreeSlowNumber()+"/");
        tvSlowSum.setText("总数"+entity.getTotalSlowNumber());

        tvAddress.setText(entity.getName()+"");
        address=entity.getName();
        tvAddress2.setText(entity.getAddress());
        address2 =entity.getAddress();
        // The distance is shown as returned with "km" appended, e.g. 1.5 becomes "1.5km".
        tvDistance.setText(entity.getDistance()+"km");

        // The shown text and the saved string are built the same way through DoubleUtils.round2
        // plus "元/度". The shown text passes doubleValue(), and the saved one passes the fee object
        // itself.
        tvChargeFee.setText(DoubleUtils.round2(entity.getElectricFee().doubleValue())+"元/度");
        charge=(DoubleUtils.round2(entity.getElectricFee())+"元/度");

        tvServiceFee.setText(DoubleUtils.round2(entity.getServiceFee().doubleValue())+"元/度");
        service=(DoubleUtils.round2(entity.getServiceFee())+"元/度");

        tvParkingFee.setText(entity.getParkingFeeDescp());
        // The parking-description click is enabled only here, once data exists.
        ivParkingDescp.setOnClickListener(this);

        tvPayment.setText("扫码");
        // The shown text and the saved opentime are both "begin~end", built from the two times as
        // returned.
        tvOpenTime.setText(entity.getBeginTime()+"~"+entity.getEndTime());
        opentime=(entity.getBeginTime()+"~"+entity.getEndTime());
    }
}
