/*
 * Shows a carpool order. onCreate sets the layout and calls loadData, which shows a loading dialog
 * and requests the order detail with the order id. renderOrder casts the result to
 * TransportOrderEntity and fills the start and end points, departure time, order count, fees,
 * order time and coupon. It then colours the paid amount and sets the state badge for states 2, 3
 * and 10.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.BaseOrderEntity;
import cherish.android.autogreen.entity.TransportOrderEntity;

import com.tordavia.android2.base.util.DoubleUtils;

/**
 * 顺风车订单 Activity
 */
public class TransportOrderDetailActivity extends BaseOrderDetailActivity {

    private TextView tvOrderState;
    private TextView tvStartLocation;
    private TextView tvEndLocation;
    private TextView tvStartTime;
    private TextView tvOrderCount;
    private TextView tvPayingAmount;
    private TextView tvPaiedAmount;
    private TextView tvOrderTime;
    private TextView tvCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transport_order_detail);
        loadData();
    }

    @Override
    protected void loadData() {
        super.showLoadingDialog();

        Bundle pars = new Bundle();
        pars.putInt("orderId", mOrderId);
        ApiHelper.load(this, R.id.api_transport_order_detail, pars, this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.transport_order_detail;
    }

    @Override
    protected void initContentView(View contentView) {
        tvStartLocation = (TextView) contentView.findViewById(R.id.tv_start_location);
        tvEndLocation = (TextView) contentView.findViewById(R.id.tv_end_location);
        tvStartTime = (TextView) contentView.findViewById(R.id.tv_start_time);
        tvOrderCount = (TextView) contentView.findViewById(R.id.tv_order_count);
        tvPayingAmount = (TextView) contentView.findViewById(R.id.tv_paying_amount);
        tvCoupon = (TextView) contentView.findViewById(R.id.tv_coupon);
        tvPaiedAmount = (TextView) contentView.findViewById(R.id.tv_paied_amount);
        tvOrderTime = (TextView) contentView.findViewById(R.id.tv_order_time);

        tvOrderState = (TextView) contentView.findViewById(R.id.tv_order_state);
    }

    @Override
    protected void renderOrder(BaseOrderEntity order) {
        // The cast assumes the transport detail API yields a TransportOrderEntity; any other
        // subtype throws ClassCastException.
        TransportOrderEntity entity = (TransportOrderEntity) order;

        tvStartLocation.setText(entity.getStartPoint());
        tvEndLocation.setText(entity.getDestination());
        tvStartTime.setText(entity.getDepartureTime());
        // Concatenating an empty string passes text; TextView.setText(int) would treat a number as
        // a string resource id.
        tvOrderCount.setText(entity.getNumber() + "");
        tvPayingAmount.setText(DoubleUtils.round2(entity.getTotalFee()) + "元");
        tvPaiedAmount.setText(DoubleUtils.round2(entity.getFee()) + "元");
        tvOrderTime.setText(entity.getOrderTime());
        // With no coupon, an explicit "not used" string replaces the layout text.
        if (entity.getCoupon() != null) {
            tvCoupon.setText(entity.getCoupon().getTitle());
        } else {
            tvCoupon.setText(R.string.notuse_coupon);
        }

        // State 2 (not started) gives a blue badge, state 3 (done) a light-green one, and both
        // colour the paid amount green. State 10 greys the amount and shows the badge with its
        // layout text. Other states leave the badge and colours as laid out.
        switch (entity.getState()) {
            case 2:
                //未开始
                tvPaiedAmount.setTextColor(super.getResources().getColor(R.color.green));
                tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.blue));
                tvOrderState.setText(R.string.order_paied);
                tvOrderState.setVisibility(View.VISIBLE);
                break;
            case 3:
                //已成功
                tvPaiedAmount.setTextColor(super.getResources().getColor(R.color.green));
                tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.light_green));
                tvOrderState.setText(R.string.order_done);
                tvOrderState.setVisibility(View.VISIBLE);
                break;
            case 10:
                //已取消
                tvPaiedAmount.setTextColor(super.getResources().getColor(R.color.text_normal));
                tvOrderState.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
