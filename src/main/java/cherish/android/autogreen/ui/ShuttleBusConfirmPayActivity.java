/*
 * Shows a shuttle-bus booking for confirmation and pays for it through the account balance,
 * WeChat, Alipay or a card payment screen. The booking arrives in one of two ways. A PrePayEntity
 * extra is shown at once. An order id instead has its detail loaded, and the second initData
 * converts that detail into a PrePayEntity. Both initData paths compute mFee, which onClick reads
 * to force account payment when nothing is left to pay. Confirm sends the prepay request, and
 * onSuccess then branches on the payType it sent. Account payment finishes at once. WeChat answers
 * arrive through EventBus while isWaitWXPay is set. Alipay runs on a worker thread and reports
 * back through mPayHandler.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.PayResult;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PayEntity;
import cherish.android.autogreen.entity.PrePayEntity;
import cherish.android.autogreen.entity.RechargePrepayZfb;
import cherish.android.autogreen.entity.TransportOrderEntity;
import cherish.android.autogreen.event.ResultForPayEvent;

import com.alipay.sdk.app.PayTask;
import com.tordavia.android2.AppException;
import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShuttleBusConfirmPayActivity extends ProgressActivity implements
        DataCallback {

    private TextView tvStartLocation;
    private TextView tvEndLocation;
    private TextView tvPrice;
    private TextView tvDatePick;
    private TextView tvDeparturnTime;
    private TextView tvOrderNum;
    private TextView tvChooseCoupon;
    private TextView tvIntergralNum;
    private TextView tvPayType;
    private TextView tvMessage;
    private View llCancer;
    private View llConfirm;
    private IWXAPI iWXApi;

    /**
     * Booking that confirm submits. It stays null until the extra is read or the order detail has
     * been loaded, and onClick does nothing while it is null.
     */
    private PrePayEntity entity;

    /**
     * Amount left to pay after coupon and points, never below zero; set by both initData methods.
     * Besides display and a log line, onClick only checks whether it is exactly zero.
     */
    private double mFee;

    private TextView tvFee;

    /**
     * Stays 0 when the screen is opened with a PrePayEntity. A nonzero value means an existing
     * order is being paid: it is sent as orderId with the prepay request and decides whether a
     * failed Alipay payment re-enables confirm.
     */
    private int mOrderId;

    @Override
    protected int getMenuTitleResId() {
        return R.string.more_shuttle_bus_order_confirmpay;
    }

    /**
     * True only between sending a WeChat request and handling its ResultForPayEvent, so events
     * arriving at any other time are ignored.
     */
    private boolean isWaitWXPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shuttlebus_prepay);
        iWXApi = WXAPIFactory.createWXAPI(mContext, null);
        iWXApi.registerApp("YOUR_WX_APP_ID");
        // Registered here so that WeChat pay results delivered through EventBus reach
        // onEventMainThread; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The PrePayEntity extra takes precedence if both extras are present. With neither, entity
        // stays null and confirm does nothing.
        if (getIntent().hasExtra("entity")) {
            entity = ((PrePayEntity) getIntent().getSerializableExtra("entity"));
            initData(entity);
        } else if (getIntent().hasExtra("orderId")) {
            mOrderId = super.getIntent().getIntExtra("orderId", 0);
            super.showLoadingDialog();
            // Passes the whole extras bundle, including orderId, as request parameters. The detail
            // comes back in onSuccess under api_transport_order_detail.
            ApiHelper.load(this,
                    R.id.api_transport_order_detail, super.getIntent()
                            .getExtras(), this);
        }
        // Created in onCreate without a Looper argument, so it is bound to the main thread and can
        // update views when the Alipay worker thread posts its result with what = 1.
        mPayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult("" + msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        // A resultStatus of "9000" is the only outcome treated as success; every
                        // other code shows a failure and keeps the screen open. An order loaded by
                        // its id may then be paid again; a new one is booked already, so confirm
                        // stays off (it would book another) and it is paid from the order centre.
                        if (resultStatus.equalsIgnoreCase("9000")) {
                            // 判断resultStatus 为9000则代表支付成功
                            androidToast("支付成功");
                            AppManager.getInstance().finishActivity(ShuttleBusConfirmOrderActivity.class);
                            finish();
                        } else {
                            androidToast("支付失败");
                            if (mOrderId != 0) {
                                llConfirm.setOnClickListener(ShuttleBusConfirmPayActivity.this);
                            }
                        }
                        break;

                    default:
                        break;
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData(PrePayEntity entity) {
        tvStartLocation.setText(entity.getStartPoint());
        tvEndLocation.setText(entity.getDestination());
        // Shows the unit price; the total below multiplies it by the ticket count.
        tvPrice.setText(DoubleUtils.round2(entity.getFee()) + "元");
        tvDatePick.setText(entity.getDate());
        tvDeparturnTime.setText(entity.getTimeText());
        tvOrderNum.setText(entity.getNumber() + "");
        if (TextUtils.isEmpty(entity.getCouponDescp())) {
            tvChooseCoupon.setText(R.string.notuse_coupon);
            mFee = (entity.getFee() * entity.getNumber());
        } else {
            tvChooseCoupon.setText(entity.getCouponDescp());
            mFee = (entity.getFee() * entity.getNumber()
                    - entity.getCouponFee());
        }

        // Points are subtracted as yuan. Example: fee 10.0, number 2, coupon 5, points 3 gives 20
        // - 5 - 3 = 12; with 25 points the result is -10 and is clamped to 0.
        mFee = mFee - entity.getScoreUsed();
        if (mFee < 0) {
            mFee = 0;
        }

        tvFee.setText(DoubleUtils.round2(mFee) + "元");

        tvIntergralNum.setText(entity.getScoreUsed() + "元");

        int paytype = entity.getPayType();

        String payString = "";

        // Maps pay type codes 1 to 4 to labels; any other code leaves the label empty.
        if (paytype == 1) {
            payString = getResources().getString(
                    R.string.more_shuttle_bus_account);
        } else if (paytype == 2) {
            payString = getResources().getString(
                    R.string.more_shuttle_bus_wechat);
        } else if (paytype == 3) {
            payString = getResources().getString(R.string.more_shuttle_bus_alipay);
        } else if (paytype == 4) {
            payString = getResources().getString(R.string.more_shuttle_bus_cmbpay);
        }
        tvPayType.setText(payString);
        tvMessage.setText(entity.getMemo());

    }

    @Override
    protected void initContentView(View view) {
        tvFee = (TextView) view.findViewById(R.id.tv_fee);
        tvStartLocation = (TextView) view.findViewById(R.id.tv_start_location);
        tvEndLocation = (TextView) view.findViewById(R.id.tv_end_location);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvDatePick = (TextView) view.findViewById(R.id.tv_date_pick);
        tvDeparturnTime = (TextView) view.findViewById(R.id.tv_departurn_time);
        tvOrderNum = (TextView) view.findViewById(R.id.tv_ordernum);
        tvChooseCoupon = (TextView) view.findViewById(R.id.tv_choose_coupon);
        tvIntergralNum = (TextView) view.findViewById(R.id.tv_integral_num);
        tvPayType = (TextView) view.findViewById(R.id.tv_paytype);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        llCancer = view.findViewById(R.id.ll_cancer);
        llCancer.setOnClickListener(this);
        llConfirm = view.findViewById(R.id.ll_confirm);
        llConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Cancel also closes ShuttleBusConfirmOrderActivity through AppManager, so both booking
        // screens close together.
        if (id == llCancer.getId()) {
            AppManager.getInstance().finishActivity(ShuttleBusConfirmOrderActivity.class);
            finish();
        } else if (id == llConfirm.getId()) {
            if (entity == null) {
                return;
            }
            // Detaching the listener blocks a second prepay request while one is in flight.
            // onFailure restores it, and so does a failed Alipay payment for an existing order.
            llConfirm.setOnClickListener(null);
            Bundle pars = new Bundle();
            pars.putInt("lineId", entity.getLineId());
            pars.putString("date", entity.getDate());
            pars.putInt("number", entity.getNumber());
            pars.putInt("couponId", entity.getCouponId());
            // The server receives points multiplied by 100, e.g. 3 is sent as 300, while the
            // screen shows the unmultiplied value.
            pars.putInt("scoreUsed", entity.getScoreUsed() * 100);
            pars.putString("memo", entity.getMemo());
            pars.putInt("payType", entity.getPayType());
            pars.putInt("time", entity.getTimeId());
            pars.putInt("orderId", mOrderId);
            // Nothing left to pay forces payType 1, e.g. a 20 coupon on a 15 total. onSuccess
            // reads payType back from these parameters, so such an order takes the account branch
            // and finishes immediately.
            if (mFee == 0.0) {
                pars.putInt("payType", 1);
            }
            super.showLoadingDialog();
            ApiHelper.load(mContext,
                    R.id.api_shuttle_bus_prepay, pars, this);
        }
    }

    /**
     * Handles WeChat results. Both success and failure close this screen and the booking screen,
     * whereas an Alipay failure keeps this screen open.
     */
    @Subscribe
    public void onEventMainThread(ResultForPayEvent event) {
        if (isWaitWXPay) {
            if (event.getErrCode() == 0) {
                androidToast("支付成功");
                AppManager.getInstance().finishActivity(ShuttleBusConfirmOrderActivity.class);
                finish();
            } else {
                androidToast("支付失败");
                AppManager.getInstance().finishActivity(ShuttleBusConfirmOrderActivity.class);
                finish();
            }
            isWaitWXPay = false;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException ee) {
        closeLoadingProgress();
        // Only a failed prepay re-enables confirm. A failed order-detail load just closes the
        // progress dialog and leaves entity null.
        if (funcKey == R.id.api_shuttle_bus_prepay) {
            if (llConfirm != null) {
                llConfirm.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object body) {
        closeLoadingProgress();
        if (pars != null) {
            if (funcKey == R.id.api_shuttle_bus_prepay) {
                // The branch is chosen from the request parameters, not the response body, so the
                // zero-fee override from onClick is honoured here.
                int type = pars.getInt("payType");
                if (type == 1) {
                    androidToast("支付成功");
                    AppManager.getInstance().finishActivity(ShuttleBusConfirmOrderActivity.class);
                    finish();
                } else if (type == 2 && body != null) {
                    LogUtils.e("#####", mFee + "");
                    PayEntity entity = (PayEntity) body;
                    // Without WeChat installed only a toast is shown, and isWaitWXPay stays false.
                    if (!iWXApi.isWXAppInstalled()) {
                        androidToast("您还未安装微信");
                    } else {
                        // Set only when the request goes to WeChat, whose answer it waits for.
                        isWaitWXPay = true;
                        // Copies the server's signed prepay fields into the request unchanged,
                        // using the same app id string registered in onCreate.
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.nonceStr = entity.getWxResult().getNoncestr();
                        req.packageValue = entity.getWxResult().getPackagePrice();
                        req.partnerId = entity.getWxResult().getPartnerid();
                        req.sign = entity.getWxResult().getSign();
                        req.timeStamp = entity.getWxResult().getTimestamp();
                        req.prepayId = entity.getWxResult().getPrepayid();
                        iWXApi.sendReq(req);
                    }
                } else if (type == 3 && body != null) {
                    final PayEntity entity = (PayEntity) body;

                    final String orderInfo = getOrderInfo(entity.getZfbResult());

                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a separate
                    // thread and hands the result to mPayHandler on the main thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mContext);
                            String resultString = alipay.pay(orderInfo, true);
                            PayResult result = new PayResult(resultString);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (type == 4 && body != null) {
                    PayEntity entity = (PayEntity) body;
                    // Card payment continues in PayYiWangTongActivity with the cmbResult and
                    // Pageid "2"; this screen is not finished here.
                    Intent intent = new Intent(this, PayYiWangTongActivity.class);
                    intent.putExtra("rechargePrepayYwt",
                            entity.getCmbResult());
                    intent.putExtra("Pageid", "2");
                    startActivity(intent);
                }
            } else if (funcKey == R.id.api_transport_order_detail) {
                if (body != null) {
                    TransportOrderEntity entity = (TransportOrderEntity) body;
                    initData(entity);
                }
            }
        }
    }

    /**
     * Rebuilds the view and a PrePayEntity from a loaded order. The departure time must contain a
     * space: the first part is used as the date and the second as the time, and with no space
     * dateAndTime[1] throws.
     */
    private void initData(TransportOrderEntity transportOrderEntity) {
        tvStartLocation.setText(transportOrderEntity.getStartPoint());
        tvEndLocation.setText(transportOrderEntity.getDestination());
        tvPrice.setText(DoubleUtils.round2(transportOrderEntity.getFee()) + "元");
        String[] dateAndTime = transportOrderEntity.getDepartureTime().split(" ");
        tvDatePick.setText(dateAndTime[0]);
        tvDeparturnTime.setText(dateAndTime[1]);
        tvOrderNum.setText(transportOrderEntity.getNumber() + "");
        if (transportOrderEntity.getCoupon() == null) {
            tvChooseCoupon.setText(R.string.notuse_coupon);
            mFee = (transportOrderEntity.getFee() * transportOrderEntity.getNumber());
        } else {
            tvChooseCoupon.setText(transportOrderEntity.getCoupon().getTitle());
            mFee = (transportOrderEntity.getFee()
                    * transportOrderEntity.getNumber() - transportOrderEntity
                    .getCoupon().getDenominations());
        }

        // Uses the same arithmetic as the other initData, with the coupon's denomination as the
        // discount and a negative total clamped to 0.
        mFee = mFee - transportOrderEntity.getDeductionScore();
        if (mFee < 0) {
            mFee = 0;
        }

        tvFee.setText(DoubleUtils.round2(mFee) + "元");

        tvIntergralNum.setText(transportOrderEntity.getDeductionScore() + "元");

        int paytype = transportOrderEntity.getPayType();

        String payString = "";

        // Unlike the other initData, code 4 has no label here, so it shows empty.
        if (paytype == 1) {
            payString = getResources().getString(
                    R.string.more_shuttle_bus_account);
        } else if (paytype == 2) {
            payString = getResources().getString(
                    R.string.more_shuttle_bus_wechat);
        } else if (paytype == 3) {
            payString = getResources().getString(R.string.more_shuttle_bus_alipay);
        }
        tvPayType.setText(payString);
        tvMessage.setText(transportOrderEntity.getMemo());
        if (transportOrderEntity.getCoupon() == null) {
            tvChooseCoupon.setText(R.string.notuse_coupon);
        } else {
            tvChooseCoupon.setText(transportOrderEntity.getCoupon().getTitle());
        }

        // Rebuilt so that onClick can submit this order the same way as a fresh booking; the
        // order's own id travels separately in mOrderId.
        entity = new PrePayEntity();
        entity.setStartPoint(transportOrderEntity.getStartPoint());
        entity.setDestination(transportOrderEntity.getDestination());
        entity.setFee(transportOrderEntity.getFee());
        entity.setLineId(transportOrderEntity.getLineId());
        entity.setTimeId(transportOrderEntity.getTimeId());
        entity.setNumber(transportOrderEntity.getNumber());
        if (transportOrderEntity.getCoupon() != null) {
            entity.setCouponId(transportOrderEntity.getCoupon().getId());
            entity.setCouponDescp(transportOrderEntity.getCoupon().getTitle());
            entity.setCouponMoney(transportOrderEntity.getCoupon()
                    .getDenominations());
        } else {
            // Coupon id 0 is what onClick sends when the order has no coupon.
            entity.setCouponId(0);
        }

        entity.setScoreUsed(transportOrderEntity.getDeductionScore());
        entity.setPayType(transportOrderEntity.getPayType());
        entity.setMemo(transportOrderEntity.getMemo());
        entity.setTimeText(dateAndTime[1]);
        entity.setDate(dateAndTime[0]);
    }

    /**
     * Built in onCreate; only the Alipay thread sends to it.
     */
    private Handler mPayHandler;


    /**
     * Builds the Alipay order string as key="value" pairs joined by & in a fixed order.
     * payment_type and _input_charset are fixed; every other value, including sign and sign_type,
     * comes from the server response. Example: partner P and seller S start it as
     * partner="P"&seller_id="S".
     */
    public String getOrderInfo(RechargePrepayZfb entity) {

        String orderInfo = "partner=" + "\"" + entity.getPartner() + "\"";

        // 卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + entity.getSeller_id() + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + entity.getOut_trade_no() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + entity.getSubject() + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + entity.getBody() + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + entity.getTotal_fee() + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + entity.getNotify_url() + "\"";

        // 服务接口名称
        orderInfo += "&service=" + "\"" + entity.getService() + "\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"" + "1.00" + "\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=" + "\"" + "utf-8"
                + "\"";

        // 签名
        orderInfo += "&sign=" + "\"" + entity.getSign() + "\"";

        // 签名类型
        orderInfo += "&sign_type=" + "\"" + entity.getSign_type() + "\"";

        Log.e("orderInfo", orderInfo);

        return orderInfo;
    }

}
