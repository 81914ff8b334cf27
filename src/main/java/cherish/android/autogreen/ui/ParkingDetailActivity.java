/*
 * Shows one parking lot's details and offers navigation to it. onCreate reads the lot id and the
 * user's current position from the launching intent and requests the detail through ApiHelper. The
 * result arrives in onSuccess or onFailure, and on success initData fills the views and stores the
 * lot's coordinates. Tapping the distance text starts NavigationActivity with the current position
 * as the start point and the lot as the end point.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ParkingDetailEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.util.UiUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ParkingDetailActivity extends ProgressActivity implements
		DataCallback {
	private SimpleDraweeView ivPile;
	private TextView tvAddress1;
	private TextView tvAddress2;
	private TextView tvDistance;//测距，导航
	private TextView tvParkingFee;//停车费
	private TextView tvDescp;//描述
	private TextView tvOpenTime;
    private int id;
    //当前位置的经纬度
    private double mCurrlatitude;
    private double mCurrlongitude;
    //终点的经纬度(车位位置)
    private double mEndlatitude;
    private double mEndlongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_parkingdetail);
		//加载对应id的停车场信息
		
		Bundle bundle = new Bundle();
		if (this.getIntent() != null) {
			// Missing extras default to 0 for the id and 0.0 for both coordinates.
			id = this.getIntent().getIntExtra("id", 0);
			mCurrlatitude = this.getIntent().getDoubleExtra("latitude", 0);
			mCurrlongitude = this.getIntent().getDoubleExtra("longitude", 0);
			bundle.putInt("id", id);
			bundle.putDouble("longitude", mCurrlongitude);
        	bundle.putDouble("latitude", mCurrlatitude);
			// The request carries the id and current position; its reply comes back to this
			// activity through the DataCallback methods.
			ApiHelper.load(this, R.id.api_parking_detail, bundle, this);
			showLoadingDialog();

		}
	}

	@Override
	protected void initContentView(View view) {
		ivPile = (SimpleDraweeView) view.findViewById(R.id.iv_pile);
		tvAddress1 = (TextView) view.findViewById(R.id.tv_address);
		tvDistance = (TextView) view.findViewById(R.id.tv_distance);
		// The distance text doubles as the navigation button; its clicks reach onClick below.
		tvDistance.setOnClickListener(this);
		tvAddress2 = (TextView) view.findViewById(R.id.tv_address2);
		tvParkingFee = (TextView) view.findViewById(R.id.tv_parkingfee);
		tvDescp = (TextView) view.findViewById(R.id.tv_descp);
		tvOpenTime = (TextView) view.findViewById(R.id.tv_opentime);
		
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.parkingdetail;
	}
	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		// A failed load only dismisses the progress indicator, so the views stay empty and the end
		// point stays at 0.0.
		closeLoadingProgress();
	}

	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		closeLoadingProgress();
		ParkingDetailEntity entity = (ParkingDetailEntity) data;
		if (entity != null) {
			initData(entity);
		}
	}
	
	private void initData(ParkingDetailEntity entity) {
		//设置充电桩图片位势
		float width = UiUtils.getWindowWidth(this);
		// The image is sized to full window width at a 4:3 ratio, e.g. a width of 1080 gives a
		// height of 810.
		float height = width * 0.75f;

		ViewGroup.LayoutParams para = ivPile.getLayoutParams();
		para.width = (int) width;
		para.height = (int) height;
		ivPile.setLayoutParams(para);
		
		ivPile.setImageURI(Uri.parse(entity.getImgUrl()));
		tvAddress1.setText(entity.getName());
		// The distance is passed through DoubleUtils.round1 and shown with a "km" suffix.
		tvDistance.setText(DoubleUtils.round1(entity.getDistance().doubleValue())+"km");
		tvAddress2.setText(entity.getAddress());
		tvParkingFee.setText(entity.getParkingFeeDescp());
		tvOpenTime.setText(entity.getOpenTimeDescp());
		tvDescp.setText(entity.getDescp());
		//停车场所在位置的经纬度(测距，点击测距按钮调用)
		mEndlatitude = entity.getLatitude();
		mEndlongitude = entity.getLongitude();
	}
	/**
	 * 点击测距，导航按钮
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Compared by id so that other clicks handled by the parent class are ignored here.
		if (v.getId() == tvDistance.getId()) {
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("latitude_startpoint", mCurrlatitude);
            // NavigationActivity must read these exact key strings, including the "1" in the
            // longitude keys.
            intent.putExtra("longitude1_startpoint", mCurrlongitude);
            intent.putExtra("latitude_endpoint", mEndlatitude);
            intent.putExtra("longitude1_endpoint", mEndlongitude);
            startActivity(intent);
        }
	}
}
