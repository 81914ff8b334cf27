/*
 * Drives the main map screen: an AMap TextureMapView showing rental dots, cars, charging piles or
 * parking spaces, with bottom panels and an order badge laid over it. The first successful
 * location fix starts the initial load. From then on mMapMode, set by firstLoadData and the search
 * methods, decides which list ApiHelper fetches, how markers are drawn and what a marker tap
 * requests. Every ApiHelper reply returns through onSuccess or onFailure, keyed by the request id.
 * Those branches fill the panels and fields such as mDotEntity, mCarId and the red-packet values,
 * which the reservation button in onClick later sends. EventBus events for login, logout, order
 * state and timer ticks keep the order badge, countdown and rapid-reservation button in step with
 * the stored user's order.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.OrderTimerHolder;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.animator.AnimatorHelper;
import cherish.android.autogreen.animator.Priority;
import cherish.android.autogreen.entity.CarEntity;
import cherish.android.autogreen.entity.DotCarPosDetailEntity;
import cherish.android.autogreen.entity.DotEntity;
import cherish.android.autogreen.entity.DotPileDetailEntity;
import cherish.android.autogreen.entity.OrderEntity;
import cherish.android.autogreen.entity.PileChargeStateEntity;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.entity.PoiSearchEntity;
import cherish.android.autogreen.entity.RapidReservationEntity;
import cherish.android.autogreen.entity.RoundAnimation;
import cherish.android.autogreen.entity.SearchDotEntity;
import cherish.android.autogreen.entity.ServerInfoEntity;
import cherish.android.autogreen.entity.UserEntity;
import cherish.android.autogreen.event.CommTotalEvent;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.event.MapRefreshEvent;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.event.OrderTimerTickEvent;
import cherish.android.autogreen.event.PileChargeEvent;
import cherish.android.autogreen.event.PileOrderNoEvent;
import cherish.android.autogreen.event.UnBindServiceEvent;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.service.BlueToothInfoService;
import cherish.android.autogreen.ui.AutoupdateDialogActivity;
import cherish.android.autogreen.ui.CarListActivity;
import cherish.android.autogreen.ui.CarPosListActivity;
import cherish.android.autogreen.ui.DotDetailActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.NavigationActivity;
import cherish.android.autogreen.ui.PaymentActivity;
import cherish.android.autogreen.ui.PileConditionChooseNewActivity;
import cherish.android.autogreen.ui.PileDetailActivity;
import cherish.android.autogreen.ui.PileStartChargeActivity;
import cherish.android.autogreen.ui.RapidReservationActivity;
import cherish.android.autogreen.ui.RemoteControlActivity;
import cherish.android.autogreen.ui.SearchCarPosActivity;
import cherish.android.autogreen.ui.SearchDotActivity;
import cherish.android.autogreen.ui.SearchPileActivity;
import cherish.android.autogreen.ui.adapter.CarFancyCoverFlowAdapter;
import cherish.android.autogreen.ui.adapter.CarFancyCoverFlowItem;
import cherish.android.autogreen.ui.adapter.CarInfoPagerAdapter;
import cherish.android.autogreen.utils.bluetooth.BluetoothHelper;
import cherish.android.autogreen.widget.francyconverflow.FancyCoverFlow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.ProgressFragment;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.util.LogUtils;
import com.tordavia.android2.base.util.SpfUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own API callback, click listener, location source and map listener, so one
 * instance receives every reply, tap and fix. The parent fragment is told about menu changes only
 * when it implements MainLocSubFragCallBack; every call site checks this with instanceof first, so
 * a parent without the interface just gets no menu updates.
 */
