/*
 * Shows a reservation summary for one car, built from a RapidReservationEntity passed in the
 * launching Intent, and sends the reserve request when the confirm text is tapped. onCreate reads
 * the extras and fills the views through initData. onClick packs the car id, mode, dot id and
 * money into a Bundle for ApiHelper, and in send-car mode it also adds the delivery address, time,
 * coordinates and car model. onSuccess stores the returned order on the current user, posts
 * order-state and map-refresh events, opens RemoteControlActivity and closes this screen.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.OrderEntity;
import cherish.android.autogreen.entity.RapidReservationEntity;
import cherish.android.autogreen.event.MapRefreshEvent;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.utils.DensityUtils;

import com.bumptech.glide.Glide;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;

import org.greenrobot.eventbus.EventBus;

public class RapidReservationActivity extends ProgressActivity implements View.OnClickListener, DataCallback {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NO_CAR_ORDER = 2;//无车预定
    public static final int TYPE_SEND_CAR = 3;//送车

    private TextView tvCarNum, tvDotinfo, tvTimeCon, tvPrice, tvExtraPay;
    private TextView tvCarType, tvRegulation, tvRapidReservation;
    private TextView tvReturnCarAddress;
    private TextView tvRedPacket;
    private RelativeLayout ctRedPacket;
    private ImageView ivReturnCarAddress;

    /**
     * Holds one of the TYPE_ constants. It is sent unchanged under the "no_car" key, and only
     * TYPE_SEND_CAR adds the delivery extras to the request.
     */
    private int type;//类型区分 1为普通的快速预约界面 2为无车预约界面 3为送车界面
    private int dotId;
    private int redPacket;
    private float redPacketMoney;
    private String address;
    private String time;
    private String carModel;//车型
    private double lat;//送车地址的lat和lon
    private double lon;

    private RapidReservationEntity mEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rapid_reservation);
        if (getIntent() != null) {
            // Missing extras fall back to these defaults: type TYPE_NORMAL, dot id -1, red packet
            // 1, and money and coordinates -1.
            type = getIntent().getIntExtra("type", TYPE_NORMAL);
            dotId = getIntent().getIntExtra("dot_id", -1);
            redPacket = getIntent().getIntExtra("red_packet", 1);
            redPacketMoney = getIntent().getFloatExtra("money", -1f);
            address = getIntent().getStringExtra("address");
            time = getIntent().getStringExtra("time");
            carModel = getIntent().getStringExtra("car_model");

            lat = getIntent().getDoubleExtra("lat", -1f);
            lon = getIntent().getDoubleExtra("lon", -1f);

            // initData dereferences both the entity and the view fields. So the Intent must carry
            // a non-null "entity", and initView must already have bound the views before this
            // call.
            mEntity = (RapidReservationEntity) getIntent().getSerializableExtra("entity");
            initData(mEntity);
        }
    }

    @Override
    protected void initContentView(View contentView) {
       initView(contentView);
    }

    private void initView(View view) {
        tvCarNum = (TextView) view.findViewById(R.id.tv_carnum);
        tvDotinfo = (TextView) view.findViewById(R.id.tv_dotinfo);
        tvTimeCon = (TextView) view.findViewById(R.id.tv_timecon);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvExtraPay = (TextView) view.findViewById(R.id.tv_extra_pay_value);
        tvCarType = (TextView) view.findViewById(R.id.tv_cartype);
        tvRegulation = (TextView) view.findViewById(R.id.tv_regulation);
        tvRapidReservation = (TextView) view.findViewById(R.id.tv_rapidreservation);
        tvReturnCarAddress = (TextView) view.findViewById(R.id.tv_return_car_address);
        tvRedPacket = (TextView) view.findViewById(R.id.tv_red_packet);
        ctRedPacket = (RelativeLayout) view.findViewById(R.id.ct_red_packet);
        ivReturnCarAddress = (ImageView) view.findViewById(R.id.iv_return_car_address);
        tvRapidReservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_rapidreservation){
            Bundle bundle = new Bundle();
            // The money sent comes from the entity, not from the "money" extra read in onCreate.
            bundle.putInt("carId", mEntity.getId());
            bundle.putInt("no_car", type);
            bundle.putInt("dotId", dotId);
            bundle.putFloat("money", mEntity.getMoney());

            // Address and time are added only when non-empty, so they are left out rather than
            // sent blank. The coordinates are sent even when they are still the -1 defaults.
            if (type == TYPE_SEND_CAR){
                bundle.putInt("order_type", type);
                if (!TextUtils.isEmpty(address))
                    bundle.putString("address", address);
                if (!TextUtils.isEmpty(time))
                    bundle.putString("sendcartime", time);
                bundle.putDouble("lat", lat);
                bundle.putDouble("lon", lon);
                bundle.putString("car_model", carModel);
            }

            // The dialog opened here is closed by onSuccess or by onFailure, whichever callback
            // runs.
            super.showLoadingDialog();
            ApiHelper.load(this, R.id.api_order_reserve, bundle, this);
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.rapid_reservation;
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        mContext.closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mContext.closeLoadingProgress();
        if (funcKey == R.id.api_order_reserve){
            //跳转至远程控制界面结果
            OrderEntity entity = (OrderEntity) data;
            // A null order still finishes the screen below, but without opening
            // RemoteControlActivity.
            if (entity != null) {
                int orderId = entity.getId();
                // The user's cached order is replaced first, so the new order is already in place
                // when the two events are posted.
                SecurityHelper.findUserData().getUser().setOrder(entity);
                EventBus.getDefault().post(new OrderStateChangeEvent(orderId, entity.getState()));
                EventBus.getDefault().post(new MapRefreshEvent());
                int state = entity.getState();
                Intent intent = new Intent(this, RemoteControlActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("state", state);
                startActivity(intent);
            }
            finish();
        }
    }

    private void initData(RapidReservationEntity mEntity) {
        tvCarNum.setText(""+mEntity.getPlateNumber());
        tvDotinfo.setText(mEntity.getDotName());
        // For example, a rest mileage of 120 shows as 续航里程120公里(估算).
        tvTimeCon.setText("续航里程" + mEntity.getRestMileage() + "公里(估算)");
        tvPrice.setText(mEntity.getPriceDescp());
        tvCarType.setText(mEntity.getModelDescp() + "\n" + mEntity.getFuelTypeDescp() + "|" + mEntity.getSeatNumber() + "座|最大续航里程" + mEntity.getMaxMileage());
        tvRegulation.setText(TextUtils.isEmpty(mEntity.getRule())?"":mEntity.getRule());

        // The photo is loaded only when the entity has one. Only in that case is the image view
        // forced to a height of 230dp.
        if (!TextUtils.isEmpty(mEntity.getPhoto1())) {
            Glide.with(this).load(mEntity.getPhoto1()).into(ivReturnCarAddress);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivReturnCarAddress.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dp2px(mContext, 230);
            ivReturnCarAddress.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(mEntity.getReservation_fee_str()))
            tvExtraPay.setText(mEntity.getReservation_fee_str() + "元");
        // With floor B2 and parking number 15 this shows "B2 - 15". With only one of them, that
        // one is shown alone. With neither, the layout's own text stays.
        if (!TextUtils.isEmpty(mEntity.getFloor()) && !TextUtils.isEmpty(mEntity.getPackingNum()))
            tvReturnCarAddress.setText(mEntity.getFloor() + " - " + mEntity.getPackingNum());
        else if (!TextUtils.isEmpty(mEntity.getFloor()))
            tvReturnCarAddress.setText(mEntity.getFloor());
        else if (!TextUtils.isEmpty(mEntity.getPackingNum()))
            tvReturnCarAddress.setText(mEntity.getPackingNum());

        // The entity's money is passed through DoubleUtils.round2, then followed by 元 and the
        // red-packet intro string.
        tvRedPacket.setText(DoubleUtils.round2(mEntity.getMoney()) + "元 " + getString(R.string.red_packet_intro));
    }
}
