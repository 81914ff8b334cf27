/*
 * Collects a delivery address, time and, where the layout has the row, a car model, then asks the
 * server for the nearest car and opens RapidReservationActivity. The address arrives as a
 * PoiSearchEntity EventBus event from the search page. The time comes from the TimePickerHelper
 * callback, and car models from a list that is loaded once and cached. All chosen values live in
 * fields rather than views, so onCreateView can rebuild the display after the view is recreated.
 * The car type, distance and fee views are looked up but may be absent in a subclass layout.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.TimeModel;
import cherish.android.autogreen.TimePickerHelper;
import cherish.android.autogreen.entity.ConfigEntity;
import cherish.android.autogreen.entity.PoiSearchEntity;
import cherish.android.autogreen.entity.RapidReservationEntity;
import cherish.android.autogreen.entity.ShortRentCarTypeEntity;
import cherish.android.autogreen.event.SwitchCityEvent;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.RapidReservationActivity;
import cherish.android.autogreen.ui.SearchCarActivity;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.BaseFragment;
import com.tordavia.android2.base.util.DoubleUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图页第二页“送车上门”：选送车地址、送车时间、车型，点“我要租车”查找离送车地址最近的车，
 * 再以送车方式（RapidReservationActivity.TYPE_SEND_CAR）进入预约页下单。
 */
