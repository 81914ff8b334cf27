/*
 * Shows a time-share rental order. onCreate sets the page layout and a right-hand share menu, then
 * calls loadData, which shows a loading dialog and requests the order detail with the order id.
 * renderOrder casts the returned order to TimeShareOrderEntity and fills the car, price, pick-up
 * point, fee and mileage views. State 4 (done) reveals times, fees, coupon and the share button,
 * and state 10 (cancelled) reveals the cancel time. Tapping share calls Share.ShareWx with a link
 * built from the share host and order id. A ShareEvent from the event bus sends a share-recording
 * request.
 */
package cherish.android.autogreen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.BaseOrderEntity;
import cherish.android.autogreen.entity.TimeShareOrderEntity;
import cherish.android.autogreen.event.ShareEvent;
import cherish.android.autogreen.utils.Share;

import com.tordavia.android2.base.util.DoubleUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 时间租用订单明细 Activity
 */
public class TimeShareOrderDetailActivity extends BaseOrderDetailActivity {

    private SimpleDraweeView ivCar;
    private TextView tvCarNumber;
    private TextView tvCarModel;
    private TextView tvCarDescp;
    private TextView tvRentAmount;
    private TextView tvDotInfo;

    private TextView tvBeginTime;
    private TextView tvEndTime;
    private TextView tvOrderTime;

    private TextView tvTotalFee;
    private TextView tvFee;
    private TextView tvCoupon;
    private TextView tvCancelTime;

    //费用明细
    private TextView tvReturnCarAmount;
    private TextView tvSentCarAmount;
    private TextView tvRedPacketAmount;
    private TextView tvKm;

    private View vStartTime;
    private View vEndTime;
    private View vTotalFee;
    private View vFee;
    private View vCoupon;
    private View vCancelTime;

    private View vLine1;
    private View vLine2;
    private View vLine3;
    private View vLine4;
    private View vLine5;

