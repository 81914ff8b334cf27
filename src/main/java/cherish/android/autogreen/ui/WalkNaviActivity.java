/*
 * Runs walking navigation from the device's current position to a point passed in the intent.
 * onCreate reads and converts the destination first, sets up the navigation view, then starts a
 * location client. The first successful fix becomes the start point and triggers a walking route
 * calculation, and a successful calculation starts GPS navigation. The location client keeps
 * running until onDestroy, so later fixes only refresh navStartPoint.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.util.Log;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PointEntity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;

public class WalkNaviActivity extends NavigationBaseActivity implements  AMapLocationListener,
		LocationSource{

	private NaviLatLng navStartPoint;
	private NaviLatLng navEndPoint;
	private AMapLocationClient mlocationClient;
	private LocationSource.OnLocationChangedListener LocationListener;
	private boolean isFirst = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_walk_navi);
		readEndPoint();
		mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
		mAMapNaviView.onCreate(savedInstanceState);
		mAMapNaviView.setAMapNaviViewListener(this);
		getLocation();
		mPageName="步行导航";
	}
	/**
	 * Does nothing when there is no start point; the end point is not checked here.
	 */
	private void Calculate(NaviLatLng nl1, NaviLatLng nl2){
		if (nl1!=null){
			mAMapNavi.calculateWalkRoute(nl1, nl2);
		}
	}
	@Override
	public void onCalculateRouteSuccess() {
		// Reached once the route requested by Calculate is computed; navigation then runs in real
		// GPS mode rather than as a simulation.
		mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
	}

	public void readEndPoint() {
	// Expects a bundle extra named "bundle" holding a PointEntity under "point". The end point is
	// set here before any fix can arrive, because the first fix uses it for the route.
	PointEntity pointEntity = (PointEntity) getIntent().getBundleExtra("bundle").get("point");
	// The coordinates pass through a string before parsing, so whatever numeric type the entity
	// stores becomes a double.
	double lat1 = Double.parseDouble("" + pointEntity.getLatitude());
	double lon1 = Double.parseDouble("" + pointEntity.getLongitude());

	// 将GPS坐标转换为地图坐标
	CoordinateConverter converter = new CoordinateConverter(getApplicationContext());
	converter.from(CoordinateConverter.CoordType.GPS);
	converter.coord(new LatLng(lat1, lon1));
	LatLng desLatLng = converter.convert();
	navEndPoint = new NaviLatLng(desLatLng.latitude,desLatLng.longitude);
	}
	public void getLocation() {
		//初始化定位（需要 Context，不能在字段初始化时创建）
		mlocationClient = new AMapLocationClient(this);
		//初始化定位参数
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		//设置定位监听
		mlocationClient.setLocationListener(this);
		//设置定位模式为高精度模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔,单位毫秒
		mLocationOption.setInterval(100);
		//设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
		mlocationClient.startLocation();
	}
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// This log line runs before the error check, so failed fixes are logged too.
		Log.e("第二",aMapLocation.getLatitude()+"**"+aMapLocation.getLongitude());
		// A failed fix (no position yet) carries no position: it is skipped.
		if (aMapLocation.getErrorCode() != 0) {
			return;
		}
		navStartPoint = new NaviLatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
		// The route is calculated once, from the first good fix.
		if (isFirst){
			Calculate(navStartPoint, navEndPoint);
			isFirst = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时停止定位
		mlocationClient.onDestroy();
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
		// The map's location listener is only stored; nothing here pushes locations to it, and
		// deactivate leaves it in place.
		LocationListener =onLocationChangedListener;
	}

	@Override
	public void deactivate() {

	}
}
