/*
 * Shows turn-by-turn walking navigation on an AMap navigation view between two points passed in
 * the launching intent. onCreate reads the start and end coordinates and attaches the view, with
 * this activity as its listener. Once the navigation engine reports it is ready, a walking route
 * is calculated from the intent's start to its end. Each location update recalculates the route
 * from the new position to the same end point.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;

import cherish.android.autogreen.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;

public class NavigationActivity extends NavigationBaseActivity implements AMapLocationListener{

	NaviLatLng mStartLatlng;
	NaviLatLng mEndLatlng;
	private double mLatitude;
    private double mLongitude;
    private double mDotLatitute;
    private double mDotLongitute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navigation);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navigation view needs the activity's lifecycle calls forwarded to it, starting with
        // this create call.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        if(getIntent() != null){
            // Missing extras default to 0, which gives coordinate 0,0. The keys are read exactly
            // as named, including "longitude1_startpoint" and "longitude1_endpoint".
            mLatitude = getIntent().getDoubleExtra("latitude_startpoint", 0);
            mLongitude = getIntent().getDoubleExtra("longitude1_startpoint", 0);
            mDotLatitute = getIntent().getDoubleExtra("latitude_endpoint", 0);
            mDotLongitute = getIntent().getDoubleExtra("longitude1_endpoint", 0);
            mStartLatlng = new NaviLatLng(mLatitude,  mLongitude);
            mEndLatlng = new NaviLatLng(mDotLatitute,  mDotLongitute);
        }
        mPageName = "导航";
    }

    @Override
	public void onInitNaviSuccess() {
        // Uses the start and end built in onCreate, so this callback relies on onCreate having
        // read the intent first.
        mAMapNavi.calculateWalkRoute(mStartLatlng, mEndLatlng);
	}

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        NaviLatLng newStart = new NaviLatLng();
        newStart.setLatitude(aMapLocation.getLatitude());
        newStart.setLongitude(aMapLocation.getLongitude());
        // The end point stays fixed while the start follows the device's reported position.
        mAMapNavi.calculateWalkRoute(newStart, mEndLatlng);
    }
}