public class MainLocSendCarSubFragment extends BaseFragment implements View.OnClickListener,
        DataCallback, OptionsPickerView.OnOptionsSelectListener<TimeModel> {

    /** 车型列表一次取的条数 */
    private static final int CAR_TYPE_LENGTH = 20;

    private TextView tvAddress;
    private TextView tvTime;
    /**
     * May be null when the layout from getLayoutId has no car type view. onCreateView and submit
     * check for this.
     */
    private TextView tvCarType;
    /**
     * Null in layouts without a distance view; showAddress returns early in that case.
     */
    private TextView tvKilometer;
    /**
     * Null in layouts without a fee view; showServeFee returns early in that case.
     */
    private TextView tvServeFee;

    // 发送给服务器的时间格式，与短租下单相同
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Null until an address with coordinates is picked, and reset to null on a city switch. mLat
     * and mLon are meaningful only while this is non-null.
     */
    private String mAddress;
    private double mLat;
    private double mLon;
    /**
     * Null until the picker returns; submit refuses to proceed without it.
     */
    private Date mTime;
    private String mCarModel;
    /**
     * Cached model names from the first successful load. They are fetched again only while this is
     * null or empty.
     */
    private List<String> mCarModels;
    /** 只处理本页打开的地址搜索返回的结果 */
    private boolean mWaitAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's lifetime, not its view's, so events can arrive while
        // no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses getLayoutId so a subclass can supply its own layout with the same view ids.
        View view = inflater.inflate(getLayoutId(), container, false);
        tvAddress = (TextView) view.findViewById(R.id.tv_send_address);
        tvTime = (TextView) view.findViewById(R.id.tv_send_time);
        tvCarType = (TextView) view.findViewById(R.id.tv_send_car_type);
        tvKilometer = (TextView) view.findViewById(R.id.tv_send_kilometer);
        tvServeFee = (TextView) view.findViewById(R.id.tv_send_serve_fee);

        view.findViewById(R.id.ct_send_address).setOnClickListener(this);
        view.findViewById(R.id.ct_send_time).setOnClickListener(this);
        view.findViewById(R.id.tv_want_lease).setOnClickListener(this);
        View ctCarType = view.findViewById(R.id.ct_choose_car_type);
        // The car type row is optional in subclass layouts.
        if (ctCarType != null) {
            ctCarType.setOnClickListener(this);
        }

        // Repaints fee, address, distance, time and model from the fields, so a recreated view
        // shows the earlier choices.
        showServeFee();
        showAddress();
        if (mTime != null) {
            tvTime.setText(sdf.format(mTime));
        }
        if (tvCarType != null && mCarModel != null) {
            tvCarType.setText(mCarModel);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面布局，专车页换成自己的
     */
    protected int getLayoutId() {
        return R.layout.frag_send_car;
    }

    /**
     * 时间选择器的标题
     */
    protected int getTimeTitleResId() {
        return R.string.send_car_time;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ct_send_address) {
            // The flag is set before the search page opens, so only a result from a search started
            // here is accepted.
            mWaitAddress = true;
            startActivity(new Intent(mContext, SearchCarActivity.class));
        } else if (id == R.id.ct_send_time) {
            // The current mTime goes to the picker, and this fragment receives the choice in
            // onOptionsSelect.
            TimePickerHelper.show(mContext, null, mTime, getTimeTitleResId(), this);
        } else if (id == R.id.ct_choose_car_type) {
            chooseCarType();
        } else if (id == R.id.tv_want_lease) {
            submit();
        }
    }

    /**
     * 地址搜索页选中的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiSearchEntity event) {
        // Events arriving when no search is pending are ignored.
        if (!mWaitAddress) {
            return;
        }
        // The flag is cleared first, so exactly one result is consumed even when it is rejected
        // for lacking coordinates.
        mWaitAddress = false;
        if (event.getPoint() == null) {
            // 没有坐标的提示（如公交线路）无法送车
            androidToast(R.string.send_car_address_no_point);
            return;
        }
        String name = event.getAddressName() == null ? "" : event.getAddressName();
        String district = event.getDistrict();
        // Prefixes the district unless the name already starts with it. With district "Haidian"
        // and name "Park Rd", the result is "HaidianPark Rd"; with name "Haidian Park Rd", the
        // name is kept as is. A null name becomes "", which leaves just the district or an empty
        // string.
        mAddress = TextUtils.isEmpty(district) || name.startsWith(district) ? name : district + name;
        mLat = event.getPoint().getLatitude();
        mLon = event.getPoint().getLongitude();
        showAddress();
    }

    /**
     * 换了城市：原城市的送车地址不能再用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchCityEvent event) {
        mAddress = null;
        if (tvAddress != null) {
            // showAddress leaves the text untouched when mAddress is null, so the old address is
            // cleared here explicitly. The distance then shows "--".
            tvAddress.setText(null);
        }
        showAddress();
    }

    @Override
    public void onOptionsSelect(TimeModel year, TimeModel day, TimeModel time) {
        // 三列的值为 "yyyy"、"MM/dd"、"HH:mm"
        String[] md = day.getValue().split("/");
        String[] hm = time.getValue().split(":");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year.getValue()));
        // Calendar months are zero-based, so a month value of 3 becomes MONTH 2.
        cal.set(Calendar.MONTH, Integer.parseInt(md[0]) - 1);
        cal.set(Calendar.DATE, Integer.parseInt(md[1]));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        // Seconds and milliseconds are zeroed so the time matches the minute precision of sdf.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        mTime = cal.getTime();
        tvTime.setText(sdf.format(mTime));
    }

    /**
     * 车型取自短租车型列表（树中唯一的车型接口），第一次选择时加载
     */
    private void chooseCarType() {
        // A cached, non-empty list opens the picker without a network call.
        if (mCarModels != null && !mCarModels.isEmpty()) {
            showCarTypePicker();
            return;
        }
        Bundle pars = new Bundle();
        pars.putInt("sortBy", 1);
        pars.putInt("from", 0);
        // Requests the first page, starting at 0, of at most CAR_TYPE_LENGTH types. The result
        // arrives in onSuccess under this api id.
        pars.putInt("length", CAR_TYPE_LENGTH);
        mContext.showLoadingDialog();
        ApiHelper.load(mContext, R.id.api_shortrent_cartype_list, pars, this);
    }

    private void showCarTypePicker() {
        OptionsPickerView<String> picker = new OptionsPickerView<String>(mContext);
        picker.setPicker(mCarModels, null, null);
        picker.setTitle(getString(R.string.send_car_type));
        // indexOf returns -1 for a model that is no longer in the list, and Math.max turns that
        // into the first row.
        int selected = mCarModel == null ? 0 : Math.max(0, mCarModels.indexOf(mCarModel));
        picker.setSelectOptions(selected, 0, 0);
        picker.setCancelable(true);
        // This string listener is separate from the TimeModel listener that the fragment itself
        // implements for the time picker.
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener<String>() {
            @Override
            public void onOptionsSelect(String model, String unused2, String unused3) {
                mCarModel = model;
                tvCarType.setText(model);
            }
        });
        picker.show();
    }

    private void submit() {
        // 未填的项提示该项的提示文字
        if (mAddress == null) {
            androidToast(tvAddress.getHint().toString());
            return;
        }
        if (mTime == null) {
            androidToast(tvTime.getHint().toString());
            return;
        }
        if (tvCarType != null && mCarModel == null) {
            androidToast(tvCarType.getHint().toString());
            return;
        }
        // A logged-out user is sent to login with the form kept intact, and must tap again
        // afterwards.
        if (!SecurityHelper.isLogin()) {
            mContext.startActivity(GeneralLoginActivity.class);
            return;
        }
        // 找离送车地址最近的可用车
        Bundle pars = new Bundle();
        // Sends the chosen address's coordinates to find the nearest car; the reply is handled in
        // onSuccess.
        pars.putDouble("longitude", mLon);
        pars.putDouble("latitude", mLat);
        pars.putDouble("money", 0);
        mContext.showLoadingDialog();
        ApiHelper.load(mContext, R.id.api_location_rapid_reservation, pars, this);
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        // The loading dialog is closed for both requests before their results are handled.
        mContext.closeLoadingProgress();
        if (funcKey == R.id.api_shortrent_cartype_list) {
            // Keeps only non-empty models, without duplicates, in server order: A, B, A, "" gives
            // [A, B].
            List<String> models = new ArrayList<String>();
            if (data instanceof List) {
                for (Object item : (List) data) {
                    if (item instanceof ShortRentCarTypeEntity) {
                        String model = ((ShortRentCarTypeEntity) item).getModel();
                        if (!TextUtils.isEmpty(model) && !models.contains(model)) {
                            models.add(model);
                        }
                    }
                }
            }
            // With no usable models the cache stays unset, so the next tap loads again.
            if (models.isEmpty()) {
                androidToast(R.string.send_car_no_car_type);
                return;
            }
            mCarModels = models;
            showCarTypePicker();
        } else if (funcKey == R.id.api_location_rapid_reservation) {
            RapidReservationEntity entity = (RapidReservationEntity) data;
            // A null result opens nothing.
            if (entity == null) {
                return;
            }
            Intent intent = new Intent(mContext, RapidReservationActivity.class);
            intent.putExtra("type", RapidReservationActivity.TYPE_SEND_CAR);
            intent.putExtra("entity", entity);
            intent.putExtra("dot_id", entity.getDot_id());
            intent.putExtra("address", mAddress);
            // The time is sent in the same sdf format shown to the user. car_model is null in
            // layouts without the car type row.
            intent.putExtra("time", sdf.format(mTime));
            intent.putExtra("car_model", mCarModel);
            intent.putExtra("lat", mLat);
            intent.putExtra("lon", mLon);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        // 错误信息由默认的错误处理显示
        mContext.closeLoadingProgress();
    }

    private void showAddress() {
        if (mAddress != null) {
            tvAddress.setText(mAddress);
        }
        if (tvKilometer == null) {
            return;
        }
        // 送车地址离用户当前位置的直线距离
        LatLng here = LocationHelper.getInstance().getLocation().getLatLng();
        if (mAddress == null || here == null) {
            tvKilometer.setText("--");
        } else {
            // Rounded by DoubleUtils.round1 and suffixed with the kilometre unit.
            tvKilometer.setText(DoubleUtils.round1(distanceKm(here.latitude, here.longitude, mLat, mLon)) + "公里");
        }
    }

    /**
     * 送车服务费取自配置（短租的送车上门费用，元/次）
     */
    private void showServeFee() {
        if (tvServeFee == null) {
            return;
        }
        ConfigEntity config = AppContext.getInstance().getConfig();
        // A missing config or missing short-rent section shows "--" instead of a fee.
        if (config != null && config.getShortRent() != null) {
            tvServeFee.setText(DoubleUtils.round2(config.getShortRent().getHomeDeliveries()) + "元/次");
        } else {
            tvServeFee.setText("--");
        }
    }

    /**
     * 两点间的球面距离（公里）
     */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2 - lon1);
        // Haversine formula: h is the squared sine of half the central angle between the two
        // points.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Clamping to 1 keeps asin defined when rounding pushes sqrt(h) just above 1. The constant
        // is the Earth's equatorial radius in kilometres. For points 1° of latitude apart on one
        // meridian: h ≈ 7.615e-5, asin(sqrt h) ≈ 0.0087266, result ≈ 111.32 km.
        return 2 * 6378.137 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
