/*
 * Shows one car's position on an AMap map together with the user's own location. initContentView
 * reads the car point from the intent, converts it from GPS to the map's coordinates and builds
 * the car marker; onCreate then adds that marker and centres on it. The activity is its own
 * LocationSource: when the map activates it, an AMapLocationClient starts and each fix reaches
 * onLocationChanged, which redraws the own and car markers and keeps the camera on the car.
 * Lifecycle calls are forwarded to the MapView.
 */
package cherish.android.autogreen.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PointEntity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordavia.android2.base.ui.ProgressActivity;

public class CarLocalActivity extends ProgressActivity  implements AMapLocationListener,LocationSource {
	private MapView mvMap;
	private AMap aMap;
	/**
	 * Listener the map hands over in activate; fixes passed to it draw the map's own-location
	 * indicator.
	 */
	private LocationSource.OnLocationChangedListener LocationListener;
	private MarkerOptions markerOptions;
	/**
	 * Car position in the map's coordinate system, after the conversion in readCarPoint.
	 */
	private LatLng carLatLng;
	private AMapLocationClient mlocationClient;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_car_local);
		mvMap = (MapView) findViewById(R.id.mv_car_local);
		// The MapView gets onCreate with the saved state before getMap is used.
		mvMap.onCreate(savedInstanceState);
		aMap = mvMap.getMap();

		// Being the location source, with setMyLocationEnabled(true), leads the map to call
		// activate.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);
		aMap.setMapType(AMap.MAP_TYPE_NORMAL);
		// markerOptions and carLatLng must already be set here; this relies on initContentView,
		// which runs readCarPoint, having been called from super.setContentView.
		aMap.addMarker(markerOptions);
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));// 设置中心点
	}
	
    /**
     * 传参
     */
    
	public void readCarPoint(){
		Bundle bl=getIntent().getBundleExtra("bundle");
		PointEntity point = (PointEntity) bl.get("point");
		
		// Concatenating with "" and then parsing accepts getters of any type whose text is a
		// number, e.g. 31.2 or "31.2" both give 31.2.
		double latitude = Double.parseDouble(point.getLatitude() + "");
		double longitude = Double.parseDouble(point.getLongitude()+"");
		carLatLng = new LatLng(latitude, longitude);
		CoordinateConverter coordinateConverter = new CoordinateConverter(mContext);
		// The source is declared as GPS; convert returns the point in the map's system, which
		// replaces the raw value.
		coordinateConverter.from(CoordinateConverter.CoordType.GPS);
		coordinateConverter.coord(carLatLng);
		carLatLng = coordinateConverter.convert();
	}

	@Override
	protected void initContentView(View contentView) {
		readCarPoint();
		// The car marker is draggable and uses the location_car_bg icon; onCreate and every
		// location update reuse it.
		markerOptions = new MarkerOptions();
		markerOptions.position(carLatLng);
		markerOptions.title("工作");
		markerOptions.draggable(true);
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.location_car_bg)));
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// A failed fix carries no position: no own-location marker is placed for it.
		if (aMapLocation.getErrorCode() != 0) {
			return;
		}
		// A new own-position marker is built for each fix.
		MarkerOptions markerOptionsLoca = new MarkerOptions();
		markerOptionsLoca.position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
		markerOptionsLoca.title("定位");
		markerOptionsLoca.draggable(true);
		markerOptionsLoca.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.local_mine)));
		aMap.addMarker(markerOptionsLoca);// 添加定位图标
		aMap.addMarker(markerOptions);// 添加车辆图标
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));// 设置中心点
		LocationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
		
		// clear removes every marker; the own and car markers are then added again and the camera
		// re-centred on the car, so each fix ends with these two.
		aMap.clear();
		aMap.addMarker(markerOptionsLoca);
		aMap.addMarker(markerOptions);
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));	
	}
	
	@Override
	public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
		// Called by the map; stores its listener and starts high-accuracy updates.
		LocationListener = onLocationChangedListener;
		mlocationClient = new AMapLocationClient(this);
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		// 设置定位监听
		mlocationClient.setLocationListener(this);
		// 设置为高精度定位模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// A new location request every 200000 ms, which is 200 s, until deactivate stops it.
		mLocationOption.setInterval(200000);
		// 设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
		// 开始定位，每隔固定时间发起一次定位请求
		mlocationClient.startLocation();
	}
	
	@Override
	public void deactivate() {
		// Destroying the client ends the updates started in activate.
		mlocationClient.onDestroy();
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.car_local;
	}

	@Override
	public void onResume() {
		// Each lifecycle override forwards to mvMap after super, as the AMap MapView expects.
		super.onResume();
		mvMap.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mvMap.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mvMap.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mvMap.onDestroy();
	}
}