    private TextView tvOrderState;
    private TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second layout is the right-menu view handed to initMenuRightView, where tvShare is
        // found; renderOrder later changes its visibility.
        setContentView(R.layout.act_timeshare_order_detail, R.layout.item_share_rightmenu);
        loadData();

    }

    @Override
    protected void loadData() {
        super.showLoadingDialog();

        Bundle pars = new Bundle();
        // The detail request names the id "orderId", while the share-recording request sends the
        // same mOrderId as "orderNo".
        pars.putInt("orderId", mOrderId);
        ApiHelper.load(this, R.id.api_timeshare_order_detail, pars, this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.timeshare_order_detail;
    }

    @Override
    public void onClick(View v) {
        // Base-class clicks are handled first; only the share button is handled here.
        super.onClick(v);

        if (v.getId() == R.id.tv_share) {

            // The shared link is the share host followed by the order id, so order 123 gives
            // getShareIP() + "123".
            new Share().ShareWx(this, getString(R.string.share_title),
                    getString(R.string.share_content), R.drawable.launcher_logo_for_share, AppConfig.getShareIP() + String.valueOf(mOrderId), null);


        }

    }

    @Override
    protected void initMenuRightView(View rightView) {
        super.initMenuRightView(rightView);

        tvShare = (TextView) rightView.findViewById(R.id.tv_share);
        tvShare.setOnClickListener(this);
    }

    @Override
    protected void initContentView(View contentView) {
        ivCar = (SimpleDraweeView) contentView.findViewById(R.id.iv_car);
        tvCarNumber = (TextView) contentView.findViewById(R.id.tv_car_number);
        tvCarModel = (TextView) contentView.findViewById(R.id.tv_car_model);
        tvCarDescp = (TextView) contentView.findViewById(R.id.tv_car_descp);
        tvRentAmount = (TextView) contentView.findViewById(R.id.tv_rent_amount);
        tvDotInfo = (TextView) contentView.findViewById(R.id.tv_dot_info);
        tvBeginTime = (TextView) contentView.findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        tvOrderTime = (TextView) contentView.findViewById(R.id.tv_order_time);
        tvTotalFee = (TextView) contentView.findViewById(R.id.tv_paying_amount);
        tvFee = (TextView) contentView.findViewById(R.id.tv_paied_amount);
        tvCoupon = (TextView) contentView.findViewById(R.id.tv_coupon);
        tvCancelTime = (TextView) contentView.findViewById(R.id.tv_cancel_time);

        vStartTime = contentView.findViewById(R.id.ll_start_time);
        vEndTime = contentView.findViewById(R.id.ll_end_time);
        vTotalFee = contentView.findViewById(R.id.ll_total_fee);
        vFee = contentView.findViewById(R.id.ll_fee);
        vCoupon = contentView.findViewById(R.id.ll_coupon);
        vCancelTime = contentView.findViewById(R.id.ll_cancel_time);
        tvOrderState = (TextView) contentView.findViewById(R.id.tv_order_state);

        vLine1 = contentView.findViewById(R.id.v_line1);
        vLine2 = contentView.findViewById(R.id.v_line2);
        vLine3 = contentView.findViewById(R.id.v_line3);
        vLine4 = contentView.findViewById(R.id.v_line4);
        vLine5 = contentView.findViewById(R.id.v_line5);

        //费用明细
        tvSentCarAmount = (TextView) contentView.findViewById(R.id.tv_rent_sent_car_amount);
        tvRedPacketAmount = (TextView) contentView.findViewById(R.id.tv_red_packet_amount);
        tvReturnCarAmount = (TextView) contentView.findViewById(R.id.tv_return_car_amount);

        //行驶里程
        tvKm = (TextView) contentView.findViewById(R.id.tv_rent_km);
    }

    @Override
    protected void renderOrder(BaseOrderEntity order) {
        // The cast assumes the detail API yields a TimeShareOrderEntity; any other subtype throws
        // ClassCastException.
        TimeShareOrderEntity entity = (TimeShareOrderEntity) order;


        //显示车辆信息
        if (!TextUtils.isEmpty(entity.getFrontImg())) {
            ivCar.setImageURI(Uri.parse(entity.getFrontImg()));
        }

        tvCarModel.setText(entity.getModelDescp());
        // With fuel text F, 5 seats and max mileage 200 this reads "F|5座|最大续航里程：200".
        tvCarDescp.setText(entity.getFuelTypeDescp() + "|" + entity.getSeatNumber()
                + "座|最大续航里程：" + entity.getMaxMileage());

        tvCarNumber.setText(entity.getPlateNumber());

        //收费信息
        String unitPrice = DoubleUtils.round2(entity.getPricePerMinute()) + "元/分钟";
        String mileagePrice = "";
        // The per-kilometre price goes on a second line only when it is neither -1 nor 0;
        // otherwise only the per-minute price is shown.
        if (entity.getPricePerKm() != -1 && entity.getPricePerKm() != 0) {
            mileagePrice = "\n" + DoubleUtils.round2(entity.getPricePerKm()) + "元/公里";
        }
        tvRentAmount.setText(unitPrice + mileagePrice);

        //取还车点信息
        tvDotInfo.setText(entity.getDotName());

        //订单信息
        tvOrderTime.setText(entity.getReserveTime());
        // A reservation fee of -1 is shown as "待定" instead of an amount.
        if (entity.getReservation_fee()==-1) {
            tvSentCarAmount.setText("待定");
        } else {
            tvSentCarAmount.setText(DoubleUtils.round2(entity.getReservation_fee()) + "元");
        }
        tvRedPacketAmount.setText(DoubleUtils.round2(entity.getMoney()) + "元");
        tvReturnCarAmount.setText(DoubleUtils.round2(entity.getBackCar()) + "元");
        // Distance is rounded to one decimal, while money amounts use two.
        tvKm.setText(DoubleUtils.round1(entity.getKm()) + "公里");


        // Only states 4 and 10 change the optional rows; any other state leaves them as the layout
        // defines them.
        switch (entity.getState()) {
            case 4:
                //订单完成，显示起止时间、费用、优惠券
                tvBeginTime.setText(entity.getBeginTime());
                tvEndTime.setText(entity.getEndTime());
                tvTotalFee.setText(DoubleUtils.round2(entity.getTotalFee()) + "元");
                tvFee.setText(DoubleUtils.round2(entity.getFee()) + "元");

                tvBeginTime.setText(entity.getBeginTime());
                tvEndTime.setText(entity.getEndTime());
                // Without a coupon the coupon row keeps its layout text but is still made visible.
                if (entity.getCoupon() != null) {
                    tvCoupon.setText(entity.getCoupon().getTitle());
                }

                vStartTime.setVisibility(View.VISIBLE);
                vEndTime.setVisibility(View.VISIBLE);
                vLine1.setVisibility(View.VISIBLE);

                vTotalFee.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.VISIBLE);

                vFee.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);

                vCoupon.setVisibility(View.VISIBLE);
                vLine4.setVisibility(View.VISIBLE);

                // State 4 sets both the badge colour and the text; state 10 only makes the badge
                // visible, so it shows the layout's own text and colour.
                tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.light_green));
                tvOrderState.setText(R.string.order_done);
                tvOrderState.setVisibility(View.VISIBLE);

                // Sharing is offered only for completed orders.
                tvShare.setVisibility(View.VISIBLE);
                break;
            case 10:
                //订单取消，显示取消时间。不显示起止时间、费用、优惠券
                vCancelTime.setVisibility(View.VISIBLE);
                vLine5.setVisibility(View.VISIBLE);

                tvCancelTime.setText(entity.getCancelTime());
                tvOrderState.setVisibility(View.VISIBLE);
                break;
            default:
                //其他情况不显示
                break;
        }
    }

    /**
     * Each ShareEvent received sends one share-recording request for this order.
     */
    @Subscribe
    public void onEventMainThread(ShareEvent event) {

        Bundle pars = new Bundle();
        pars.putInt("orderNo", mOrderId);
        ApiHelper.load(this, R.id.api_share_recording, pars, this);

    }

}