public class MainLocSubFragment extends ProgressFragment 
implements DataCallback, View.OnClickListener, LocationSource,
AMapLocationListener,AMap.OnMarkerClickListener,AMap.OnInfoWindowClickListener,AMap.OnMapLoadedListener,AMap.InfoWindowAdapter,ViewPager.OnPageChangeListener,AMap.OnMarkerDragListener,AMap.OnCameraChangeListener,AMap.OnMapClickListener{
	
	
    /**
     * Monitor for mDotEntity. The api_location_dot branch of onSuccess writes it and getInfoWindow
     * reads it, and both do so inside synchronized blocks on this object.
     */
    private Object lock = new Object();
    private ImageView ivCarBg,ivRedPack;
    private View ivMiddleRedPacket;
	private TextureMapView mapView;
	private AMap aMap;
	private UiSettings mUiSettings;
	/**
	 * Cleared after the first successful fix, so firstLoadData and loadPileChargeState run once
	 * per fragment instance and not on every location update.
	 */
	private boolean isFirstLoc = true;
	/**
	 * Handed over by the map in activate and cleared in deactivate. onLocationChanged forwards
	 * fixes to the map's location layer only while this is non-null.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Last successful fix. Both stay 0.0 until the first fix arrives, yet every list request,
	 * reservation request and navigation start point reads them.
	 */
	private double mLatitude, mLongitude;
	/**
	 * Destination for the navigation buttons. setDotDetailData, pileDetail and carPosDetail each
	 * overwrite it with the coordinates of whatever was opened last.
	 */
	private double mDotLatitude, mDotLongitude;
	private List<DotEntity> mDotList;
	/**
	 * Marker of the last tap. The api_location_dot reply calls showInfoWindow on it, and the
	 * ll_info click reads its DotEntity, so it must hold a dot marker at those points.
	 */
	private Marker mCurrentMarker;
	
	/**
	 * Mirrors whether the parent's outer menu is open. clickChoose flips it, and every path that
	 * hides the menu resets it to false so the next clickChoose opens the menu again.
	 */
	private boolean mChoose = false;
	private int mShowList = 0;
	/**
	 * Callbacks the parent fragment may implement: the title text of the drop-down menu and
	 * showing or hiding the outer menu.
	 */
	public interface MainLocSubFragCallBack
	{
		public void menuString(String  s);
		
		public void showOuterMenu();
		
		public void hideOuterMenu();
	}
	/**
	 * Display mode: 1 all dots, 2 cars, 3 piles, 4 parking, and 0 before any list has been
	 * requested. getInfoWindow builds a window only in mode 1, and refreshMap sends no request for
	 * 0.
	 */
	private int mMapMode = 0;
	/**
	 * Id of the dot found for the last tap in modes other than 2 and 3. The car, pile and parking
	 * rows of the dot window send it as dotId.
	 */
	private int mWhichDotIdChoose = 0;
	/**
	 * Markers made by addDotMarkersToMap. They are kept so that the next redraw can remove exactly
	 * these, and so that a search result can find a marker by entity id and replay its tap.
	 */
	private List<Marker> mDotMarkerList = new ArrayList<Marker>();
	private List<Marker> mCarMarkerList = new ArrayList<Marker>();
	private List<Marker> mPileMarkerList = new ArrayList<Marker>();
	/**
	 * Selects what the bottom button requests. True sends a rapid reservation near the user's
	 * position; false reserves the car in mCarId. clearViewExceptDropDownMenu and the cover tap
	 * both reset it to true.
	 */
	private boolean mIsRapidReservation = true;
	
	/**
	 * Red-packet flag and money of the car currently shown. They are copied from the car entity
	 * whenever a car is displayed or selected, and sent with a normal reservation. The flag starts
	 * at 1 and the money at 0.
	 */
	private int mCarRedPacket = 1;
	private float mCarRedPacketMoney = 0;
	//pile
	private Double mLatitude_pile, mLongitude_pile;
	private TextView tvDetail,tvCommentNum;
	private View rootView;
	private ImageView iv_position,iv_refresh;
	private RelativeLayout rel_position;
	private TextView tv_companyCarDetails;
	private View llCarPos,llComment,llPileFree,llPayment,llCarPosNavigation,llcarDetail;
	private View llParking,llCharge,llDetail,llSaleDescp,llPileNavigation,llMiddle;
	private View rlTop,rlCarInfo,divider,ll_carinfo_pricedescp,viewCover,flPileChargeState,llDetailComment;
	private View viewLabel;
	private TextView tvRapid,tvState,flagIsOnlyForBusiness,tvMiddleTitle;
	private View rlRapid,flState;
	private ImageView ivState,ivParkingDescp,ivCancel,ivPileIcon,ivCarPosIcon;
	private TextView tvDotAddress,tvDistance,tvCharge,tvService,tvParking,tvParkingFreeNum,tvParkingSum,tvDistanceCarpos;
	private SimpleDraweeView ivMiddle;
	private ImageView ivDefault1,ivDefault2,ivCarIcon;
	private TextView tvRapidFreeNum,tvRapidFreeSum,tvSlowFreeNum,tvSlowFreeSum,tvPayment;
	private ViewPager viewPager;
	private List<View> views;
	private CarFancyCoverFlowAdapter mMyFancyCoverFlowAdapter;
	private FancyCoverFlow mfancyCoverFlow;
	private DotEntity mDotEntity;
	private List<CarEntity> mCarInfoList;
	/**
	 * Id of the car currently shown or selected. It stays 0 until a car panel has been filled and
	 * is sent as the reservation's id.
	 */
	private int mCarId = 0;
	/**
	 * Comment count for the last pile dot. The pile reply sets it, CommTotalEvent updates it, and
	 * it is passed on to the pile screens.
	 */
	private Integer mCommentNumber = 0;
	private PileChargeStateEntity mPileChargeStateEntity;
	private String mModeDescp;
	
	private int mPileDotId;
	/**
	 * True after a car marker tap. That tap shows one car in a fixed middle view, so
	 * onPageSelected must not overwrite the fields from mCarInfoList.
	 */
	private boolean isOneCar = false;
	private TextView tvNum;
	
	private boolean recenterOnLoad = true;
	/**
	 * Set from the tapped dot's getNo_car in onMarkerClick, and to 1 by the search methods and the
	 * list button. isUsingSupport treats only the value 2, on a dot with zero cars, as booking
	 * without a specific car.
	 */
	private int mSupportBeforehandOrder = 0;
	/**
	 * Search mode used by the reservation click: 0 all dots, 1 cars, 2 piles, 3 parking. Only 0
	 * sends a real dot_id; any other value sends -1 with the chosen car id.
	 */
	private int searchIndex = 0;
	
	//dot detail
	private View llLocationDotDetail;
	private TextView tvDotDetailAddress, tvDotDetailDistance, tvDotDetailCarNum, tvDotDetailPileNum, tvDotDetailCarPosNum, tvDotDetailDotDesc;
	private View viewDotDetailInfo, viewDotDetailCar, viewDotDetailPile, viewDotDetailCarPos;

	/**
	 * Registers for EventBus here and unregisters in onDestroy, so subscriptions last the whole
	 * fragment lifetime, not only while the view is shown.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	
	/**
	 * Order matters here. The content view and its child views are looked up first, because the
	 * map listeners, the location callbacks and showOrder all write to fields such as rlRapid and
	 * flState.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		super.setContentView(R.layout.frag_location_dots);
		super.setContentShown(true);
		initUI(super.getContentView());
		initDotBelowDetail(super.getContentView());
		
		// The SDK map view needs its lifecycle forwarded: onCreate here with the saved state, then
		// onResume, onPause, onSaveInstanceState and onDestroy in the matching fragment callbacks.
		mapView =  (TextureMapView)super.getContentView().findViewById(R.id.map);
		mapView.getMap().setOnMapClickListener(this);
		
		mapView.onCreate(savedInstanceState);
		// aMap is set up only once per fragment instance. setMapUISetting enables the my-location
		// layer, which makes the map call activate and start locating, so the first fix, and with
		// it the first data load, follows from this block.
		if (aMap == null) {
			aMap = mapView.getMap();
			setMapUISetting();
			setMapLocation();
			setUpMap();
		}
		
		// Map taps close the info window and panels and the outer menu. In car mode they also hide
		// the bottom button, because that mode shows it only together with a car panel.
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			
			@Override
			public void onMapClick(LatLng latLng) {
				clearView();
				if(mMapMode == 2)
				rlRapid.setVisibility(View.GONE);
			}
		});
		
		// Only a logged-in user has stored order data; otherwise the badge keeps its layout
		// default until a LoginEvent arrives.
		if (SecurityHelper.isLogin())
			showOrder();
		
		// Asks the server for its version on every creation. The api_version reply compares it
		// with the installed versionName and may open the update dialog.
		loadUpdateDialog();
	}
	
	/**
	 * Sends type 1 with the version request. The loading dialog opened here is closed by
	 * onSuccess, or by onFailure for any key other than api_config.
	 */
	private void loadUpdateDialog() {
		mContext.showLoadingDialog();
		Bundle pars = new Bundle();
		pars.putInt("type", 1);
		ApiHelper.load(mContext, R.id.api_version, pars, this);
	}
	
	/**
	 * Full reset: the same as clearViewExceptDropDownMenu, plus closing the parent's outer menu
	 * and marking it closed.
	 */
	private void clearView() {
		clearViewExceptDropDownMenu();
		
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();

		mChoose = false;
	}
	
	/**
	 * Closes the current info window and both bottom panels, and puts the bottom button back into
	 * rapid-reservation mode. It leaves the parent's menu alone, which is what clickChoose needs.
	 */
	private void clearViewExceptDropDownMenu() {
		
		if(mCurrentMarker!=null)
		mCurrentMarker.hideInfoWindow();
		
		rlTop.setVisibility(View.GONE);
		rlCarInfo.setVisibility(View.GONE);
		tvRapid.setText(getResources().getString(R.string.location_rapid_reservation));
		mIsRapidReservation = true;
		// llSaleDescp stays null until a car panel has been filled by carDetail, tappedCarDetail,
		// carDetailFake or a coverflow selection, hence the check.
		if (llSaleDescp != null)
			llSaleDescp.setVisibility(View.GONE);
	}
	
    /**
     * A successful login refreshes the badge from the freshly stored user data; failed logins
     * change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
    	if (event.isSuccess()) {
    		showOrder();
    	}
    }
    
	/**
	 * Order states 1, 2, 3 and 7 count as an open order, which shows the badge and hides the rapid
	 * button. A missing order or any other state resets the screen instead: the countdown is
	 * cancelled, the rapid button returns, the badge loses its click handler and is hidden, an
	 * UnBindServiceEvent is posted and the Bluetooth helper is destroyed.
	 */
	private void showOrder() {
		OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
		// For example, state 4 takes the reset branch and returns, while state 7 falls through and
		// shows the badge with the state_wait_pay icon.
		if (orderEntity == null
				|| (orderEntity.getState().intValue() != 1 && orderEntity.getState().intValue() != 2 && orderEntity.getState().intValue() !=3 && orderEntity.getState().intValue() !=7 )) {
			OrderTimerHolder.cancel();
			rlRapid.setVisibility(View.VISIBLE);
			flState.setOnClickListener(null);
			flState.setVisibility(View.GONE);
			// This fragment also subscribes to UnBindServiceEvent, so posting it clears
			// BlueToothInfoService.bIsRolling as well as reaching any other subscriber.
			EventBus.getDefault().post(new UnBindServiceEvent());
			if (BluetoothHelper.getInstance(mContext) != null) {
				BluetoothHelper.getInstance(mContext).onDestroy();
			}
			return;
		}
		// Id and plate are kept on the fragment from the stored order each time the badge is
		// shown.
		orderId = orderEntity.getId();
		carNum = orderEntity.getCarNum();
		rlRapid.setVisibility(View.GONE);
		tvState.setVisibility(View.GONE);
		flState.setVisibility(View.VISIBLE);

		// The badge is clickable only while an order is open; onClick then routes states 1 and 2
		// to remote control and states 3 and 7 to payment.
		flState.setOnClickListener(this);

		// Only state 1 shows the countdown text; states 2, 3 and 7 only change the badge icon and
		// leave tvState hidden.
		if (orderEntity.getState().intValue() == 1) {
			ivState.setImageResource(R.drawable.state_preorder);
			tvState.setVisibility(View.VISIBLE);
			// Order type 3 starts the countdown at once. Other types start it only when a plate
			// has been assigned, meaning it is not empty and not the placeholder 待定; otherwise the
			// label shows 调度中 and no timer runs.
			if(orderEntity.getOrderType() == 3 )
			{
				OrderTimerHolder.start(orderEntity.getId(), orderEntity.getSecondsRemain());
			}
			else
			{
				if(TextUtils.isEmpty(orderEntity.getCarNum()) || "待定".equals(orderEntity.getCarNum()))
				{
					tvState.setText("调度中");
				}
				else
				OrderTimerHolder.start(orderEntity.getId(), orderEntity.getSecondsRemain());
			}
		} else if (orderEntity.getState().intValue() == 2) {
			ivState.setImageResource(R.drawable.state_renting);
		}
		else if (orderEntity.getState().intValue() == 3) {
			ivState.setImageResource(R.drawable.state_wait_pay);
		}
		else if (orderEntity.getState().intValue() == 7) {
			ivState.setImageResource(R.drawable.state_wait_pay);
		}
	}
	
	/**
	 * Hides the rapid button whenever any order is stored, whatever its state. Callers wrap it in
	 * try/catch, so an exception while reading the stored user is swallowed there.
	 */
	private void hideRapidIfOrder()
	{
		OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
		if (orderEntity != null) {
		rlRapid.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Event states 1 to 3 re-read the stored order. State 2 stops the countdown first. States 4
	 * and 10 end the order: it is dropped from the user's data (a cancelled or timed-out one
	 * would otherwise keep hiding the rapid button) and the badge and Bluetooth are torn down.
	 * State -1 only switches the text to dispatching.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderStateChangeEvent event) {
		if (event.getState() == 1) {
			showOrder();
		} else if (event.getState() == 2) {
			OrderTimerHolder.cancel();
			showOrder();
		} else if(event.getState() == 3){
			showOrder();
		} else if (event.getState() == 10 || event.getState() == 4) {
			SecurityHelper.findUserData().getUser().setOrder(null);
			rlRapid.setVisibility(View.VISIBLE);
			flState.setOnClickListener(null);
			flState.setVisibility(View.GONE);
			OrderTimerHolder.cancel();
			
			if (BluetoothHelper.getInstance(mContext) != null) {
				BluetoothHelper.getInstance(mContext).onDestroy();
			}
		} else if(event.getState() == -1){
			tvState.setText("调度中");
		}
    }

	/**
	 * Logout performs the same badge and Bluetooth teardown as an ended order, but neither clears
	 * the stored order nor posts UnBindServiceEvent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
		OrderTimerHolder.cancel();
		rlRapid.setVisibility(View.VISIBLE);
		flState.setOnClickListener(null);
		flState.setVisibility(View.GONE);
		
		if (BluetoothHelper.getInstance(mContext) != null) {
			BluetoothHelper.getInstance(mContext).onDestroy();
		}
    }
	
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileChargeEvent event) {
		
    }
	
	/**
	 * Shows the remaining time as minutes and two-digit seconds. A type-3 order still waiting for
	 * a plate (empty or 待定) shows 调度中 instead and skips the countdown text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimerTickEvent event) {
		OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
		if(orderEntity!=null&&orderEntity.getOrderType() == 3){
			if(TextUtils.isEmpty(orderEntity.getCarNum()) || "待定".equals(orderEntity.getCarNum()))
			{
				tvState.setText("调度中");
				return;
			}
		}
			// Minutes are not limited: 125 seconds gives 2:05, 600 gives 10:00 and 3725 gives
			// 62:05.
			int minute = event.getSecond() / 60;
			int second = event.getSecond() % 60;
			String strSecond;
			if (second < 10)
				strSecond = "0" + second;
			else
				strSecond = "" + second;
			
			tvState.setText(minute + ":" + strSecond);
    }
	
	/**
	 * Clears the static flag on BlueToothInfoService. This fragment posts the event itself from
	 * showOrder when no order is open.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnBindServiceEvent event) {
		 BlueToothInfoService.bIsRolling = false;
    }
	
	/**
	 * Makes this fragment the map's location source and picks the SDK's locate mode.
	 * setMapUISetting sets the same source again, so the last of these calls is the one in effect.
	 */
	private void setMapLocation(){
		aMap.setLocationSource(this);// 设置定位监听
		aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位模式

	}
	
	/**
	 * Routes the map's load, marker tap, info window, drag and camera callbacks to this fragment.
	 * As the InfoWindowAdapter, getInfoWindow decides the window content for every marker.
	 */
	private void setUpMap() {
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMarkerDragListener(this);
		aMap.setOnCameraChangeListener(this);
		
		
	}
	
	/**
	 * Turns off the zoom buttons, rotate gestures and compass, and keeps the scale bar and zoom
	 * gestures. The my-location dot uses the local_mine icon with a thin black ring.
	 */
	private void setMapUISetting()
	{
		mUiSettings = aMap.getUiSettings();
		mUiSettings.setZoomControlsEnabled(false);//缩放按钮
		mUiSettings.setRotateGesturesEnabled(false);
		mUiSettings.setCompassEnabled(false);
		mUiSettings.setScaleControlsEnabled(true);//缩放比例尺
		mUiSettings.setZoomGesturesEnabled(true);//移动和缩放地图的手势。true 支持  false 不支持
		mUiSettings.setZoomPosition(0);
		
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.local_mine));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		// Turning the location layer on is what leads the map to call activate and start the
		// location client.
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		
	}
    
	/**
	 * When the located city equals the literal on this line, the map opens in car mode (2) with
	 * the car list, searched as searchCarDots does (index 1: a chosen car is booked without a dot).
	 * Every other city opens on all dots (mode 1).
	 */
	public void firstLoadData() {
		// Picks the first data set by the city the location helper reports. The bundle stays empty
		// for the car request and carries type 1 for the all-dots request.
		Bundle bundle = new Bundle();
		// The loading dialog is closed by the matching reply in onSuccess or by onFailure.
		mContext.showLoadingDialog();
		if("汕头市".equals(LocationHelper.getInstance().getCityName()))
		{
			// The mode and search index are set right after the request is sent. The reply is
			// delivered through onSuccess, whose car branch does not read them, while later taps
			// and the reservation click do.
			ApiHelper.load(getActivity(), R.id.api_dot_car, bundle, this);
			mMapMode = 2;
			searchIndex = 1;
		}
		else
		{
		bundle.putInt("type", 1);
		ApiHelper.load(getActivity(), R.id.api_location_all, bundle, this);
		mMapMode = 1;
		}
	}
	
	/**
	 * Shows the pile-charging badge only for a stored charge order number. An empty preference or
	 * a logged-out user hides it at once; otherwise the api_pile_charge_state reply shows it when
	 * the status is 1.
	 */
	public void loadPileChargeState() {
		String chargeOrderNo = SpfUtils.getPreference(getActivity(), "chargeOrderNo");
		if (TextUtils.isEmpty(chargeOrderNo))
			flPileChargeState.setVisibility(View.GONE);
		else if (SecurityHelper.isLogin()) {
			Bundle bundle = new Bundle();
			bundle.putString("chargeOrderNo", chargeOrderNo);
			bundle.putInt("userId", SecurityHelper.findUserData().getUser().getId());
			ApiHelper.load(mContext, R.id.api_pile_charge_state, bundle, this);
		}
		else
			flPileChargeState.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	
	/**
	 * Releases the map view, drops the EventBus subscriptions and destroys the Bluetooth helper if
	 * one exists.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		EventBus.getDefault().unregister(this);
		if (BluetoothHelper.getInstance(mContext) != null) {
			BluetoothHelper.getInstance(mContext).onDestroy();
		}
	}
	
	/**
	 * An api_config failure only shows a toast and leaves the loading progress open. Every other
	 * failure closes the progress and stops the refresh spinner, so the map keeps its old markers.
	 */
	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		if (funcKey == R.id.api_config) {
			androidToast(R.string.switch_city_failed);
		}
		else {
			mContext.closeLoadingProgress();
			stopRotate();
		}
	}
	
	/**
	 * Every reply first closes the loading progress, then dispatches on the request id. The casts
	 * of data assume each id returns the entity type the branch expects.
	 */
	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		mContext.closeLoadingProgress();

		// A rapid reservation opens the reservation screen in normal mode with the server's entity
		// and its dot id.
		if (funcKey == R.id.api_location_rapid_reservation) {
			Intent intent = new Intent(mContext,RapidReservationActivity.class);
			intent.putExtra("type", RapidReservationActivity.TYPE_NORMAL);
			intent.putExtra("entity", (RapidReservationEntity) data);
			intent.putExtra("dot_id",((RapidReservationEntity) data).getDot_id());
			mContext.startActivity(intent);

		}
		else if (funcKey == R.id.api_location_carlist_item_reservation) {
			// A reservation of a chosen car or dot opens the same screen. The no-car type is used
			// when a dot is loaded and isUsingSupport holds; otherwise normal mode also carries
			// the red-packet flag and money of the selected car.
			Intent intent = new Intent(mContext,RapidReservationActivity.class);
			// The null check comes first because isUsingSupport dereferences mDotEntity.
			if (mDotEntity!=null&&isUsingSupport()) {
				intent.putExtra("type", RapidReservationActivity.TYPE_NO_CAR_ORDER);
			}
			else {
				intent.putExtra("type", RapidReservationActivity.TYPE_NORMAL);
				intent.putExtra("red_packet", mCarRedPacket);
				intent.putExtra("money", mCarRedPacketMoney);
			}
			intent.putExtra("entity", (RapidReservationEntity) data);
			intent.putExtra("dot_id",((RapidReservationEntity) data).getDot_id());
			mContext.startActivity(intent);
		}
		else if (funcKey == R.id.api_location_all) {
			// The type is read from the callback bundle. The all-dots requests put 1, and the
			// parking requests put 4, into theirs, and addDotMarkersToMap styles and tags the
			// markers by it.
			int type = bundle.getInt("type");
			mDotList = (List<DotEntity>) data;
			
			// Each list reply recenters through moveToMyLocation. That is skipped once after a manual
			// refresh, and the spinner is stopped before the markers are redrawn.
			moveToMyLocation();
			
			stopRotate();

			addDotMarkersToMap(mDotList, type);
		}
		else if (funcKey == R.id.api_dot_car) {
			
			// The car list is kept so that later page and coverflow selections can read car
			// details by position.
			mCarInfoList = (List<CarEntity>)data;
			
			moveToMyLocation();
			
			stopRotate();

			// GPS2Amap converts the car entities in place, so mCarInfoList holds the converted
			// coordinates too. The markers go in with type 2.
			addCarMarkersToMap(GPS2Amap(mCarInfoList), 2);
		}
		else if (funcKey == R.id.api_pile_charge_all_list) {
			
			// Piles go through the pile-specific marker builder with type 3; the list itself is
			// not stored.
			List<PileLocationEntity> pileList = (List<PileLocationEntity>) data;
			
			moveToMyLocation();
			
			stopRotate();

			addPileMarkersToMap(pileList, 3);
		}
		else if (funcKey == R.id.api_location_dot) {
			// The detail is stored under lock before the window is shown, so getInfoWindow, which
			// compares ids, finds the dot that was just loaded.
			synchronized (lock) {
				mDotEntity = (DotEntity) data;
			}
			// llLocationDotDetail is assigned only in initDotDetailView, which is reached through
			// getInfoWindow and render for this marker.
			mCurrentMarker.showInfoWindow();
			llLocationDotDetail.setVisibility(View.VISIBLE);
		}
		else if (funcKey == R.id.api_location_car) {
			// The reply replaces mCarInfoList, which the coverflow selection listener and
			// onPageSelected index by position.
			mCarInfoList = (List<CarEntity>)data;
			
			// With no-car booking in force, placeholder car text is shown whatever the list holds.
			// Otherwise an empty list only raises the occupied toast, and a non-empty one swaps
			// the single middle view for the coverflow.
			if(isUsingSupport())
			{
				carDetailFake();
				setCarSlideFake();
			}
			else
			{
				if(mCarInfoList == null || mCarInfoList.size() == 0)
				{
					androidToast("当前车辆已被占用");
				}
				else
				{
					llMiddle.setVisibility(View.GONE);
					mfancyCoverFlow.setVisibility(View.VISIBLE);
					carDetail(mCarInfoList);
					setCarSlide(mCarInfoList);
				}
			}
		}
		else if (funcKey == R.id.api_location_piles) {
			// A null pile reply is ignored, so the previous pile panel values stay as they were.
			if(data != null){
				DotPileDetailEntity entity = (DotPileDetailEntity)data;
				pileDetail(entity);
				mCommentNumber = entity.getCommentNumber();
				mLatitude_pile = entity.getLatitude();
				mLongitude_pile = entity.getLongitude();
			}
		}
		else if (funcKey == R.id.api_location_carpos) {
			// The cast comes before the null check, which is harmless because a cast of null
			// yields null.
			DotCarPosDetailEntity entity = (DotCarPosDetailEntity)data;
			if(data != null){
				carPosDetail(entity);

			}
		}
		
		else if (funcKey == R.id.api_version) {
			// The update dialog opens only when isVersionUpgrade finds the server version newer
			// than the installed versionName.
			ServerInfoEntity serverInfo = (ServerInfoEntity) data;
			
			if (isVersionUpgrade(getApkVersion(mContext), serverInfo.getVersion())) {
				Intent intent = new Intent(mContext, AutoupdateDialogActivity.class);
				intent.putExtra("data", serverInfo);
				startActivity(intent);
			} 
		}
		else if (funcKey == R.id.api_dot_click) {
			
		}
		else if (R.id.api_pile_charge_state == funcKey) {
			mPileChargeStateEntity = (PileChargeStateEntity) data;
			// Status 1 shows the pile-charging badge; any other status hides it.
			if (mPileChargeStateEntity.getStatus().intValue() ==1)
				flPileChargeState.setVisibility(View.VISIBLE);
			else
				flPileChargeState.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Slides in the top panel in parking layout: the car panel and rapid button are hidden, and
	 * the parking rows shown. Free and total counts read, for example, 空闲3/ and 总数10. The parking
	 * description icon is hidden and made unclickable, and the dot coordinates become the
	 * navigation target.
	 */
	private void carPosDetail(DotCarPosDetailEntity entity) {
		rlTop.setVisibility(View.VISIBLE);
		AnimatorHelper.play(
				YoYo.with(Techniques.SlideInUp).duration(300),
				rlTop, Priority.Basic);
	
		rlCarInfo.setVisibility(View.GONE);
		rlRapid.setVisibility(View.GONE);
		
		llDetailComment.setVisibility(View.INVISIBLE);
		llPayment.setVisibility(View.GONE);
		llCarPos.setVisibility(View.VISIBLE);
		llPileFree.setVisibility(View.GONE);
		llCharge.setVisibility(View.GONE);
		llCharge.setVisibility(View.GONE);
		tvDotAddress.setText(entity.getName());
		tvParkingFreeNum.setText("空闲"+entity.getFreeSpaceNumber()+"/");
		tvParkingSum.setText("总数"+entity.getTotalSpaceNumber());
		tvDistanceCarpos.setText(DoubleUtils.round1(entity.getDistance().floatValue())+"km");
		tvParking.setText(entity.getParkingFeeDescp());

		ivParkingDescp.setOnClickListener(null);
		ivParkingDescp.setVisibility(View.GONE);
		mDotLatitude = entity.getLatitude();
		mDotLongitude = entity.getLongitude();
	}
	
	/**
	 * Slides in the top panel in pile layout, with quick and slow charger counts, fees, a scan
	 * button and detail and comment links. A null count keeps the label without a number; for
	 * example, a null free-quick count shows 空闲/.
	 */
	private void pileDetail(DotPileDetailEntity entity) {
		
		rlTop.setVisibility(View.VISIBLE);
		AnimatorHelper.play(
				YoYo.with(Techniques.SlideInUp).duration(300),
				rlTop, Priority.Basic);
		
		rlCarInfo.setVisibility(View.GONE);
		rlRapid.setVisibility(View.GONE);
		llCarPos.setVisibility(View.GONE);
		llPileFree.setVisibility(View.VISIBLE);
		llCharge.setVisibility(View.VISIBLE);
		llCharge.setVisibility(View.VISIBLE);
		llPayment.setVisibility(View.VISIBLE);
		tvPayment.setText("扫码");
		llDetailComment.setVisibility(View.VISIBLE);
		tvDotAddress.setText(entity.getDotName());
		
		if(entity.getFreeQuickNumber() == null){
			tvRapidFreeNum.setText("空闲/");
		}else{
		tvRapidFreeNum.setText("空闲"+entity.getFreeQuickNumber()+"/");
		}
		if(entity.getTotalQuickNumber() == null){
			tvRapidFreeSum.setText("总数");
			
		}else{
		tvRapidFreeSum.setText("总数"+entity.getTotalQuickNumber());
		}
		if(entity.getFreeSlowNumber() == null){
			tvSlowFreeNum.setText("空闲/");
		}else{
		tvSlowFreeNum.setText("空闲"+entity.getFreeSlowNumber()+"/");
		}
		if(entity.getTotalSlowNumber() == null){
			tvSlowFreeSum.setText("总数");
		}else{
		tvSlowFreeSum.setText("总数"+entity.getTotalSlowNumber());
		}
		
		// One try covers all four texts. If getDistance returns null, doubleValue throws, and
		// distance, charge, service and parking keep their previous values.
		try{
			tvDistance.setText(DoubleUtils.round1(entity.getDistance().doubleValue()) + "km");
			tvCharge.setText(entity.getElectricFee()+"元/度");
			tvService.setText(entity.getServiceFee()+"元/度");
			tvParking.setText(""+entity.getParkingFee());
		}catch(Exception e){
		
		}
		// The parking description icon gets the click listener but stays hidden.
		ivParkingDescp.setOnClickListener(this);
		ivParkingDescp.setVisibility(View.GONE);
		// The pile dot id and coordinates feed the detail, comment and navigation buttons.
		mPileDotId = entity.getPileDotId();
		tvCommentNum.setText("("+entity.getCommentNumber()+")");
		mDotLatitude = entity.getLatitude();
		mDotLongitude = entity.getLongitude();
	}
	
	/**
	 * Fills the dot info window from the loaded dot and sets which of its car, pile and parking
	 * rows react to taps. Null coordinates become 0 for navigation.
	 */
	private void setDotDetailData(DotEntity entity) {
		tvDotDetailAddress.setText(entity.getAddress());
		tvDotDetailDistance.setText(entity.getDistance() + "km");
		
		// A dot with no cars that supports booking without one shows × 1 in green and stays
		// tappable. With no cars and no such support it shows × 0 in grey and the tap is removed.
		int carNum = entity.getCarNumber();
		if (carNum == 0 && entity.supportNoCar())
			carNum = 1;
		tvDotDetailCarNum.setText(" × " + carNum);
		// Parking type 3 shows the dot description, indented with spaces, together with its
		// divider; any other type hides both.
		if (entity.getParkingType().equals("3")) {
			tvDotDetailDotDesc.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			tvDotDetailDotDesc.setText("    " + entity.getDotDesc());
		} else {
			tvDotDetailDotDesc.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}
		
		// Dot state 2 shows the business-only flag.
		if ("2".equals(entity.getDotState()))
			flagIsOnlyForBusiness.setVisibility(View.VISIBLE);
		else
			flagIsOnlyForBusiness.setVisibility(View.GONE);
		
		if (entity.getCarNumber() == 0 && entity.supportNoCar()) {
			tvDotDetailCarNum.setTextColor(getActivity().getResources().getColor(R.color.deep_green));
			ivCarIcon.setImageResource(R.drawable.dot_detail_car);
			viewDotDetailCar.setOnClickListener(this);
		} else if (entity.getCarNumber() == 0 && !entity.supportNoCar()) {
			tvDotDetailCarNum.setTextColor(getActivity().getResources().getColor(R.color.carlist_address));
			ivCarIcon.setImageResource(R.drawable.dot_detail_car_no);
			viewDotDetailCar.setOnClickListener(null);
		} else {
			tvDotDetailCarNum.setTextColor(getActivity().getResources().getColor(R.color.deep_green));
			ivCarIcon.setImageResource(R.drawable.dot_detail_car);
			viewDotDetailCar.setOnClickListener(this);
		}
		
		// A parking or pile count of 0 greys the number, swaps in the _no icon and removes the
		// row's tap; any other count keeps it tappable.
		tvDotDetailCarPosNum.setText(" × " + entity.getSpaceNumber());
		if (entity.getSpaceNumber() == 0) {
			tvDotDetailCarPosNum.setTextColor(getActivity().getResources().getColor(R.color.carlist_address));
			ivCarPosIcon.setImageResource(R.drawable.dot_detail_carpos_no);
			viewDotDetailCarPos.setOnClickListener(null);
		} else {
			tvDotDetailCarPosNum.setTextColor(getActivity().getResources().getColor(R.color.deep_green));
			ivCarPosIcon.setImageResource(R.drawable.dot_detail_carpos);
			viewDotDetailCarPos.setOnClickListener(this);
		}
		
		tvDotDetailPileNum.setText(" × " + entity.getPileNumber());
		if (entity.getPileNumber() == 0) {
			tvDotDetailPileNum.setTextColor(getActivity().getResources().getColor(R.color.carlist_address));
			ivPileIcon.setImageResource(R.drawable.dot_detail_pile_no);
			viewDotDetailPile.setOnClickListener(null);
		} else {
			tvDotDetailPileNum.setTextColor(getActivity().getResources().getColor(R.color.deep_green));
			ivPileIcon.setImageResource(R.drawable.dot_detail_pile);
			viewDotDetailPile.setOnClickListener(this);
		}
		
		mDotLatitude = entity.getLatitude() == null ? 0 : entity.getLatitude();
		mDotLongitude = entity.getLongitude() == null ? 0 : entity.getLongitude();
	}
	
	/**
	 * Handles taps for the many views that register this fragment, matched by view id. Ids taken
	 * from fields, such as llDetail and viewCover, are read at tap time.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// The badge opens remote control for states 1 and 2 and payment for states 3 and 7. Other
		// states, or no stored order, do nothing.
		if (id == R.id.fl_order_state) {
			SecurityHelper.getInstance();
			OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
			if (orderEntity != null) {
				if (orderEntity.getState().intValue() == 1 || orderEntity.getState().intValue() == 2) {
					Intent intent = new Intent(mContext, RemoteControlActivity.class);
					intent.putExtra("orderId", orderEntity.getId().intValue());
					intent.putExtra("state", orderEntity.getState().intValue());
					startActivity(intent);
				} else if (orderEntity.getState().intValue() == 3) {
					Intent intent = new Intent(mContext,
							PaymentActivity.class);
					intent.putExtra("orderId", orderEntity.getId().intValue());
					startActivity(intent);	
				}else if (orderEntity.getState().intValue() == 7) {
					Intent intent = new Intent(mContext,
							PaymentActivity.class);
					intent.putExtra("orderId", orderEntity.getId().intValue());
					startActivity(intent);	
				}
			}
		}else if (R.id.rl_bottom_rapid == id) {
			// The bottom button first closes the cover and the outer menu. A logged-out user is
			// sent to the login screen instead of a request being made.
			viewCover.setVisibility(View.GONE);
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
			mChoose = false;
			if (SecurityHelper.isLogin()) {
				
				// The flag must be read before clearView at the end of this branch, which resets
				// it to true.
				if(mIsRapidReservation) {
					Bundle pars = new Bundle();
					pars.putDouble("longitude", mLongitude);
					pars.putDouble("latitude", mLatitude);
					pars.putDouble("money", 0);
					ApiHelper.load(mContext, R.id.api_location_rapid_reservation, pars, this);
				} else {
					Bundle pars = new Bundle();
					// In all-dots mode, no-car booking sends id -1 with the dot id, and otherwise
					// the chosen car with its dot. The other modes send dot_id -1. For example,
					// after searchCarDots, tapping car 57 and confirming sends id 57 and dot_id
					// -1.
					if (searchIndex == 0) {
						if (isUsingSupport()) {
							pars.putInt("id", -1);
							pars.putInt("dot_id", mDotEntity.getId());
						}
						else {
							pars.putInt("id", mCarId);
							pars.putInt("dot_id", mDotEntity.getId());
						}
					}
					else {
						pars.putInt("id", mCarId);
						pars.putInt("dot_id", -1);
					}
					
					// Sends the red-packet money of the car last shown or selected, or 0 if none
					// has been.
					pars.putDouble("money", mCarRedPacketMoney);
					ApiHelper.load(mContext, R.id.api_location_carlist_item_reservation, pars, this);
				}
			}else{
				mContext.startActivity(GeneralLoginActivity.class);
			}
			// Runs on both the logged-in and logged-out paths, so the panels close and the button
			// returns to rapid mode whatever the result.
			clearView();
		}else if (R.id.iv_show_list == id) {
			showRightCarList();
		}else if (R.id.rl_search == id) {
			search();
		}else if (R.id.tv_distance == id) {
			// Navigates from the user's last fix to the coordinates stored by the last detail
			// fill.
			Intent intent = new Intent(getActivity(), NavigationActivity.class);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("latitude_endpoint", mDotLatitude);
			intent.putExtra("longitude1_endpoint", mDotLongitude);
			startActivity(intent);
		}else if (id == R.id.ll_car) {
			// Tapping the car row of the dot window shows a dismissable cover and puts the bottom
			// button into confirm-use-car mode before the dot's cars are requested.
			viewCover.setVisibility(View.VISIBLE);
			viewCover.setOnClickListener(this);
			tvRapid.setText(getResources().getString(R.string.location_confirm_usercar));
			mIsRapidReservation = false;
			
			mContext.showLoadingDialog();
			Bundle bundle = new Bundle();
			bundle.putInt("dotId", mWhichDotIdChoose);
			bundle.putDouble("longitude", mLongitude);
			bundle.putDouble("latitude", mLatitude);
			ApiHelper.load(getActivity(), R.id.api_location_car, bundle, this);
			
			
		}else if (id == R.id.ll_pile) {
			// The pile request carries type 1 in all-dots mode and 2 in pile mode; other modes
			// send no type key.
			viewCover.setVisibility(View.VISIBLE);
			viewCover.setOnClickListener(this);
			mContext.showLoadingDialog();
			Bundle bundle = new Bundle();
			bundle.putInt("dotId", mWhichDotIdChoose);
			if (mMapMode == 1) {
				bundle.putInt("type", 1);
			}else if(mMapMode == 3){
				bundle.putInt("type", 2);
			}
			bundle.putDouble("longitude", mLongitude);
			bundle.putDouble("latitude", mLatitude);
			ApiHelper.load(getActivity(), R.id.api_location_piles, bundle, this);
		}else if (id == R.id.ll_carpos) {
			// Requests the parking detail for the chosen dot; its reply fills the top panel
			// through carPosDetail.
			viewCover.setVisibility(View.VISIBLE);
			viewCover.setOnClickListener(this);
			mContext.showLoadingDialog();
			Bundle bundle = new Bundle();
			bundle.putInt("dotId", mWhichDotIdChoose);
			bundle.putDouble("longitude", mLongitude);
			bundle.putDouble("latitude", mLatitude);
			ApiHelper.load(getActivity(), R.id.api_location_carpos, bundle, this);
		}
		//进详情
		else if (id == R.id.ll_info) {
			// Reads the dot from the current marker, which must carry a DotEntity; the info window
			// holding this row is built only in mode 1.
			DotEntity entity =(DotEntity)mCurrentMarker.getObject();
			Intent intent = new Intent(getActivity(), DotDetailActivity.class);
			intent.putExtra("dotId", entity.getId());
			intent.putExtra("mLatitude", mLatitude);
			intent.putExtra("mLongitude", mLongitude);
			startActivity(intent);
		}
		//电桩详情
		else if (id == llDetail.getId()) {
			// Type 1 opens the pile detail screen, while the comment row sends type 2 to the same
			// screen. type_1_2 records whether the request came from all-dots mode or pile mode.
			Intent intent = new Intent(getActivity(),PileDetailActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("id", mPileDotId);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("mLatitude", mLatitude_pile);
			intent.putExtra("mLongitude", mLongitude_pile);
			intent.putExtra("mCommentNumber", mCommentNumber);
			
			//用来说明是哪个来的
			if (mMapMode == 1) {
				intent.putExtra("type_1_2", 1);
			}
			else if(mMapMode == 3){
				intent.putExtra("type_1_2", 2);
			}
			startActivity(intent);
		}
		//电桩评论
		else if (id == llComment.getId()) {
			Intent intent = new Intent(getActivity(),PileDetailActivity.class);
			intent.putExtra("id", mPileDotId);
			intent.putExtra("type", 2);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("mLatitude", mLatitude_pile);
			intent.putExtra("mLongitude", mLongitude_pile);
			intent.putExtra("mCommentNumber", mCommentNumber);
			//用来说明是哪个来的
			
			if (mMapMode == 1) {
				intent.putExtra("type_1_2", 1);
			}
			else if(mMapMode == 3){
				intent.putExtra("type_1_2", 2);
			}
			startActivity(intent);
		}else if (id == R.id.ll_carpos_navigation) {
			Intent intent = new Intent(getActivity(), NavigationActivity.class);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("latitude_endpoint", mDotLatitude);
			intent.putExtra("longitude1_endpoint", mDotLongitude);
			startActivity(intent);
		}else if (id == R.id.ll_pile_navigation) {
			Intent intent = new Intent(getActivity(), NavigationActivity.class);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("latitude_endpoint", mDotLatitude);
			intent.putExtra("longitude1_endpoint", mDotLongitude);
			startActivity(intent);
		}
		
		else if (id == R.id.ll_carinfo_pricedescp) {
			// The price row opens the sale description; tapping the car detail area or the cancel
			// icon closes it.
			llSaleDescp.setVisibility(View.VISIBLE);
		}else if (id == R.id.ll_car_detail) {
			llSaleDescp.setVisibility(View.GONE);
		}else if (id == R.id.iv_item_cancel) {
			llSaleDescp.setVisibility(View.GONE);
		}else if (id == viewCover.getId()) {
			// Tapping the cover closes both panels, removes the cover and its listener, and puts
			// the bottom button back into rapid mode.
			rlCarInfo.setVisibility(View.GONE);
			rlTop.setVisibility(View.GONE);	
			viewCover.setVisibility(View.GONE);
			viewCover.setOnClickListener(null);
			tvRapid.setText(getResources().getString(R.string.location_rapid_reservation));
			mIsRapidReservation = true;
			
		}else if(R.id.fl_pile_charge_state == id) {
			// Opens the charging screen in type 2 with the last charge state fetched. That entity
			// is null if no state reply has arrived yet.
			Intent intent = new Intent(mContext, PileStartChargeActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("entity", mPileChargeStateEntity);
			mContext.startActivity(intent);
		} else if (id == R.id.iv_refresh) {
			// The refresh button reloads the current mode without recentering; the position button
			// only recenters.
			refreshMap();
		}else if (id == R.id.iv_position) {
			moveToMyLocation();
		}
	}
	

	
	/**
	 * Switches to parking mode. aMap.clear removes every overlay at once. The marker lists keep
	 * their entries until the next add call removes them again, and the type 4 reply draws the
	 * parking markers.
	 */
	public void searchCarPos() {
		searchIndex = 3;
		mSupportBeforehandOrder = 1;
		aMap.clear();
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
		clearView();
		// The bottom button is hidden unconditionally a few lines later, so this call only matters
		// if that line changes.
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		
		mChoose = false;
		
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).menuString(getResources().getString(R.string.location_search_carpos));
		rlRapid.setVisibility(View.GONE);
		
		// mShowList and mMapMode use the same codes: 1 all dots, 2 cars, 3 piles, 4 parking.
		// These codes drive marker taps, list screens and refresh.
		mShowList = 4;
		mMapMode = 4;
		// Reuses the all-dots endpoint with type 4; the reply branch reads the type back to draw
		// parking markers.
		mContext.showLoadingDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("type", 4);
		ApiHelper.load(getActivity(), R.id.api_location_all, bundle, this);
	}
	
	/**
	 * Switches to pile mode. The pile list request carries no type here, while refreshMap sends
	 * type 3 for the same id.
	 */
	public void searchElectricPile() {
		searchIndex = 2;
		mSupportBeforehandOrder = 1;
		aMap.clear();
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
		clearView();
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		
		mChoose = false;
		
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).menuString(getResources().getString(R.string.location_search_electricpile));
		rlRapid.setVisibility(View.GONE);
		
		mShowList = 3;
		mMapMode = 3;
		mContext.showLoadingDialog();
		Bundle bundle = new Bundle();
		ApiHelper.load(getActivity(), R.id.api_pile_charge_all_list, bundle, this);
	}
	
	/**
	 * Switches to car mode. Unlike the other search methods, it does not update the parent's menu
	 * title.
	 */
	public void searchCarDots() {
		searchIndex = 1;
		mSupportBeforehandOrder = 1;
		aMap.clear();
		// The dot markers went with the map's; a dot picked in a search then only pans the map.
		mDotMarkerList.clear();
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
		clearView();
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		
		mChoose = false;
		
		rlRapid.setVisibility(View.GONE);
		
		mShowList = 2;
		mMapMode = 2;
		mContext.showLoadingDialog();
		Bundle bundle = new Bundle();
		// The car list request is sent with an empty bundle; refreshMap sends type 2 for the same
		// id.
		ApiHelper.load(getActivity(), R.id.api_dot_car, bundle, this);
	}
	
	//显示所有地点
	public void searchAllDots() {
		// Search index 0 is the only mode in which a reservation sends a real dot id.
		searchIndex = 0;
		aMap.clear();
		if (getParentFragment() instanceof MainLocSubFragCallBack)
			((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
		// The rapid button is shown first, then hidden again by hideRapidIfOrder if an order is
		// stored.
		rlRapid.setVisibility(View.VISIBLE);
		clearView();
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		
		mChoose = false;
		mShowList = 1;
		mMapMode = 1;
		mContext.showLoadingDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		ApiHelper.load(getActivity(), R.id.api_location_all, bundle, this);
	}
	/**
	 * Id and plate of the open order, copied by showOrder.
	 */
	private int orderId;
	private String carNum;
	/**
	 * Opens the list screen for the current mode: cars for modes 1 and 2, pile filters for 3,
	 * parking for 4. Mode 0 opens nothing.
	 */
	public void showRightCarList() {
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		mSupportBeforehandOrder = 1;
		mChoose = false;
		if (mMapMode == 1 || mMapMode == 2) {
			Intent intent = new Intent(getActivity(), CarListActivity.class);
			intent.putExtra("latitude", mLatitude);
			intent.putExtra("longitude", mLongitude);
			startActivity(intent);
		} 
		else if(mMapMode == 3){
			Intent intent = new Intent(getActivity(), PileConditionChooseNewActivity.class);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			intent.putExtra("mCommentNumber", mCommentNumber);
			startActivity(intent);
		}
		else if (mMapMode == 4) {
			Intent intent = new Intent(getActivity(), CarPosListActivity.class);
			intent.putExtra("latitude_startpoint", mLatitude);
			intent.putExtra("longitude1_startpoint", mLongitude);
			startActivity(intent);
		}
		
	}
	
	private void initUI(View view) {
		iv_refresh = (ImageView) view.findViewById(R.id.iv_refresh);
		iv_position = (ImageView) view.findViewById(R.id.iv_position);
		tv_companyCarDetails = (TextView) view.findViewById(R.id.tv_companyCarDetails);
		iv_refresh.setOnClickListener(this);
		iv_position.setOnClickListener(this);
		rel_position = (RelativeLayout) view.findViewById(R.id.rel_position);
		// The rapid button and order badge are the views showOrder and the order events toggle, so
		// they are looked up before any of those can run.
		rlRapid = view.findViewById(R.id.rl_bottom_rapid);
		rlRapid.setOnClickListener(this);
		tvRapid = (TextView) view.findViewById(R.id.tv_rapid);
		flState = view.findViewById(R.id.fl_order_state);
		ivState = (ImageView) view.findViewById(R.id.iv_order_state);
		tvState = (TextView) view.findViewById(R.id.tv_order_state);
		viewCover = view.findViewById(R.id.view_cover);
		// The whole content view also reports taps to onClick, where only matching ids act.
		view.setOnClickListener(this);
		
		flPileChargeState = view.findViewById(R.id.fl_pile_charge_state);
		flPileChargeState.setOnClickListener(this);
	}
	
	/**
	 * Points tvNum, ivCarBg and ivRedPack at the label just inflated. It must run after each
	 * inflate, before those fields are styled.
	 */
	private void initMarkerLabel(View viewLabel) {
		tvNum = (TextView) viewLabel.findViewById(R.id.tv_num);
		ivCarBg = (ImageView) viewLabel.findViewById(R.id.iv_car_bg);
		ivRedPack = (ImageView) viewLabel.findViewById(R.id.ic_red_pack);
	}
	
	/**
	 * Only fixes with error code 0 reach the map's blue dot and update mLatitude and mLongitude.
	 * Failed fixes are logged under AmapErr with their code and message, and nothing is done while
	 * the map has deactivated the source.
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (mListener != null && amapLocation != null) {
			if (amapLocation != null&& amapLocation.getErrorCode() == 0) {
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				mLatitude = amapLocation.getLatitude();
				mLongitude = amapLocation.getLongitude();
				// The first successful fix triggers the initial data load and the charge-state
				// check, because both need a position.
				if(isFirstLoc){
					firstLoadData();
					loadPileChargeState();
					isFirstLoc = false;
				}
				
			} else {
				// The failure text joins the SDK's error code and error info after the fixed
				// prefix.
				String errText = "定位失败," + amapLocation.getErrorCode()
						+ ": " + amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
		}
	}

	/**
	 * The map calls this when its location layer is enabled. The client is built once in
	 * high-accuracy mode and started; while it exists, a repeated call only swaps the listener.
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(getActivity());
			mLocationOption = new AMapLocationClientOption();
			mlocationClient.setLocationListener(this);
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mlocationClient.setLocationOption(mLocationOption);
		
			mlocationClient.startLocation();
		}
	}

	/**
	 * Stops and destroys the client and nulls it, so a later activate builds a fresh one.
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}
	/**
	 * list 数据  
	 *  布局类型      
	 */
	//对marker的各种定义都在这里
	private void addDotMarkersToMap(List<DotEntity> list,int type) {
		// Rebuilds the dot markers. Old dot markers are removed, and every entity gets a freshly
		// inflated label whose icon is styled by type. Each entity is tagged with that type and
		// attached to its marker for onMarkerClick. A null list only clears the map of dot
		// markers.
		for (Marker marker : mDotMarkerList) {
			marker.remove();
		}
		mDotMarkerList.clear();
		
		if(list != null){
			for (int i = 0; i < list.size(); i++) {
				// A fresh label view is inflated for every marker, because each marker's icon is
				// made from its own view. initMarkerLabel then points tvNum, ivCarBg and ivRedPack
				// at this new view.
				viewLabel = LayoutInflater.from(getActivity()).inflate(R.layout.item_location_dot, null);
				initMarkerLabel(viewLabel);
				Double latitude = list.get(i).getLatitude();
				Double longitude = list.get(i).getLongitude();
				//第一个是地点Dot===========================================第一个是地点Dot===========================
				if (type == 1) {
					// Dot style: a dot with no cars that supports booking without one shows 1 on
					// the car background. With no cars and no such support it shows 0 on the
					// no-car background. Otherwise it shows its car count. Dot state 2 swaps in
					// the business backgrounds and a coloured count.
					showIconHint(true);
					
					// The red-packet icon shows only for red_packet value 2.
					ivRedPack.setVisibility(list.get(i).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
					int carNum = list.get(i).getCarNumber();
					
					if(carNum == 0 && list.get(i).supportNoCar()){
						carNum = 1;
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_car_qiye);
							tvNum.setTextColor(getResources().getColor(R.color.primary_green));
						}else{
							ivCarBg.setImageResource(R.drawable.location_car);
							tvNum.setTextColor(getResources().getColor(R.color.white));
						}
					}else if(carNum == 0 && !list.get(i).supportNoCar()){
						carNum = 0;
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_nocar_bussiness);
							tvNum.setTextColor(getResources().getColor(R.color.primary_red));
						}else{
							ivCarBg.setImageResource(R.drawable.location_nocar);
							tvNum.setTextColor(getResources().getColor(R.color.white));
						}
					}else{
						carNum = list.get(i).getCarNumber();
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_car_qiye);
							tvNum.setTextColor(getResources().getColor(R.color.primary_green));
						}else{
							ivCarBg.setImageResource(R.drawable.location_car);
							tvNum.setTextColor(getResources().getColor(R.color.white));
						}
					}
					tvNum.setText(""+carNum);
					showIconHint(true);
				//第二个是车辆===========================================第二个是车辆===========================
				} else if (type == 2) {
					// Car style hides the count label, although the text is still set, and picks a
					// no-car or car background, in a business variant for dot state 2.
					showIconHint(false);
					ivRedPack.setVisibility(list.get(i).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
					if (list.get(i).getCarNumber() == 0) {
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_no_car_bussiness);
						}else{
							ivCarBg.setImageResource(R.drawable.location_no_car);
						}
					}else{
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_car_bg_bussiness);
						}else{
							ivCarBg.setImageResource(R.drawable.location_car_bg);
						}
					}
					tvNum.setText(""+list.get(i).getCarNumber());
					showIconHint(false);
				}
				//第三个是桩===========================================第三个是桩===========================
				else if (type == 3) {
					// Pile style shows the pile count, with the no-pile background for a count of
					// 0 and business variants for dot state 2.
					showIconHint(true);
					tvNum.setText(""+list.get(i).getPileNumber());
					showIconHint(true);
					
					if (list.get(i).getPileNumber() == 0) {
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_no_pile_bussiness);
						}else{
							ivCarBg.setImageResource(R.drawable.location_no_pile);
						}
					}else{
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_pile_bg_bussiness);
						}else{
							ivCarBg.setImageResource(R.drawable.location_pile_bg);
						}
					}
					
				}
				//第四个是车位===========================================第四个是车位===========================
				else if (type == 4) {
					// Parking style shows the free-space count, with the no-parking background and
					// red text on business dots when the count is 0.
					showIconHint(true);
					tvNum.setText(list.get(i).getSpaceNumber()+"");
					showIconHint(true);
					
					if (list.get(i).getSpaceNumber() == 0) {
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_no_parking_bussiness);
							tvNum.setTextColor(getResources().getColor(R.color.primary_red));
						}else{
							ivCarBg.setImageResource(R.drawable.location_no_parking);
							tvNum.setTextColor(getResources().getColor(R.color.white));
						}
					}else{
						if(list.get(i).getDotState().equals("2")){
							ivCarBg.setImageResource(R.drawable.location_carpos_bg_bussiness);
							tvNum.setTextColor(getResources().getColor(R.color.primary_green));
						}else{
							ivCarBg.setImageResource(R.drawable.location_carpos_bg);
							tvNum.setTextColor(getResources().getColor(R.color.white));
						}
					}
					
				}
				
				MarkerOptions markerOption = new MarkerOptions();
				markerOption.position(new LatLng(latitude, longitude));
				// Only dot markers get a title, the placeholder data_loading text.
				if (type == 1) {
					markerOption.title(super.getString(R.string.data_loading));
				} 
				markerOption.draggable(false);// 设置Marker是否可拖动
				// fromView turns the label into a bitmap now, which is why each marker needs its
				// own inflated label and why later edits to the view do not change the icon.
				markerOption.icon(BitmapDescriptorFactory.fromView(viewLabel));
				markerOption.setFlat(true);
				markerOption.perspective(true);
				Marker mk = aMap.addMarker(markerOption);
				// The type stored on the entity is what onMarkerClick reads to choose its detail
				// request.
				list.get(i).setType(type);
				mk.setObject(list.get(i));
				mDotMarkerList.add(mk);
			}
		}
	
	}
	
	/**
	 * Rebuilds the car markers with the alternate label layout. Type 2 hides the count, shows the
	 * red-packet icon for value 2, and uses the business background when the application range is
	 * 4.
	 */
	private void addCarMarkersToMap(List<CarEntity> list,int type) {
		for (Marker marker : mCarMarkerList) {
			marker.remove();
		}
		mCarMarkerList.clear();

		for (int i = 0; i < list.size(); i++) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			if (type == 1) {
				viewLabel = layoutInflater.inflate(
						R.layout.item_location_dot, null);
			}else{
				viewLabel = layoutInflater.inflate(
						R.layout.item_location_dot_other, null);
			}
			initMarkerLabel(viewLabel);
			Double latitude = list.get(i).getLatitude();
			Double longitude = list.get(i).getLongitude();
			if (type == 2) {
				showIconHint(false);
				ivRedPack.setVisibility(list.get(i).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
				if(list.get(i).getApplicationRange().equals("4")){
					ivCarBg.setImageResource(R.drawable.location_car_bg_new_qiye);
				}else{
					ivCarBg.setImageResource(R.drawable.location_car_bg_new);
				}
			}
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(new LatLng(latitude, longitude));
			if (type == 1) {
				markerOption.title(super.getString(R.string.data_loading));
			} 
			markerOption.draggable(false);// 设置Marker是否可拖动
			markerOption.icon(BitmapDescriptorFactory.fromView(viewLabel));
			markerOption.setFlat(true);
			markerOption.perspective(true);
			Marker mk = aMap.addMarker(markerOption);
			list.get(i).setType(type);
			mk.setObject(list.get(i));
			mCarMarkerList.add(mk);
		}
	}
	
	/**
	 * Rebuilds the pile markers from PileLocationEntity. Type 3 shows the entity's count, using
	 * the no-pile background when it is 0.
	 */
	private void addPileMarkersToMap(List<PileLocationEntity> list,int type) {
		for (Marker marker : mPileMarkerList) {
			marker.remove();
		}
		mPileMarkerList.clear();

		for (int i = 0; i < list.size(); i++) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			if (type == 1) {
				viewLabel = layoutInflater.inflate(
						R.layout.item_location_dot, null);
			}else{
				viewLabel = layoutInflater.inflate(
						R.layout.item_location_dot_other, null);
			}
			initMarkerLabel(viewLabel);
			Double latitude = list.get(i).getLatitude();
			Double longitude = list.get(i).getLongitude();
			
		
			if (type == 3) {
				showIconHint(true);
				tvNum.setText(""+list.get(i).getCount());
				
				if (list.get(i).getCount() == 0) {
					ivCarBg.setImageResource(R.drawable.location_no_pile);
				}else{
					ivCarBg.setImageResource(R.drawable.location_pile_bg);
				}
				
			}
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(new LatLng(latitude, longitude));
			if (type == 1) {
				markerOption.title(super.getString(R.string.data_loading));
			} 
			markerOption.draggable(false);// 设置Marker是否可拖动
			markerOption.icon(BitmapDescriptorFactory.fromView(viewLabel));
			markerOption.setFlat(true);
			markerOption.perspective(true);
			Marker mk = aMap.addMarker(markerOption);
			list.get(i).setType(type);
			mk.setObject(list.get(i));
			mPileMarkerList.add(mk);
		}
	}
	
	/**
	 * Returning null here leaves the content to getInfoWindow, which supplies the whole window.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	
	/**
	 * In mode 1 this returns a window only when the loaded mDotEntity has the same id as the
	 * marker's dot. A tap therefore shows nothing at first, and the window appears when the
	 * api_location_dot reply calls showInfoWindow. Other modes get no window.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		if(mMapMode == 1){
		View infoWindow = null;
		DotEntity dotEntity = (DotEntity) marker.getObject();
		if (dotEntity != null) {
			LogUtils.e("####", ""+dotEntity.getId());
			LogUtils.e("####", ""+mDotEntity);
			synchronized (lock) {
				if(mDotEntity == null || mDotEntity .getId() != dotEntity.getId()) {
					return infoWindow;
				}
			}
			infoWindow = getActivity().getLayoutInflater().inflate(R.layout.item_location_dotdetail, null);
			LinearLayout ctWidth = (LinearLayout)infoWindow.findViewById(R.id.ct_item_location);
			// The window is sized to five sevenths of the screen width; a 1080-pixel display gives
			// 771 pixels.
			ctWidth.setLayoutParams(new LinearLayout.LayoutParams((int)(getActivity().getWindowManager().getDefaultDisplay().getWidth() * 5.0f / 7.0f), LinearLayout.LayoutParams.WRAP_CONTENT));
			render(marker, infoWindow);//给弹出窗体赋值
			System.out.println("getInfoWindow");
		}
		return infoWindow;
		
		}else{
			return null;
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		
	}

	/**
	 * Centers on the last fix at zoom 15. If the map loads before any fix, that is the point 0,0,
	 * and a later list reply recenters through moveToMyLocation.
	 */
	@Override
	public void onMapLoaded() {
		LatLng center = new LatLng(mLatitude,mLongitude);
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center,15));
	}
	
	/**
	 * Branches on mMapMode: car mode shows the tapped car directly, pile mode requests pile
	 * detail, and the other modes request detail by the type stored on the dot. Returning false
	 * lets the SDK's default marker-tap handling run as well.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		//车
		if(this.mMapMode == 2){
			// Car mode shows exactly the tapped car in the fixed middle view and arms the button
			// to confirm that car.
			isOneCar = true;
			CarEntity tappedCar = (CarEntity)marker.getObject();
			int id = 0;
			for (int i = 0; i < mCarMarkerList.size(); i++) {
				CarEntity entity = (CarEntity)mCarMarkerList.get(i).getObject();
				if(tappedCar.getId() == entity.getId()){
					id = entity.getId();
				}
			}
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
			mChoose = false;
			
			// The tapped car is wrapped in a one-element list because tappedCarDetail takes a
			// list.
			List<CarEntity> tappedCars = new ArrayList<CarEntity>();
			tappedCars.add(tappedCar);
			
			if(tappedCars != null && tappedCars.size() != 0)
			{
				tappedCarDetail(tappedCars);
			}

			tvRapid.setText(getResources().getString(R.string.location_confirm_usercar));
			
			mIsRapidReservation = false;
			mCurrentMarker = marker;
		}
		//桩
		else if(this.mMapMode == 3){
			// Pile mode accepts both entity types on a marker: a ClassCastException on
			// PileLocationEntity falls back to reading the id from a DotEntity.
			isOneCar = false;
			int dotid = 0;
			try{
				PileLocationEntity entity = (PileLocationEntity)marker.getObject();
				dotid = entity.getId();
			}catch(Exception e){
				DotEntity entity = (DotEntity)marker.getObject();
				dotid = entity.getId();
			}
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
			mChoose = false;
			Bundle bundle = new Bundle();
			bundle.putInt("dotId", dotid);
			// Pile taps always ask for type 2 pile details with the user's position.
			bundle.putInt("type", 2);
			bundle.putDouble("longitude", mLongitude);
			bundle.putDouble("latitude", mLatitude);
			ApiHelper.load(getActivity(), R.id.api_location_piles, bundle, this);
			mCurrentMarker = marker;
		}
		else {
			// Covers modes 1 and 4, and mode 0 before any load; the marker must carry a DotEntity.
			isOneCar = false;
			DotEntity tappedDot = (DotEntity)marker.getObject();
			int type = tappedDot.getType();
			int id = 0,carNumber = 0;
			// Reset before the scan so that a dot missing from mDotMarkerList leaves the flag at 0,
			// which means pre-ordering is not supported. Otherwise the value would carry over from
			// an earlier tap.
			mSupportBeforehandOrder = 0;
			for (int i = 0; i < mDotMarkerList.size(); i++) {
				DotEntity entity = (DotEntity)mDotMarkerList.get(i).getObject();
				if(tappedDot.getId() == entity.getId()){
					id = entity.getId();
					carNumber = entity.getCarNumber();
					
					// The dot's getNo_car value becomes the pre-order flag that isUsingSupport
					// tests for 2.
					mSupportBeforehandOrder = entity.getNo_car();
				}
			}
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
			mChoose = false;
			// The id found in the marker list is stored for the dot window's rows; if the dot is
			// not in the list, it stays 0.
			mWhichDotIdChoose = id;
			Bundle bundle = new Bundle();
			bundle.putInt("dotId", mWhichDotIdChoose);
			bundle.putDouble("longitude", mLongitude);
			bundle.putDouble("latitude", mLatitude);
			
			// Each entity's type was set by addDotMarkersToMap when the marker was made. It decides
			// which detail request this tap sends: 1 dot, 2 cars, 3 piles, 4 parking.
			if (type == 1) {
				// Type 1 loads the dot detail for the info window and also reports the click with
				// the user id, dot id and car count, all as strings.
				ApiHelper.load(getActivity(), R.id.api_location_dot, bundle, this);
				
				mCurrentMarker = marker;
				
				Bundle bundle2 = new Bundle();
				UserEntity user = SecurityHelper.findUserData().getUser();
				// The user id is included only when a user is stored; the dot id and car count are
				// always sent.
				if(user != null){
					bundle2.putString("id", user.getId()+"");
				}
				bundle2.putString("dotId", mWhichDotIdChoose+"");
				bundle2.putString("carCount", carNumber+"");
				ApiHelper.load(getActivity(), R.id.api_dot_click, bundle2, this);
			} else if (type == 2) {
				// Type 2 requests the dot's cars with only the dot id, without the user's
				// position.
				Bundle bundle2 = new Bundle();
				bundle2.putInt("dotId", mWhichDotIdChoose);
				ApiHelper.load(getActivity(), R.id.api_location_car, bundle2, this);
				mCurrentMarker = marker;
			}
			else if (type == 3) {
				Bundle bundle1 = new Bundle();
				bundle1.putInt("dotId", mWhichDotIdChoose);
				// Type 3 asks for type 2 pile details, the same request pile mode sends.
				bundle1.putInt("type", 2);
				bundle1.putDouble("longitude", mLongitude);
				bundle1.putDouble("latitude", mLatitude);
				ApiHelper.load(getActivity(), R.id.api_location_piles, bundle1, this);
				mCurrentMarker = marker;
			}			
			else if (type == 4) {
				// Type 4 sends the shared bundle of dot id and position to the parking detail
				// request.
				ApiHelper.load(getActivity(), R.id.api_location_carpos, bundle, this);
				mCurrentMarker = marker;
			}
			
			// At this point mMapMode is never 2, because that mode took the first branch. So
			// this always restores the rapid-reservation label and flag.
			if(this.mMapMode == 2){
				tvRapid.setText(getResources().getString(R.string.location_confirm_usercar));
				mIsRapidReservation = false;
				
			}else{
				tvRapid.setText(getResources().getString(R.string.location_rapid_reservation));
				mIsRapidReservation = true;
			}
		}
		return false;
	}

	/**
	 * Binds the detail fields to the freshly inflated window and fills them from mDotEntity, not
	 * from the marker.
	 */
	public void render(Marker marker, View view) {
		initDotDetailView(view);
		setDotDetailData(mDotEntity);
	}
	/**
	 * Rebinds the window's views for each new window; the car, pile and parking row listeners are
	 * then set by setDotDetailData according to the counts.
	 */
	private void initDotDetailView(View view) {
		llLocationDotDetail = view.findViewById(R.id.ll_location_dotdetail);
		tvDotDetailAddress = (TextView) view.findViewById(R.id.tv_address);
		tvDotDetailDistance = (TextView) view.findViewById(R.id.tv_distance);
		viewDotDetailCar = view.findViewById(R.id.ll_car);
		tvDotDetailCarNum = (TextView) view.findViewById(R.id.tv_carnum);
		tvDotDetailDotDesc = (TextView) view.findViewById(R.id.tv_dotDesc);
		divider = view.findViewById(R.id.divider_);
		viewDotDetailPile = view.findViewById(R.id.ll_pile);
		tvDotDetailPileNum = (TextView) view.findViewById(R.id.tv_pilenum);
		viewDotDetailCarPos = view.findViewById(R.id.ll_carpos);
		tvDotDetailCarPosNum = (TextView) view.findViewById(R.id.tv_carposnum);
		viewDotDetailInfo = view.findViewById(R.id.ll_info);
		ivCarIcon = (ImageView) view.findViewById(R.id.iv_car_icon);
		ivPileIcon = (ImageView) view.findViewById(R.id.iv_pile_icon);
		ivCarPosIcon = (ImageView) view.findViewById(R.id.iv_carpos_icon);
		
		// The distance text opens navigation and the info row opens the dot detail screen.
		tvDotDetailDistance.setOnClickListener(this);
		viewDotDetailInfo.setOnClickListener(this);
		
		flagIsOnlyForBusiness = (TextView) view.findViewById(R.id.flag_only_for_business);
	}
	
	
	/**
	 * Looks up the bottom-panel views in the fragment's content view; carChange sets up the
	 * coverflow from the same view.
	 */
	private void initDotBelowDetail(View view) {
		//地图底部Dialog
		tvDotAddress = (TextView) view.findViewById(R.id.tv_address);
		llPileFree = view.findViewById(R.id.ll_pile_free);
		tvRapidFreeNum = (TextView) view.findViewById(R.id.tv_rapid_free);
		tvRapidFreeSum = (TextView) view.findViewById(R.id.tv_rapid_sum);
		tvSlowFreeNum = (TextView) view.findViewById(R.id.tv_slow_free);
		tvSlowFreeSum = (TextView) view.findViewById(R.id.tv_slow_sum);
		tvDistance = (TextView) view.findViewById(R.id.tv_pile_distance);
		tvCharge = (TextView) view.findViewById(R.id.tv_charge);
		tvService = (TextView) view.findViewById(R.id.tv_service);
		tvParking = (TextView) view.findViewById(R.id.tv_parkingfee);
		ivParkingDescp = (ImageView) view.findViewById(R.id.iv_parking_descp);
		
        
		
		// rlTop holds the pile and parking panel, and rlCarInfo further down holds the car panel;
		// each fill method shows one and hides the other.
		rlTop = view.findViewById(R.id.rl_top_info);
		llCharge = view.findViewById(R.id.ll_charge);
		llParking = view.findViewById(R.id.ll_parking);
		llPayment = view.findViewById(R.id.ll_payment);
		llPayment.setOnClickListener(this);
		tvPayment = (TextView) view.findViewById(R.id.tv_payment);
		
		llDetailComment = view.findViewById(R.id.ll_detail_comment);
		
		llDetail = view.findViewById(R.id.ll_detail);
		llDetail.setOnClickListener(this);
		tvDetail = (TextView) view.findViewById(R.id.tv_detail);
		
		llComment = view.findViewById(R.id.ll_comment);
		llComment.setOnClickListener(this);
		tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
		
		
		llCarPos = view.findViewById(R.id.ll_carpos_detail);
		llCarPos.setOnClickListener(this);
		
		tvParkingFreeNum = (TextView) view.findViewById(R.id.tv_parkingfree_carpos);
		tvParkingSum = (TextView) view.findViewById(R.id.tv_parking_sum_carpos);
		tvDistanceCarpos = (TextView) view.findViewById(R.id.tv_distance_carpos);
		viewPager = (ViewPager)view.findViewById(R.id.view_pager);
		
		
		//地图底部Dialog_1
		rlCarInfo = view.findViewById(R.id.rl_carinfo);
		llPileNavigation = view.findViewById(R.id.ll_pile_navigation);
		llPileNavigation.setOnClickListener(this);
		llCarPosNavigation = view.findViewById(R.id.ll_carpos_navigation);
		llCarPosNavigation.setOnClickListener(this);
		
		carChange(view);
		
		ivDefault1 = (ImageView)view.findViewById(R.id.iv_default1);
		ivDefault2 = (ImageView)view.findViewById(R.id.iv_default2);
		ivMiddle = (SimpleDraweeView)view.findViewById(R.id.iv_middle);
		ivMiddleRedPacket = view.findViewById(R.id.iv_middle_packet);
		llMiddle = view.findViewById(R.id.ll_middle);
		tvMiddleTitle = (TextView)view.findViewById(R.id.tv_middle_title);
		
	}
	
	//车辆详情   有/没有车
	private void carDetail(List<CarEntity> carEntityList) {
		// Opens the car panel for a dot's car list. It also shows the bottom button, which is in
		// confirm mode after the car row tap.
		rlCarInfo.setVisibility(View.VISIBLE);
		AnimatorHelper.play(
				YoYo.with(Techniques.SlideInUp).duration(300),
				rlCarInfo, Priority.Basic);
		rlTop.setVisibility(View.GONE);				
		rlRapid.setVisibility(View.VISIBLE);
		// A new page list is started for each fill; the pager adapter below is built from it.
		views = new ArrayList<View>();
		
		// The first car's id and red-packet values are taken inside a try, so an empty list keeps
		// the previous values.
		try{
			mCarId = carEntityList.get(0).getId();
			mCarRedPacket = carEntityList.get(0).getRed_packet();
			mCarRedPacketMoney = carEntityList.get(0).getMoney();
		}catch (Exception e) {
			
		}
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.item_car_info, null);
		TextView tvLeftImage = (TextView) view.findViewById(R.id.tv_left_imagename);
		TextView tvMiddleImage = (TextView) view.findViewById(R.id.tv_middle_imagename);
		TextView tvRightImage = (TextView) view.findViewById(R.id.tv_right_imagename);

		SimpleDraweeView ivCarUrlLeft = (SimpleDraweeView) view.findViewById(R.id.iv_carleft);
		SimpleDraweeView ivCarUrlMiddle = (SimpleDraweeView) view.findViewById(R.id.iv_carmiddle);
		SimpleDraweeView ivCarUrlRight = (SimpleDraweeView) view.findViewById(R.id.iv_carright);
		
		View leftRed = view.findViewById(R.id.left_red);
		View midRed = view.findViewById(R.id.mid_red);
		View rightRed = view.findViewById(R.id.right_red);
		
		// Each pass sets the left image to the previous car and the right image to the next, on
		// the same inflated view. For three cars, the last pass leaves car 2 in the middle, car 1
		// on the left and the right side hidden.
		for (int i = 0; i < carEntityList.size(); i++) {
			if (i == 0) {
				ivCarUrlLeft.setVisibility(View.INVISIBLE);
				tvLeftImage.setVisibility(View.INVISIBLE);
				leftRed.setVisibility(View.INVISIBLE);
			} else {
				tvLeftImage.setText(carEntityList.get(i-1).getModel());
				ivCarUrlLeft.setImageURI(Uri.parse(carEntityList.get(i-1).getImgLeft()));
				leftRed.setVisibility(carEntityList.get(i-1).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
			}
			
			ivCarUrlMiddle.setImageURI(Uri.parse(carEntityList.get(i).getImgFront()));
			tvMiddleImage.setText(carEntityList.get(i).getModel());
			midRed.setVisibility(carEntityList.get(i).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
			
			if (i == (carEntityList.size()-1)) {
				ivCarUrlRight.setVisibility(View.INVISIBLE);
				tvRightImage.setVisibility(View.INVISIBLE);
				rightRed.setVisibility(View.INVISIBLE);
			} else {
				ivCarUrlRight.setImageURI(Uri.parse(carEntityList.get(i+1).getImgRight()));
				tvRightImage.setText(carEntityList.get(i+1).getModel());
				rightRed.setVisibility(carEntityList.get(i+1).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
			}
			views.add(view);
		}
		CarInfoPagerAdapter adapter = new CarInfoPagerAdapter(views);
		viewPager.setAdapter(adapter);
		// Page changes reach onPageSelected, which refills the fields unless a single tapped car
		// is shown.
		viewPager.setOnPageChangeListener(this);
		
		// A single car fills the plate, company remark, battery, mileage, model, price and sale
		// description fields directly. With several cars, the coverflow's selection listener fills
		// them.
		if(carEntityList.size() == 1){
			ivCarUrlLeft.setVisibility(View.GONE);
			tvLeftImage.setVisibility(View.GONE);
			tvLeftImage.setText(carEntityList.get(0).getModel());
			ivCarUrlLeft.setImageURI(Uri.parse(carEntityList.get(0).getImgLeft()));
			
			ivCarUrlRight.setVisibility(View.GONE);
			tvRightImage.setVisibility(View.GONE);
			ivCarUrlRight.setImageURI(Uri.parse(carEntityList.get(0).getImgRight()));
			tvRightImage.setText(carEntityList.get(0).getModel());

			TextView tvCarnum = (TextView)super.getContentView().findViewById(R.id.tv_carinfo_carnum);
			tvCarnum.setText(mCarInfoList.get(0).getPlateNumber()+"");
			// Application range 4 shows the company remark line; any other range hides it.
			if( mCarInfoList.get(0).getApplicationRange().equals("4")){
				tv_companyCarDetails.setVisibility(View.VISIBLE);
				tv_companyCarDetails.setText(mCarInfoList.get(0).getRemark());
			}else{
				if(tv_companyCarDetails.getVisibility() == View.VISIBLE){
					tv_companyCarDetails.setVisibility(View.GONE);
				}
			}
			
			//距电量
			TextView tvBatteryDistance = (TextView)super.getContentView().findViewById(R.id.tv_battery_distance);/*xx%/xxx公里*/
			tvBatteryDistance.setText(mCarInfoList.get(0).getElectricityPer()+" %/ "+DoubleUtils.round1((mCarInfoList.get(0).getRestMileage())) +"公里");
			ImageView iv_battery_state = (ImageView)super.getContentView().findViewById(R.id.iv_battery_state);

			// Battery 0 shows only the range after a slash with the empty icon, and 100 shows the
			// full icon. Any other level, such as 65, keeps the percentage and range text with the
			// partly full icon.
			if(mCarInfoList.get(0).getElectricityPer()==0){
				//未充电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_beijingcar_new);/*-/xxx公里*/
				tvBatteryDistance.setText("/"+DoubleUtils.round1((mCarInfoList.get(0).getRestMileage())) +"公里");
		
			}else if(mCarInfoList.get(0).getElectricityPer()==100){
				//充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_full);/*xxxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}else{
				//未充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_nofull);/*xx%/xxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}
			
			//总里程
			TextView tvSumDistance = (TextView)super.getContentView().findViewById(R.id.tv_sumdistance);
			tvSumDistance.setText(DoubleUtils.round1((mCarInfoList.get(0).getTotalMileage())) +"公里");
			//最大续航
			TextView tvMaxDistance = (TextView)super.getContentView().findViewById(R.id.tv_maxdistance);
			tvMaxDistance.setText(DoubleUtils.round1((mCarInfoList.get(0).getMaxMileage())) +"公里");
			//车型
			TextView tvType = (TextView)super.getContentView().findViewById(R.id.tv_type);
			tvType.setText(mCarInfoList.get(0).getModelDescp());
			//价格
			TextView tvPrice = (TextView)super.getContentView().findViewById(R.id.tv_price);
			// A missing per-kilometre price counts as 0.
			double timePrice = mCarInfoList.get(0).getPrice();
			double kmPrice = mCarInfoList.get(0).getKmPrice() == null ? 0 : mCarInfoList.get(0).getKmPrice();
			// A per-kilometre price of 0 or -1 (or none) is left out. For example, 0.5 and 1.2 show
			// as "0.5元/分钟，\n1.2元/公里", while 0.5 and 0 show only "0.5元/分钟".
			tvPrice.setText(timePrice+"元/分钟"+((kmPrice==-1 || kmPrice==0) ? "" : "，\n"+kmPrice+"元/公里"));
			
			//车详情，底
			mCarId = mCarInfoList.get(0).getId();
			mCarRedPacket = mCarInfoList.get(0).getRed_packet();
			mCarRedPacketMoney = mCarInfoList.get(0).getMoney();
			// Finding llSaleDescp here is what lets clearViewExceptDropDownMenu hide the sale
			// description later.
			llSaleDescp = super.getContentView().findViewById(R.id.ll_sale_explain);
			llcarDetail =super.getContentView().findViewById(R.id.ll_car_detail);
			ivCancel = (ImageView)super.getContentView().findViewById(R.id.iv_item_cancel);
			ll_carinfo_pricedescp = super.getContentView().findViewById(R.id.ll_carinfo_pricedescp);
			ll_carinfo_pricedescp.setOnClickListener(this);
			llcarDetail.setOnClickListener(this);
			ivCancel.setOnClickListener(this);
			//描述doc
			mModeDescp = mCarInfoList.get(0).getPriceDescp();
			
			TextView tv_sale_explain = (TextView)super.getContentView().findViewById(R.id.tv_sale_explain);
			tv_sale_explain.setText(""+mModeDescp);
			
		}
	}
	
	//车辆详情   有/没有车
	private void tappedCarDetail(List<CarEntity> carEntityList) {
		// Shows one tapped car in the fixed middle view instead of the coverflow, with both edge
		// placeholder images hidden. The fields are filled only for a one-element list, which is
		// what onMarkerClick passes.
		rlCarInfo.setVisibility(View.VISIBLE);
		AnimatorHelper.play(
				YoYo.with(Techniques.SlideInUp).duration(300),
				rlCarInfo, Priority.Basic);
		rlTop.setVisibility(View.GONE);				
		rlRapid.setVisibility(View.VISIBLE);
		views = new ArrayList<View>();
		
		try{
			mCarId = carEntityList.get(0).getId();
			mCarRedPacket = carEntityList.get(0).getRed_packet();
			mCarRedPacketMoney = carEntityList.get(0).getMoney();
		}catch (Exception e) {
			
		}
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.item_car_info, null);
		TextView tvLeftImage = (TextView) view.findViewById(R.id.tv_left_imagename);
		TextView tvMiddleImage = (TextView) view.findViewById(R.id.tv_middle_imagename);
		TextView tvRightImage = (TextView) view.findViewById(R.id.tv_right_imagename);

		SimpleDraweeView ivCarUrlLeft = (SimpleDraweeView) view.findViewById(R.id.iv_carleft);
		SimpleDraweeView ivCarUrlMiddle = (SimpleDraweeView) view.findViewById(R.id.iv_carmiddle);
		SimpleDraweeView ivCarUrlRight = (SimpleDraweeView) view.findViewById(R.id.iv_carright);
		
		View midRed = view.findViewById(R.id.mid_red);
		
		// The edge placeholder images belong to the coverflow and are hidden while the middle view
		// is in use.
		ivDefault1.setVisibility(View.GONE);
		ivDefault2.setVisibility(View.GONE);
		llMiddle.setVisibility(View.VISIBLE);
		mfancyCoverFlow.setVisibility(View.GONE);
		ivMiddle.setImageURI(Uri.parse(carEntityList.get(0).getImgFront()));
		tvMiddleTitle.setText(""+carEntityList.get(0).getModel()+"");
		
		// The per-kilometre price follows the same rule as carDetail: null becomes 0, and 0 or -1
		// leaves that part out.
		if (carEntityList.size()==1) {
			ivMiddleRedPacket.setVisibility(carEntityList.get(0).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
			ivCarUrlLeft.setVisibility(View.GONE);
			tvLeftImage.setVisibility(View.GONE);
			tvLeftImage.setText(carEntityList.get(0).getModel());
			ivCarUrlLeft.setImageURI(Uri.parse(carEntityList.get(0).getImgLeft()));

			ivCarUrlRight.setVisibility(View.GONE);
			tvRightImage.setVisibility(View.GONE);
			ivCarUrlRight.setImageURI(Uri.parse(carEntityList.get(0).getImgRight()));
			tvRightImage.setText(carEntityList.get(0).getModel());

			TextView tvCarnum = (TextView)super.getContentView().findViewById(R.id.tv_carinfo_carnum);
			tvCarnum.setText(""+ carEntityList.get(0).getPlateNumber()+"");
			if( carEntityList.get(0).getApplicationRange().equals("4")){
				tv_companyCarDetails.setVisibility(View.VISIBLE);
				tv_companyCarDetails.setText(carEntityList.get(0).getRemark());
			}else{
				if(tv_companyCarDetails.getVisibility() == View.VISIBLE){
					tv_companyCarDetails.setVisibility(View.GONE);
				}
			}
			
			//距电量
			TextView tvBatteryDistance = (TextView)super.getContentView().findViewById(R.id.tv_battery_distance);/*xx%/xxx公里*/
			tvBatteryDistance.setText(carEntityList.get(0).getElectricityPer()+" %/ "+DoubleUtils.round1(carEntityList.get(0).getRestMileage()) +"公里");
			ImageView iv_battery_state = (ImageView)super.getContentView().findViewById(R.id.iv_battery_state);

			if(carEntityList.get(0).getElectricityPer()==0){
				//未充电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_beijingcar_new);/*-/xxx公里*/
				tvBatteryDistance.setText("/"+DoubleUtils.round1(carEntityList.get(0).getRestMileage()) +"公里");
		
			}else if(carEntityList.get(0).getElectricityPer()==100){
				//充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_full);/*xxxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}else{
				//未充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_nofull);/*xx%/xxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}
			
			//总里程
			TextView tvSumDistance = (TextView)super.getContentView().findViewById(R.id.tv_sumdistance);
			tvSumDistance.setText(DoubleUtils.round1(carEntityList.get(0).getTotalMileage()) +"公里");
			//最大续航
			TextView tvMaxDistance = (TextView)super.getContentView().findViewById(R.id.tv_maxdistance);
			tvMaxDistance.setText(DoubleUtils.round1(carEntityList.get(0).getMaxMileage()) +"公里");
			//车型
			TextView tvType = (TextView)super.getContentView().findViewById(R.id.tv_type);
			tvType.setText(carEntityList.get(0).getModelDescp());
			//价格
			TextView tvPrice = (TextView)super.getContentView().findViewById(R.id.tv_price);
			double timePrice = carEntityList.get(0).getPrice();
			double kmPrice = 0;
			if(carEntityList.get(0).getKmPrice() == null){
				 kmPrice = 0;
			}else{
				 kmPrice = carEntityList.get(0).getKmPrice();
			}
			tvPrice.setText(timePrice+"元/分钟"+((kmPrice==-1 || kmPrice==0) ? "" : "，\n"+kmPrice+"元/公里"));
			
			//车详情，底
			mCarId = carEntityList.get(0).getId();
			mCarRedPacket = carEntityList.get(0).getRed_packet();
			mCarRedPacketMoney = carEntityList.get(0).getMoney();
			llSaleDescp = super.getContentView().findViewById(R.id.ll_sale_explain);
			llcarDetail =super.getContentView().findViewById(R.id.ll_car_detail);
			ivCancel = (ImageView)super.getContentView().findViewById(R.id.iv_item_cancel);
			ll_carinfo_pricedescp = super.getContentView().findViewById(R.id.ll_carinfo_pricedescp);
			ll_carinfo_pricedescp.setOnClickListener(this);
			llcarDetail.setOnClickListener(this);
			ivCancel.setOnClickListener(this);
			//描述doc
			mModeDescp = carEntityList.get(0).getPriceDescp();
			
			TextView tv_sale_explain = (TextView)super.getContentView().findViewById(R.id.tv_sale_explain);
			tv_sale_explain.setText(""+mModeDescp);
			
			// The red-packet mark on the page view follows the same value-2 rule as the markers.
			midRed.setVisibility(carEntityList.get(0).getRed_packet() == 2 ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Fills the car panel with fixed placeholder text for a dot that allows booking without a car.
	 * It leaves mCarId and the red-packet values unchanged, since that booking sends id -1 in
	 * all-dots mode.
	 */
	private void carDetailFake() {
		rlCarInfo.setVisibility(View.VISIBLE);
		AnimatorHelper.play(
				YoYo.with(Techniques.SlideInUp).duration(300),
				rlCarInfo, Priority.Basic);
		rlTop.setVisibility(View.GONE);				
		rlRapid.setVisibility(View.VISIBLE);
		views = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.item_car_info, null);
		TextView tvLeftImage = (TextView) view.findViewById(R.id.tv_left_imagename);
		TextView tvMiddleImage = (TextView) view.findViewById(R.id.tv_middle_imagename);
		TextView tvRightImage = (TextView) view.findViewById(R.id.tv_right_imagename);

		SimpleDraweeView ivCarUrlLeft = (SimpleDraweeView) view.findViewById(R.id.iv_carleft);
		SimpleDraweeView ivCarUrlMiddle = (SimpleDraweeView) view.findViewById(R.id.iv_carmiddle);
		SimpleDraweeView ivCarUrlRight = (SimpleDraweeView) view.findViewById(R.id.iv_carright);

		ivMiddleRedPacket.setVisibility(View.GONE);
		ivDefault1.setVisibility(View.GONE);
		ivDefault2.setVisibility(View.GONE);
		llMiddle.setVisibility(View.VISIBLE);
		mfancyCoverFlow.setVisibility(View.GONE);
		tvMiddleTitle.setText("奔奔/EV150");
		ivCarUrlLeft.setVisibility(View.GONE);
		tvLeftImage.setVisibility(View.GONE);
		tvLeftImage.setText("待定");
		// The side images get an empty URI while hidden.
		ivCarUrlLeft.setImageURI(Uri.parse(""));

		ivCarUrlRight.setVisibility(View.GONE);
		tvRightImage.setVisibility(View.GONE);
		ivCarUrlRight.setImageURI(Uri.parse(""));
		tvRightImage.setText("待定");

		TextView tvCarnum = (TextView)super.getContentView().findViewById(R.id.tv_carinfo_carnum);
		tvCarnum.setText("待定");
		if( tv_companyCarDetails.getVisibility() == View.VISIBLE){
			tv_companyCarDetails.setVisibility(View.GONE);
		}
		
		//距电量
		TextView tvBatteryDistance = (TextView)super.getContentView().findViewById(R.id.tv_battery_distance);/*xx%/xxx公里*/
		// Placeholder battery, mileage, model and price text is shown, with the partly full
		// battery icon.
		tvBatteryDistance.setText("80"+"%/"+"80-108公里");
		ImageView iv_battery_state = (ImageView)super.getContentView().findViewById(R.id.iv_battery_state);
		iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_nofull);/*xx%/xxx公里*/
		tvBatteryDistance.setVisibility(View.VISIBLE);

		//总里程
		TextView tvSumDistance = (TextView)super.getContentView().findViewById(R.id.tv_sumdistance);
		tvSumDistance.setText("8000公里");
		//最大续航
		TextView tvMaxDistance = (TextView)super.getContentView().findViewById(R.id.tv_maxdistance);
		tvMaxDistance.setText("80-108公里");
		//车型
		TextView tvType = (TextView)super.getContentView().findViewById(R.id.tv_type);
		tvType.setText("奔奔/EV150");
		//价格
		TextView tvPrice = (TextView)super.getContentView().findViewById(R.id.tv_price);
		tvPrice.setText("0.6元/分钟");

		//车详情，底
		llSaleDescp = super.getContentView().findViewById(R.id.ll_sale_explain);
		llcarDetail =super.getContentView().findViewById(R.id.ll_car_detail);
		ivCancel = (ImageView)super.getContentView().findViewById(R.id.iv_item_cancel);
		ll_carinfo_pricedescp = super.getContentView().findViewById(R.id.ll_carinfo_pricedescp);
		ll_carinfo_pricedescp.setOnClickListener(this);
		llcarDetail.setOnClickListener(this);
		ivCancel.setOnClickListener(this);

		TextView tv_sale_explain = (TextView)super.getContentView().findViewById(R.id.tv_sale_explain);
		tv_sale_explain.setText("");
	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Refills the car fields from mCarInfoList at the selected page and makes that car the one to
	 * reserve. This price line shows only the per-minute price.
	 */
	@Override
	public void onPageSelected(int position) {
		// Skipped after a car marker tap, when the fields describe the single tapped car.
		if (isOneCar != true) {
			TextView tvCarnum = (TextView)super.getContentView().findViewById(R.id.tv_carinfo_carnum);
			tvCarnum.setText(""+mCarInfoList.get(position).getPlateNumber()+"");
			if( mCarInfoList.get(position).getApplicationRange().equals("4")){
				tv_companyCarDetails.setVisibility(View.VISIBLE);
				tv_companyCarDetails.setText(mCarInfoList.get(position).getRemark());
			}else{
				if(tv_companyCarDetails.getVisibility() == View.VISIBLE){
					tv_companyCarDetails.setVisibility(View.GONE);
				}
			}
			
			//距电量
			TextView tvBatteryDistance = (TextView)super.getContentView().findViewById(R.id.tv_battery_distance);/*xx%/xxx公里*/
			tvBatteryDistance.setText(mCarInfoList.get(position).getElectricityPer()+"%/"+ DoubleUtils.round1(mCarInfoList.get(position).getRestMileage()) +"公里");
			ImageView iv_battery_state = (ImageView)super.getContentView().findViewById(R.id.iv_battery_state);

			if(mCarInfoList.get(position).getElectricityPer()==0){
				//未充电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_beijingcar_new);/*-/xxx公里*/
				tvBatteryDistance.setText("/"+DoubleUtils.round1((mCarInfoList.get(position).getRestMileage())) +"公里");
		
			}else if(mCarInfoList.get(position).getElectricityPer()==100){
				//充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_full);/*xxxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}else{
				//未充满电
				iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_nofull);/*xx%/xxx公里*/
				tvBatteryDistance.setVisibility(View.VISIBLE);
			}
			
			//总里程
			TextView tvSumDistance = (TextView)super.getContentView().findViewById(R.id.tv_sumdistance);
			tvSumDistance.setText(DoubleUtils.round1(mCarInfoList.get(position).getTotalMileage()) +"公里");
			//最大续航
			TextView tvMaxDistance = (TextView)super.getContentView().findViewById(R.id.tv_maxdistance);
			tvMaxDistance.setText(DoubleUtils.round1(mCarInfoList.get(position).getMaxMileage()) +"公里");
			//车型
			TextView tvType = (TextView)super.getContentView().findViewById(R.id.tv_type);
			tvType.setText(mCarInfoList.get(position).getModelDescp());
			//价格
			TextView tvPrice = (TextView)super.getContentView().findViewById(R.id.tv_price);
			tvPrice.setText(mCarInfoList.get(position).getPrice()+"元/分钟");
			mCarId = mCarInfoList.get(position).getId();
			mCarRedPacket = mCarInfoList.get(position).getRed_packet();
			mCarRedPacketMoney = mCarInfoList.get(position).getMoney();
			//描述doc
			mModeDescp = mCarInfoList.get(position).getPriceDescp();
			
			TextView tv_sale_explain = (TextView)super.getContentView().findViewById(R.id.tv_sale_explain);
			tv_sale_explain.setText(""+mModeDescp);
		}
	}
	
	/**
	 * Configures the coverflow, then installs the listener that makes the selected car the one
	 * shown and reserved.
	 */
	private void carChange(View view) {
		mfancyCoverFlow = (FancyCoverFlow) view.findViewById(R.id.fancyCoverFlow);

		// Unselected items are drawn at half alpha, half saturation and a smaller scale, with no
		// spacing or rotation.
		mfancyCoverFlow.setUnselectedAlpha(0.5f);
		mfancyCoverFlow.setUnselectedSaturation(0.5f);
		mfancyCoverFlow.setUnselectedScale(0.3f);
		mfancyCoverFlow.setSpacing(0);
		mfancyCoverFlow.setMaxRotation(0);
		mfancyCoverFlow.setScaleDownGravity(0.5f);
		mfancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

		mfancyCoverFlow.setSelection(0);
		
		// The content view is captured for the anonymous listener, which looks up the panel fields
		// through it.
		final View contentView = super.getContentView();
		mfancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				
				// Nothing is updated until the adapter yields a selected item.
				CarFancyCoverFlowItem selectedItem = (CarFancyCoverFlowItem)mfancyCoverFlow.getSelectedItem();
				if(selectedItem != null)
				{
				try{
					// Edge placeholders mark the ends of the list. With one car both show. With
					// three cars, position 0 shows only the first, position 2 only the second, and
					// position 1 neither.
					if ((position == 0) && (position == (mMyFancyCoverFlowAdapter.getCount()-1))) {
						ivDefault1.setVisibility(View.VISIBLE);
						ivDefault2.setVisibility(View.VISIBLE);
					} else if (position == 0 && (position !=(mMyFancyCoverFlowAdapter.getCount()-1))) {
						ivDefault1.setVisibility(View.VISIBLE);
						ivDefault2.setVisibility(View.GONE);
					}else if (position !=0 && (position ==(mMyFancyCoverFlowAdapter.getCount()-1))) {
						ivDefault1.setVisibility(View.GONE);
						ivDefault2.setVisibility(View.VISIBLE);
					}else {
						ivDefault1.setVisibility(View.GONE);
						ivDefault2.setVisibility(View.GONE);
					}	
				}catch(Exception e){
					
				}
	
				// The same position indexes mCarInfoList, so the adapter and that list must come
				// from the same reply, as setCarSlide builds it.
				TextView tvCarnum = (TextView)contentView.findViewById(R.id.tv_carinfo_carnum);
				tvCarnum.setText(""+mCarInfoList.get(position).getPlateNumber()+"");
				if( mCarInfoList.get(position).getApplicationRange().equals("4")){
					if(tv_companyCarDetails.getVisibility() == View.GONE){
						tv_companyCarDetails.setVisibility(View.VISIBLE);
					}
					
					tv_companyCarDetails.setText(mCarInfoList.get(position).getRemark());
				}else{
					if(tv_companyCarDetails.getVisibility() == View.VISIBLE){
						tv_companyCarDetails.setVisibility(View.GONE);
					}
				}
				
				//距电量
				TextView tvBatteryDistance = (TextView)contentView.findViewById(R.id.tv_battery_distance);/*xx%/xxx公里*/
				tvBatteryDistance.setText(mCarInfoList.get(position).getElectricityPer()+"%/"+ DoubleUtils.round1(mCarInfoList.get(position).getRestMileage()) +"公里");
				ImageView iv_battery_state = (ImageView)contentView.findViewById(R.id.iv_battery_state);

				if(mCarInfoList.get(position).getElectricityPer()==0){
					//未充电
					iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_beijingcar_new);/*-/xxx公里*/
					tvBatteryDistance.setText("/"+DoubleUtils.round1((mCarInfoList.get(position).getRestMileage())) +"公里");
		
				}else if(mCarInfoList.get(position).getElectricityPer()==100){
					//充满电
					iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_full);/*xxxx公里*/
					tvBatteryDistance.setVisibility(View.VISIBLE);
				}else{
					//未充满电
					iv_battery_state.setBackgroundResource(R.drawable.carlist_battery_nofull);/*xx%/xxx公里*/
					tvBatteryDistance.setVisibility(View.VISIBLE);
				}
				
				//总里程
				TextView tvSumDistance = (TextView)contentView.findViewById(R.id.tv_sumdistance);
				tvSumDistance.setText(DoubleUtils.round1(mCarInfoList.get(position).getTotalMileage()) +"公里");
				//最大续航
				TextView tvMaxDistance = (TextView)contentView.findViewById(R.id.tv_maxdistance);
				tvMaxDistance.setText(DoubleUtils.round1((mCarInfoList.get(position).getMaxMileage())) +"公里");
				//车型
				TextView tvType = (TextView)contentView.findViewById(R.id.tv_type);
				tvType.setText(mCarInfoList.get(position).getModelDescp());
				//价格
				TextView tvPrice = (TextView)contentView.findViewById(R.id.tv_price);
				double timePrice = mCarInfoList.get(position).getPrice();
				double kmPrice = mCarInfoList.get(position).getKmPrice() == null ? 0 : mCarInfoList.get(position).getKmPrice();
				tvPrice.setText(timePrice+"元/分钟"+((kmPrice==-1 || kmPrice==0) ? "" : "，\n"+kmPrice+"元/公里"));
				
				// The selected car becomes the one whose id and red-packet values the bottom
				// button sends.
				mCarId = mCarInfoList.get(position).getId();
				mCarRedPacket = mCarInfoList.get(position).getRed_packet();
				mCarRedPacketMoney = mCarInfoList.get(position).getMoney();
				llSaleDescp = contentView.findViewById(R.id.ll_sale_explain);
				llcarDetail =contentView.findViewById(R.id.ll_car_detail);
				ivCancel = (ImageView)contentView.findViewById(R.id.iv_item_cancel);
				ll_carinfo_pricedescp = contentView.findViewById(R.id.ll_carinfo_pricedescp);
				ll_carinfo_pricedescp.setOnClickListener(MainLocSubFragment.this);
				llcarDetail.setOnClickListener(MainLocSubFragment.this);
				ivCancel.setOnClickListener(MainLocSubFragment.this);
				
				//描述doc
				mModeDescp = mCarInfoList.get(position).getPriceDescp();
				
				TextView tv_sale_explain = (TextView)contentView.findViewById(R.id.tv_sale_explain);
				tv_sale_explain.setText(""+mModeDescp);
			}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		}
	
	/**
	 * Builds one coverflow item per car from its front image, model description and red-packet
	 * value. One car shows both edge placeholders, and several cars hide both.
	 */
	private void setCarSlide(List<CarEntity> carEntityList) {
		
		if(carEntityList.size() == 1){
			ivDefault1.setVisibility(View.VISIBLE);
			ivDefault2.setVisibility(View.VISIBLE);
		} else if (carEntityList.size() > 1) {
			ivDefault1.setVisibility(View.GONE);
			ivDefault2.setVisibility(View.GONE);
		}
		List<CarFancyCoverFlowItem> coverFlowItems = new ArrayList<CarFancyCoverFlowItem>();
		
		for (int i = 0; i < carEntityList.size(); i++) {
			CarFancyCoverFlowItem item = new CarFancyCoverFlowItem();

			item.setImageUrl(carEntityList.get(i).getImgFront());
			item.setName(carEntityList.get(i).getModelDescp());
			item.setSelected(false);
			item.setRedPacket(carEntityList.get(i).getRed_packet());
			coverFlowItems.add(item);
		}

		// A new adapter replaces the previous one for each list.
		mMyFancyCoverFlowAdapter = new CarFancyCoverFlowAdapter(getActivity(), coverFlowItems);
		mfancyCoverFlow.setAdapter(mMyFancyCoverFlowAdapter);
		mMyFancyCoverFlowAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Puts a single placeholder item into the coverflow, with both edge images shown.
	 */
	private void setCarSlideFake() {
		
		ivDefault1.setVisibility(View.VISIBLE);
		ivDefault2.setVisibility(View.VISIBLE);

		List<CarFancyCoverFlowItem> coverFlowItems = new ArrayList<CarFancyCoverFlowItem>();
		
		for (int i = 0; i < 1; i++) {
			CarFancyCoverFlowItem item = new CarFancyCoverFlowItem();

			item.setImageUrl("");
			item.setName("待定");
			item.setSelected(false);
			coverFlowItems.add(item);
		}

		mMyFancyCoverFlowAdapter = new CarFancyCoverFlowAdapter(getActivity(), coverFlowItems);
		mfancyCoverFlow.setAdapter(mMyFancyCoverFlowAdapter);
		mMyFancyCoverFlowAdapter.notifyDataSetChanged();
	}
	
    /**
     * Updates the comment count shown on the pile panel and the value passed to the pile screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommTotalEvent event) {
    	mCommentNumber = event.getTotal();
    	tvCommentNum.setText("("+mCommentNumber+")");
    }
        
    /**
     * A new charge order number re-runs the charge-state check, which reads it from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileOrderNoEvent event) {
    	loadPileChargeState();
    }
    /**
     * A refresh request from elsewhere reloads the current mode and skips the next recenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapRefreshEvent event) {
    	refreshMap();
    }
    
    /**
     * Pans to the searched point without changing zoom; events without a point are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiSearchEntity event) {
		if (event.getPoint() != null) {
			LatLng latLng = new LatLng(event.getPoint().getLatitude(), event.getPoint().getLongitude());
			aMap.getProjection().toScreenLocation(latLng);
			CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
			aMap.moveCamera(cameraUpdate);
		}	
    }
    
    /**
     * Pans to the chosen search result, then looks for an existing marker with the same id in the
     * list that matches the result's type. If one is found, its tap is replayed; otherwise only
     * the map moves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchDotEntity event) {
	    LatLng latLng = new LatLng(event.getLatitude(), event.getLongitude());
	    aMap.getProjection().toScreenLocation(latLng);  
	    CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
	    aMap.moveCamera(cameraUpdate);
	    DotEntity entity = new DotEntity();
	    entity.setId(event.getId());
	    entity.setLongitude(event.getLongitude());
	    entity.setLatitude(event.getLatitude());
	    entity.setCarNumber(0);
	    entity.setPileNumber(0);
	    entity.setSpaceNumber(0);
	    entity.setType(event.getType());
	    List<DotEntity> list = new ArrayList<DotEntity>();
	    list.add(entity);
	    // For dots, getInfoWindow is called before the tap replay. It returns a view only if that
	    // dot's detail is already loaded, and the tap then requests the detail anyway.
	    if (event.getType() == 1) {
		    for (int i = 0; i < mDotMarkerList.size(); i++) {
				DotEntity dot= (DotEntity)mDotMarkerList.get(i).getObject();
				if ( dot.getId() == event.getId()) {
						Marker marker = mDotMarkerList.get(i);
						
						getInfoWindow(marker);
						onMarkerClick(marker);
						return;
				}
		 	}	    	
	    } else if (event.getType() == 3) {
		    for (int i = 0; i < mPileMarkerList.size(); i++) {
				PileLocationEntity pile= (PileLocationEntity)mPileMarkerList.get(i).getObject();
				// Pile ids are boxed, so they are unboxed for the comparison.
				if ( pile.getId().intValue() == event.getId()) {
						Marker marker = mPileMarkerList.get(i);
						onMarkerClick(marker);
						return;
				}
		 	}	    	
	    } else if (event.getType() == 4) {	
		    // Parking results are looked up among the dot markers, since parking markers are drawn
		    // by addDotMarkersToMap.
		    for (int i = 0; i < mDotMarkerList.size(); i++) {
				DotEntity dot= (DotEntity)mDotMarkerList.get(i).getObject();
				if ( dot.getId() == event.getId()) {
						Marker marker = mDotMarkerList.get(i);
						onMarkerClick(marker);
						return;
				}
		 	}
	    }
    }
    
	@Override
	public void onMarkerDragStart(Marker marker) {
	}
	@Override
	public void onMarkerDrag(Marker marker) {
	}
	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	/**
	 * Shows the refresh button on every camera change the SDK reports.
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		iv_refresh.setVisibility(View.VISIBLE);
	}
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
	}
	
	/**
	 * Recenters on the last known user position at zoom 15, unless refreshMap has just cleared
	 * recenterOnLoad. In that case a manual refresh reply leaves the camera where the user put it, and
	 * the flag is re-armed, so the next call recenters again.
	 */
	private void moveToMyLocation()
	{
		
		if(recenterOnLoad)
		{
		LatLng center = new LatLng(mLatitude,mLongitude);
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center,15));
		}
		else {
			recenterOnLoad = true;
		}
	}
	
	/**
	 * Returns the installed versionName, or null if the package manager cannot find this package.
	 */
	public String getApkVersion(Context context) {
		PackageManager manager = context.getPackageManager();
		String name = null;
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.e(TAG, e);
		}
		return name;
	}

	/**
	 * Compares dot-separated numeric versions one segment at a time. 1.2.3 against 1.3.0 is true
	 * at the second segment, 1.2 against 1.2.1 is true because the new version has more segments,
	 * and 1.2.1 against 1.2 or equal versions are false.
	 */
	protected boolean isVersionUpgrade(String oldVersion, String newVersion) {
		boolean result = false;
		
		// A null version throws here, and a segment that is not an integer throws
		// NumberFormatException below.
		String[] oldSps = oldVersion.split("\\.");
		String[] newSps = newVersion.split("\\.");

		int index = 0;

		do {
			int oldV = Integer.parseInt(oldSps[index]);
			int newV = Integer.parseInt(newSps[index]);

			if (newV > oldV) {
				result = true;
				break;
			} else if (newV < oldV) {
				break;
			}
			
			index++;
			// 前面各段相同时，新版本段数更多则视为更新
			if (index >= oldSps.length && index < newSps.length) {
				result = true;
				break;
			}
		} while (index < oldSps.length && index < newSps.length);

		return result;
	}

	/**
	 * Converts each car's GPS coordinate to the map's coordinate system with the SDK converter. It
	 * writes the result back into the same entities and returns the same list.
	 */
	private List<CarEntity> GPS2Amap(List<CarEntity> data) {
		for (int i = 0; i < data.size(); i++) {
			CoordinateConverter converter  = new CoordinateConverter(getActivity());
			converter.from(CoordinateConverter.CoordType.GPS);
			converter.coord(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()));
			LatLng desLatLng = converter.convert();
			data.get(i).setLatitude(desLatLng.latitude);
			data.get(i).setLongitude(desLatLng.longitude);
		}
		return data;
	}
	
	/**
	 * Starts the refresh spinner, then re-sends the request for the current mode with type 1 to 4.
	 * stopRotate in the reply or failure stops the spinner, and the cleared flag keeps the camera
	 * where the user left it.
	 */
	private void refreshMap() {
		// Cleared here so that the moveToMyLocation call made when the refresh reply arrives skips
		// recentering exactly once.
		recenterOnLoad = false;
		RoundAnimation mRoundAnimation = new RoundAnimation();
		mRoundAnimation.setStartRound(getContext(), iv_refresh);
		// The mode is switched on as a string, so only 1 to 4 match; mode 0 sends no request.
		switch ("" + mMapMode) {
			case "1":
				Bundle bundle1 = new Bundle();
				bundle1.putInt("type", 1);
				ApiHelper.load(getActivity(), R.id.api_location_all, bundle1, this);
				break;
			case "2":
				Bundle bundle2 = new Bundle();
				bundle2.putInt("type", 2);
				ApiHelper.load(getActivity(), R.id.api_dot_car, bundle2, this);
				break;
			case "3":
				Bundle bundle3 = new Bundle();
				bundle3.putInt("type", 3);
				ApiHelper.load(getActivity(), R.id.api_pile_charge_all_list, bundle3, this);
				break;
			case "4":
				Bundle bundle4 = new Bundle();
				bundle4.putInt("type", 4);
				ApiHelper.load(getActivity(), R.id.api_location_all, bundle4, this);
				break;
			default:
				break;
		}
	}
	
	//停止动画
	public void stopRotate() {
		// Stops the spinner on the refresh button through a new RoundAnimation, as refreshMap
		// starts it.
		RoundAnimation mRoundAnimation = new RoundAnimation();
		mRoundAnimation.setStopRound(getContext(), iv_refresh);
	}
	/**
	 * Shows or hides the count on the current marker label; it must be called before the label is
	 * turned into an icon.
	 */
	private void showIconHint(boolean isShow) {
		tvNum.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	/**
	 * Empty; map taps reach the anonymous listener set afterwards in onActivityCreated instead.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
	}


	/**
	 * Opens the search screen for the mode: piles for 3, parking for 4, dots otherwise. It passes
	 * the last fix and uses a slide transition.
	 */
	public void search() {
		viewCover.setVisibility(View.GONE);	
		//直接跳转页面事件：充电桩、停车场模式各有搜索页
		Intent intent = new Intent(mContext, mMapMode == 3 ? SearchPileActivity.class
				: mMapMode == 4 ? SearchCarPosActivity.class : SearchDotActivity.class);
		intent.putExtra("latitude", mLatitude);
		intent.putExtra("longitude", mLongitude);
		startActivity(intent);
		mContext.overridePendingTransition(R.anim.slide_in_from_left_common,
				R.anim.slide_out_to_right_half);
	}
	/**
	 * Toggles the parent's outer menu after closing the panels and the cover. The menu itself is
	 * left to the toggle, which is why the partial clear is used.
	 */
	public void clickChoose() {
		clearViewExceptDropDownMenu();
		viewCover.setVisibility(View.GONE);
		
		if (mChoose) {
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).hideOuterMenu();
			
			mChoose = false;
		} else {
			if (getParentFragment() instanceof MainLocSubFragCallBack)
				((MainLocSubFragCallBack) getParentFragment()).showOuterMenu();
			mChoose = true;
		}
		try {
			hideRapidIfOrder();
		}catch(Exception e) {
			
		}
		
	}
	
	/**
	 * Lets the parent set the flag clickChoose tests, so the next toggle opens or closes the menu
	 * as expected.
	 */
	public void setDownBarChoose(boolean downBarChoose) {
		this.mChoose = downBarChoose;
	}
	/**
	 * True only when the tapped dot's pre-order flag is 2 and the loaded dot has no cars. It reads
	 * mDotEntity, so a dot detail must already have loaded.
	 */
	public boolean isUsingSupport() {
		if (mSupportBeforehandOrder == 2 && mDotEntity.getCarNumber() == 0)
			return true;
		
		return false;
	}
}
