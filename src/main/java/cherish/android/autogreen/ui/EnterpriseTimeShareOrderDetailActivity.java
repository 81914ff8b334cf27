/*
 * Shows the detail of an enterprise time-share order, building on BaseOrderDetailActivity, which
 * supplies mOrderId and the request callback. onCreate sets the layout and calls loadData, which
 * shows a loading dialog and asks ApiHelper for the enterprise order detail of mOrderId.
 * renderOrder casts the loaded order to EnterpriseOrderDetailEntity and fills the car, price, dot
 * and time labels, then reveals extra rows by order state. A tap on the share view sends a share
 * built from the order id.
 */
package cherish.android.autogreen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.BaseOrderEntity;
import cherish.android.autogreen.entity.EnterpriseOrderDetailEntity;
import cherish.android.autogreen.utils.Share;

import com.tordavia.android2.base.util.DoubleUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnterpriseTimeShareOrderDetailActivity
    extends BaseOrderDetailActivity {

  private SimpleDraweeView ivCar;
  private TextView tvCarNumber, tvCarModel, tvCarDescp, tvDotInfo;
  private TextView tvBeginTime, tvEndTime, tvOrderTime, tvTotalFee, tvFee,
      tvCoupon, tvCancelTime, tvOrderState, tvRentAmount, tvKm;
  /**
   * Row containers that stay in their layout state until renderOrder shows them for a completed or
   * cancelled order.
   */
  private View vStartTime, vEndTime, vTotalFee, vFee, vCoupon, vCancelTime;
  private View vLine1, vLine2, vLine3, vLine4, vLine5;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.act_enterprisetimeshare_order_detail);

    loadData();
  }

  /**
   * Also an override of the base class, so the base can call it again to reload; each call shows
   * the loading dialog anew.
   */
  @Override protected void loadData() {
    showLoadingDialog();
    Bundle pars = new Bundle();
    pars.putInt("orderId", mOrderId);
    ApiHelper.load(this, R.id.api_order_detail_enterprise, pars, this);
  }

  @Override protected int getMenuTitleResId() {
    return R.string.enterprise_order_detail;
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    // The share link is AppConfig.getShareIP() followed by the order id, e.g. order 123 gives the
    // share address with "123" appended.
    if (id == R.id.tv_share) {
      new Share().ShareWx(this, getString(R.string.share_title),
          getString(R.string.share_content), R.drawable.launcher_logo_for_share,
          AppConfig.getShareIP() + String.valueOf(mOrderId), null);
    }
  }

  @Override protected void initContentView(View container) {

    ivCar = (SimpleDraweeView) container.findViewById(R.id.iv_car);
    tvCarNumber = (TextView) container.findViewById(R.id.tv_car_number);
    tvCarModel = (TextView) container.findViewById(R.id.tv_car_model);
    tvCarDescp = (TextView) container.findViewById(R.id.tv_car_descp);
    tvRentAmount = (TextView) container.findViewById(R.id.tv_rent_amount);
    tvDotInfo = (TextView) container.findViewById(R.id.tv_dot_info);
    tvBeginTime = (TextView) container.findViewById(R.id.tv_begin_time);
    tvEndTime = (TextView) container.findViewById(R.id.tv_end_time);
    tvOrderTime = (TextView) container.findViewById(R.id.tv_order_time);
    tvTotalFee = (TextView) container.findViewById(R.id.tv_paying_amount);
    tvFee = (TextView) container.findViewById(R.id.tv_paied_amount);
    tvCoupon = (TextView) container.findViewById(R.id.tv_coupon);
    tvCancelTime = (TextView) container.findViewById(R.id.tv_cancel_time);
    vStartTime = container.findViewById(R.id.ll_start_time);
    vEndTime = container.findViewById(R.id.ll_end_time);
    vTotalFee = container.findViewById(R.id.ll_total_fee);
    vFee = container.findViewById(R.id.ll_fee);
    vCoupon = container.findViewById(R.id.ll_coupon);
    vCancelTime = container.findViewById(R.id.ll_cancel_time);
    tvOrderState = (TextView) container.findViewById(R.id.tv_order_state);
    vLine1 = container.findViewById(R.id.v_line1);
    vLine2 = container.findViewById(R.id.v_line2);
    vLine3 = container.findViewById(R.id.v_line3);
    vLine4 = container.findViewById(R.id.v_line4);
    vLine5 = container.findViewById(R.id.v_line5);
    tvKm = (TextView) container.findViewById(R.id.tv_rent_km);
  }

  @Override protected void renderOrder(BaseOrderEntity orderEntity) {
    // The loaded order must be an EnterpriseOrderDetailEntity, or this cast throws
    // ClassCastException.
    EnterpriseOrderDetailEntity entity =
        (EnterpriseOrderDetailEntity) orderEntity;
    // 车辆信息
    ivCar.setImageURI(Uri.parse(entity.getFrontImg()));
    tvCarModel.setText(entity.getModelDescp());
    // The description joins fuel type, seat count and maximum range with "|" separators.
    tvCarDescp.setText(entity.getFuelTypeDescp() + "|" + entity.getSeatNumber()
        + "座" + "|最大续航里程：" + entity.getMaxMileage());
    tvCarNumber.setText(entity.getPlateNumber());
    String timePer = DoubleUtils.round2(entity.getPricePerMinute()) + "元/分钟";
    String kmPer = "";
    // A per-km price of -1 or 0 adds nothing, so the label shows only the per-minute price; e.g.
    // 0.5 per minute with a per-km price of 0 gives just the rounded 0.5 followed by 元/分钟, while a
    // per-km price of 1.2 adds a second line.
    if (entity.getPricePerKm() == -1 || entity.getPricePerKm() == 0) {
      kmPer = "";
    } else {
      kmPer = "\n" + DoubleUtils.round2(entity.getPricePerKm()) + "元/公里";
    }
    tvRentAmount.setText(timePer + kmPer);

    // 点位名称
    tvDotInfo.setText(entity.getDotName());
    tvOrderTime.setText(entity.getReserveTime());
    tvKm.setText(DoubleUtils.round1(entity.getKm()) + "公里");

    // State 4 (completed) shows start and end time, total and paid fee, coupon and four dividers,
    // plus a green "done" label; state 10 shows the cancel time and its divider; every other state
    // leaves the layout as is.
    switch (entity.getState()) {
      case 4:
        vStartTime.setVisibility(View.VISIBLE);
        vEndTime.setVisibility(View.VISIBLE);
        vTotalFee.setVisibility(View.VISIBLE);
        vFee.setVisibility(View.VISIBLE);
        vCoupon.setVisibility(View.VISIBLE);
        vLine1.setVisibility(View.VISIBLE);
        vLine2.setVisibility(View.VISIBLE);
        vLine3.setVisibility(View.VISIBLE);
        vLine4.setVisibility(View.VISIBLE);

        tvBeginTime.setText(entity.getBeginTime());
        tvEndTime.setText(entity.getEndTime());
        tvTotalFee.setText(DoubleUtils.round2(entity.getTotalFee()) + "元");
        tvFee.setText(DoubleUtils.round2(entity.getFee()) + "元");

        tvBeginTime.setText(entity.getBeginTime());
        tvEndTime.setText(entity.getEndTime());
        // The coupon row is shown even without a coupon, but its title is set only when one
        // exists.
        if(entity.getCoupon()!=null){tvCoupon.setText(entity.getCoupon().getTitle());}

        tvOrderState.setBackgroundColor(
            super.getResources().getColor(R.color.light_green));
        tvOrderState.setText(R.string.order_done);
        tvOrderState.setVisibility(View.VISIBLE);
        break;
      case 10:// 已取消
        vCancelTime.setVisibility(View.VISIBLE);
        vLine5.setVisibility(View.VISIBLE);
        tvCancelTime.setText(entity.getCancelTime());
        tvOrderState.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }
}
