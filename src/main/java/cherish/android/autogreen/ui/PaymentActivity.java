/*
 * Shows the bill for one rental order and settles it. On creation it takes the order id from the
 * launching intent and requests the return cost. The response fills the car, price, time, fee,
 * red-packet, return-car and distance views through setData, which also adopts any coupon the
 * server already attached. Tapping the coupon row opens SelectCouponActivity for a result, and
 * removing a coupon by the icon or a confirmed long press resets mCouponId after a zoom-out.
 * Confirming sends the pay request with the current coupon id; success opens the comment screen,
 * finishes, clears the stored user order and posts an order-state event.
 */
package cherish.android.autogreen.ui;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.animator.AnimatorHelper;
import cherish.android.autogreen.animator.Priority;
import cherish.android.autogreen.entity.CostNowEntity;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.OrderStateChangeEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PaymentActivity extends ProgressActivity implements DataCallback,View.OnLongClickListener {
    /**
     * Request code that onActivityResult matches to tell the coupon picker's result from any
     * other.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Read once from the launching intent, 0 when the extra is absent, and sent unchanged in both
     * the cost and the pay request.
     */
    private int        mOrderId = 0;                //订单ID
    /**
     * Coupon applied at pay time: set from the loaded cost's coupon or the picker's "id" extra, or
     * reset to 0 on removal; only values above 0 are sent with the pay request.
     */
    private int        mCouponId = 0;

    private SimpleDraweeView  ivCarUrl;            //车辆图标
    private TextView        tvCarName;            //车辆名称
    private TextView        tvCarNum;            //车牌号码
    private TextView        tvType;                //车辆类型
    private TextView        tvPrice;            //价格
    private TextView        tvBeginTime;        //计费开始时间
    private TextView        tvEndTime;            //计费结束时间
    private TextView        tvPayment;            //合计
    private TextView        tvCoupon;            //优惠券
    private TextView        tvCost;                //费用
    private ImageView        ivRemove;        //移除优惠券
    private TextView        tvConfirmPay;        //确认支付按钮

    private RelativeLayout ctTaxiPayment;
    private TextView tvTaxiPayment;
    private TextView tvRedPacket;       //红包金额
    private TextView tvReturnCarCostAmount;



    private TextView tvKilometer;   //公里


    /**
     * Last cost response; null until the first api_order_returncost success, and the coupon paths
     * recompute the shown cost from its fee only when it is set.
     */
    private CostNowEntity mCostNowEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_payment);
        // Paired with unregister in onDestroy so LoginEvent deliveries stop once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        if (super.getIntent() != null) {
            mOrderId = super.getIntent().getIntExtra("orderId", 0);
            loadData();
        }
    }

    /**
     * Delivered on the main thread because the handler shows a dialog and later updates views;
     * only a successful login re-requests the cost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent.isSuccess()) {
            loadData();
        }
    }

    private void loadData() {
        showLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", mOrderId);
        // The answer comes back to onSuccess or onFailure with funcKey api_order_returncost.
        ApiHelper.load(mContext, R.id.api_order_returncost, bundle, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initContentView(View contentView) {
        ivCarUrl = (SimpleDraweeView) contentView.findViewById(R.id.iv_carcost_url);
        tvCarName = (TextView) contentView.findViewById(R.id.tv_carcost_name);
        tvCarNum = (TextView) contentView.findViewById(R.id.tv_carcost_num);
        tvType = (TextView) contentView.findViewById(R.id.tv_carcost_type);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_carcost_price);
        tvBeginTime = (TextView) contentView.findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        tvPayment = (TextView) contentView.findViewById(R.id.tv_carcost_payment);
        tvCoupon = (TextView) contentView.findViewById(R.id.tv_carcost_coupon);
        tvCost = (TextView) contentView.findViewById(R.id.tv_carcost_cost);
        tvConfirmPay = (TextView) contentView.findViewById(R.id.tv_carcost_confirmpay);
        ivRemove = (ImageView) contentView.findViewById(R.id.iv_remove);

        ctTaxiPayment = (RelativeLayout) contentView.findViewById(R.id.ct_taxi_payment);
        tvTaxiPayment = (TextView) contentView.findViewById(R.id.tv_taxi_payment);
        tvRedPacket = (TextView) contentView.findViewById(R.id.tv_red_packet_amount);
        tvReturnCarCostAmount = (TextView) contentView.findViewById(R.id.tv_return_car_cost_amount);

        tvKilometer = (TextView) contentView.findViewById(R.id.tv_kilometer);//公里


        // All three views go to onClick below, which dispatches by view id; the coupon row also
        // takes long presses, which offer to remove the coupon.
        tvConfirmPay.setOnClickListener(this);
        ivRemove.setOnClickListener(this);
        contentView.findViewById(R.id.ll_preferential).setOnClickListener(this);
        contentView.findViewById(R.id.ll_preferential).setOnLongClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.payment;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch acts on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_preferential:
                Bundle pars = new Bundle();
                // Query parameters for the coupon list page whose URL ApiHelper.getUrl builds; the
                // picker's choice comes back through onActivityResult with REQUEST_CODE.
                pars.putInt("opType", 2);
                pars.putInt("type", 1);
                Intent intent = new Intent(this, SelectCouponActivity.class);
                intent.putExtra("title", getString(R.string.coupon));
                intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_coupon_list, pars));
                super.startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_carcost_confirmpay:
                // Payment waits on a confirmation dialog; only the positive button calls pay(),
                // and cancel just dismisses it.
                new AlertDialog.Builder(mContext)
                        .setTitle("确认支付")
                        .setMessage("是否确认支付？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PaymentActivity.this.pay();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;
            case R.id.iv_remove:
                removeCouponAnimate();
                break;
            default:
                break;
        }
    }

    private void pay() {
        // Detaches the confirm button's listener so further taps cannot send a second pay request
        // while one is pending; onFailure re-attaches it, and on success the activity finishes.
        tvConfirmPay.setOnClickListener(null);
        Bundle pars = new Bundle();
        pars.putInt("orderId", mOrderId);
        // With coupon id 0, whether none was set or it was removed, couponId is left out of the
        // request entirely.
        if (mCouponId > 0) {
            pars.putInt("couponId", mCouponId);
        }
        ApiHelper.load(mContext, R.id.api_order_returnpay, pars, this);
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        closeLoadingProgress();
        // Only a failed pay request re-enables the confirm button; a failed cost load leaves the
        // views as they were.
        if (funcKey == R.id.api_order_returnpay) {
            tvConfirmPay.setOnClickListener(this);
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        closeLoadingProgress();
        if (funcKey == R.id.api_order_returncost) {//显示费用
            // The cost response arrives as a CostNowEntity and replaces the one held in
            // mCostNowEntity.
            CostNowEntity entity = (CostNowEntity) data;
            setData(entity);
        } else if (R.id.api_order_returnpay == funcKey) {
            // Opens the comment screen for this order and finishes this one, then clears the order
            // held in the stored user data and posts this order id with state 4 to any
            // subscribers.
            androidToast("付费成功");
            Intent intent = new Intent(this, RentCommentActivity.class);
            intent.putExtra("orderId", mOrderId);
            startActivity(intent);
            finish();
            //修改订单状态
            SecurityHelper.findUserData().getUser().setOrder(null);
            EventBus.getDefault().post(new OrderStateChangeEvent(mOrderId, 4));
        }
    }

    private void setData(CostNowEntity entity) {
        mCostNowEntity = entity;
        // Adopts a coupon the server attached, so paying without touching the coupon row still
        // sends its id.
        if(mCostNowEntity.getCoupon() != null){
            mCouponId = mCostNowEntity.getCoupon().getId();
        }

        ivCarUrl.setImageURI(Uri.parse(entity.getFrontImg()));
        String timePerPrice = DoubleUtils.round2(entity.getPricePerMinute()) + "元/分钟";
        String kmPerPrice;
        // A per-km price of -1 or 0 hides the second line; any other value is rounded and appended
        // on a new line under the per-minute price.
        if (entity.getPricePerKm() == -1|| entity.getPricePerKm() == 0) {
            kmPerPrice = "";
        } else {
            kmPerPrice = "\n" + DoubleUtils.round2(entity.getPricePerKm()) + "元/公里";
        }
        tvPrice.setText(timePerPrice + kmPerPrice);
        tvCarName.setText("" + entity.getModelDescp());
        tvCarNum.setText("" + entity.getPlateNumber());
        // Joins the R.string.pure_ecar text, the seat count and the max mileage with "|"
        // separators.
        tvType.setText(super.getResources().getString(R.string.pure_ecar) + "|" + entity.getSeatNumber() + "座|最大续航里程:" + entity.getMaxMileage());
        tvBeginTime.setText(entity.getBeginTime());
        tvEndTime.setText(entity.getEndTime());
        tvPayment.setText(DoubleUtils.round2(entity.getFee()) + "元");
        tvCoupon.setText(entity.getCoupon() == null ? super.getResources().getString(R.string.use_coupon) : entity.getCoupon().getTitle());
        // Clamped at zero like the later coupon paths, so a coupon worth more than the fee shows 0.
        tvCost.setText(DoubleUtils.round2(Math.max(0, entity.getFee() - (entity.getCoupon() == null? 0 : entity.getCoupon().getDenominations()))) + "元");

        tvRedPacket.setText(DoubleUtils.round2(entity.getMoney()) + "元");
        tvReturnCarCostAmount.setText(DoubleUtils.round2(entity.getBackCar()) + "元");

        tvKilometer.setText(DoubleUtils.round2(entity.getKm()) + "公里");
    }

    private void removeCouponAnimate() {
        // Zooms the remove icon out over 300 ms and clears the coupon in the end callback; when
        // AnimatorHelper calls overPriority instead, the coupon is cleared from there.
        AnimatorHelper.play(YoYo.with(Techniques.ZoomOut).duration(300).onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    removeCoupon();
                                }
                            }),
                ivRemove, Priority.Fluent,
                new AnimatorHelper.OverPriorityCallBack() {
                    @Override
                    public void overPriority() {
                        removeCoupon();
                    }
                });
    }

    /**
     * Falls back to the full fee with no coupon; mCouponId 0 means pay() sends no couponId. Fee
     * comes from the last loaded entity; while the cost has not loaded the cost is left unshown.
     */
    private void removeCoupon() {
        mCouponId = 0;
        if (mCostNowEntity != null) {
            double costMoney = mCostNowEntity.getFee();
            // A negative fee is shown as 0, the same clamp used in setData and onActivityResult.
            if (costMoney < 0) {
                costMoney = 0;
            }
            tvCost.setText(DoubleUtils.round2(costMoney) + "元");
        }
        tvCoupon.setText(super.getResources().getString(R.string.use_coupon));
        // Stays hidden until a new coupon is picked; onActivityResult makes it visible again.
        ivRemove.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent changes nothing; resultCode is not checked, so any
        // returned intent is applied.
        if (requestCode == REQUEST_CODE && data != null) {
            // A missing "id" extra gives 0, which pay() treats as no coupon.
            mCouponId = data.getIntExtra("id", 0);
            // The discount is the "money" extra from the picker, with 0 when absent; a result
            // above the fee is clamped so the shown cost never goes negative, e.g. fee 8.00 with
            // coupon 10 shows 0.00. Until the cost has loaded the coupon is only recorded.
            if (mCostNowEntity != null) {
                double costMoney = mCostNowEntity.getFee() - data.getDoubleExtra("money", 0);
                if (costMoney < 0) {
                    costMoney = 0;
                }
                tvCost.setText(DoubleUtils.round2(costMoney) + "元");
            }
            // The picker's "descp" extra becomes the coupon label.
            tvCoupon.setText(data.getStringExtra("descp"));
            ivRemove.setVisibility(View.VISIBLE);
            // Zoom-in over 300 ms, matching the zoom-out used on removal.
            AnimatorHelper.play(YoYo.with(Techniques.ZoomIn).duration(300), ivRemove, Priority.Fluent);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Asks before removing the coupon; returning true consumes the long press so the row's
        // click into the coupon picker does not also fire.
        new AlertDialog.Builder(this)
                .setMessage("是否移除优惠券？")
                .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeCouponAnimate();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
