/*
 * Lets the user top up the account balance: pick a package from the grid or type an amount, pick
 * one of three payment channels, then confirm. The package list is requested from the server while
 * the content view is set up. Taps change the shared fields account, packageId and typeToPay, and
 * the confirm branch turns them into an api_user_pay request. onSuccess passes the server's prepay
 * data to the WeChat SDK, to Alipay's PayTask on a worker thread whose result returns through
 * payHandler, or to PayYiWangTongActivity. A WeChat outcome arrives as a ResultForPayEvent and is
 * acted on only while isWaitPay is set; the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package cherish.android.autogreen.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.PayResult;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.BasePackageEntity;
import cherish.android.autogreen.entity.PayEntity;
import cherish.android.autogreen.entity.RechargePrepayZfb;
import cherish.android.autogreen.event.ResultForPayEvent;
import cherish.android.autogreen.ui.viewbinder.ChargePackageViewBinder;

import com.alipay.sdk.app.PayTask;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.WrapEntityListAdapter;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReChargeOnlineActivity extends ProgressActivity implements View.OnClickListener, AdapterView.OnItemClickListener,DataCallback {

    private EditText etRechargeNum;
    private TextView tvPackage1;
    private TextView tvPackage2;
    private TextView tvPackage3;
    private TextView tvPathWX;
    private TextView tvPathZFB;
    private TextView tvPathYDT;
    private LinearLayout llFocuse;
    private GridView gvPackage;
    private TextView tvChargePackage;
    /**
     * Chosen channel code. It stays 0 until a channel is tapped, then becomes 2, 3 or 4 through
     * typeToPay(int). Confirm refuses any other value.
     */
    private int typeToPay=0;
    private int packageNum=0;
    /**
     * Amount to pay. A package tap sets it, tapping the input box clears it, and on confirm any
     * non-empty parsed input replaces it.
     */
    private double account=0.00;
    /**
     * Package id sent with the payment. 0 means no package, which is what a typed amount sends.
     */
    private int packageId=0;
    private IWXAPI iWXApi;
    /**
     * Set when a payment hand-off starts. It guards onEventMainThread, so events that arrive when
     * no payment is pending do nothing.
     */
    private boolean isWaitPay = false;

    private WrapEntityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_recharge_online);
        iWXApi = WXAPIFactory.createWXAPI(mContext,null);
        iWXApi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView(View contentView) {
        // Sent before the views below are bound. onSuccess fills the adapter assigned further down
        // with the returned list.
        ApiHelper.load(mContext, R.id.api_user_package,this);
        mContext.showLoadingDialog();
        etRechargeNum = (EditText) contentView.findViewById(R.id.et_recharge_num);
        tvPackage1 = (TextView) contentView.findViewById(R.id.tv_account_num_1);
        tvPackage2 = (TextView) contentView.findViewById(R.id.tv_account_num_2);
        tvPackage3 = (TextView) contentView.findViewById(R.id.tv_account_num_3);
        tvPathWX = (TextView) contentView.findViewById(R.id.tv_wx);
        tvPathZFB = (TextView) contentView.findViewById(R.id.tv_zfb);
        tvPathYDT = (TextView) contentView.findViewById(R.id.tv_zhydt);
        gvPackage = (GridView) contentView.findViewById(R.id.gv_package);
        tvChargePackage = (TextView) contentView.findViewById(R.id.tv_charge_package);
        TextView tvRecharge = (TextView) contentView.findViewById(R.id.tv_recharge_confirm);
        tvRecharge.setOnClickListener(this);
        tvPackage1.setOnClickListener(this);
        tvPackage2.setOnClickListener(this);
        tvPackage3.setOnClickListener(this);
        tvPathWX.setOnClickListener(this);
        tvPathZFB.setOnClickListener(this);
        tvPathYDT.setOnClickListener(this);
        etRechargeNum.setOnClickListener(this);
        adapter = new WrapEntityListAdapter(mContext,R.layout.item_charge_package);
        adapter.setViewBinder(new ChargePackageViewBinder(mContext));
        gvPackage.setAdapter(adapter);
        gvPackage.setOnItemClickListener(this);
        // Created on the thread that sets up the content. Alipay results posted from the worker
        // thread are therefore handled on this thread, where touching views and finishing the
        // activity is allowed.
        payHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    PayResult result = new PayResult(msg.obj + "");
                    // Only result status "9000" counts as success, which opens
                    // AccountBalanceActivity and finishes this screen. Any other status shows a
                    // failure toast.
                    if (result.getResultStatus().equalsIgnoreCase("9000")) {
                        androidToast("充值成功");
                        Intent intent=new Intent(mContext,AccountBalanceActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        androidToast("充值失败");
                    }
                }
            }
        };

        String deposit = AppContext.getInstance().getConfig().getDeposit();
        // The deposit amount from the app config is inserted into the package rules text.
        tvChargePackage.setText("押金不足"+deposit+"的情况下，充值金先补足押金，剩余部分达到送券条件后按照以下规则送券。");

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.et_recharge_num:
                //手动输入金额时取消已选套餐
                account = 0;
                packageId = 0;
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etRechargeNum, InputMethodManager.SHOW_FORCED);
                List<WrapDataEntity> packageList = adapter.getListData();
                for (int i = 0; i < packageList.size(); i++) {
                    ((BasePackageEntity) packageList.get(i).getData()).setChosed(false);
                }
                adapter.setListData(packageList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_recharge_confirm:
                String accountStr= etRechargeNum.getText().toString().trim();
                // Non-empty input overrides any package amount and package (choosing a package
                // clears the input). Unparsable input stops here after isDouble has shown its
                // toast, so no request is sent.
                if (!accountStr.equalsIgnoreCase("")) {
                        if (isDouble(accountStr)) {
                            account = Double.parseDouble(accountStr);
                            // The parsed amount is parsed again from the string DoubleUtils.round2
                            // returns for it.
                            account = Double.parseDouble(DoubleUtils.round2(account));
                            packageId = 0;
                        } else {
                            break;
                        }

                }

                // Example: choosing a package with money 100 and id 5, then leaving the box empty,
                // sends amount 100 with packageId 5. Typing 50 instead sends amount 50 with
                // packageId 0. With an empty box and no package chosen, the request stops here.
                if (account==0) {
                    androidToast("充值金额不能为0");
                } else {
                    // payType carries the channel code, and onSuccess reads it back from its
                    // bundle to choose the payment SDK.
                    if (typeToPay == 3 || typeToPay == 2 || typeToPay==4) {
                        Bundle params = new Bundle();
                        params.putDouble("amount", Double.parseDouble(account+""));
                        params.putInt("payType", typeToPay);
                        params.putInt("packageId", packageId);

                        ApiHelper.load(mContext, R.id.api_user_pay, params, this);

                    } else {
                        Toast.makeText(this, "请选择充值方式", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_wx:
                typeToPay(2);
                break;
            case R.id.tv_zfb:
                typeToPay(3);
                break;
            case R.id.tv_zhydt:
                typeToPay(4);
                break;
        }
    }

    /**
     * Records the channel and swaps the three backgrounds so only the chosen button shows its
     * selected drawable. Codes other than 2, 3 and 4 change nothing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void typeToPay(int type){
        switch (type){
            case 2:
                typeToPay=2;
                tvPathWX.setBackground(getResources().getDrawable(R.drawable.recharge_wxpay_select_p));
                tvPathZFB.setBackground(getResources().getDrawable(R.drawable.recharge_zfbpay_select));
                tvPathYDT.setBackground(getResources().getDrawable(R.drawable.pay_zhydt));
                break;
            case 3:
                typeToPay=3;
                tvPathZFB.setBackground(getResources().getDrawable(R.drawable.recharge_zfbpay_select_p));
                tvPathWX.setBackground(getResources().getDrawable(R.drawable.recharge_wxpay_select));
                tvPathYDT.setBackground(getResources().getDrawable(R.drawable.pay_zhydt));
                break;
            case 4:
                typeToPay=4;
                tvPathZFB.setBackground(getResources().getDrawable(R.drawable.recharge_zfbpay_select));
                tvPathWX.setBackground(getResources().getDrawable(R.drawable.recharge_wxpay_select));
                tvPathYDT.setBackground(getResources().getDrawable(R.drawable.pay_zhydt_p));
                break;
        }
    }


    //isdouble方法
    public boolean isDouble(String string){
        // Any string that Double.parseDouble rejects shows the amount-format toast here, so the
        // caller only needs to stop.
        try{
            double result = Double.parseDouble(string);
        }catch (Exception e){
            androidToast("请输入正确的金额，可精确到0.01元");
            return false;
        }
        return true;
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.recharge_online_title;
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        mContext.closeLoadingProgress();
    }

    /**
     * When data is null, only the loading dialog is closed. Otherwise the function key decides
     * between starting a payment and filling the package grid.
     */
    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mContext.closeLoadingProgress();
        if (data!=null) {
            if (funcKey==R.id.api_user_pay) {
                PayEntity payEntity=(PayEntity)data;
                // payType is read from the bundle passed to this callback, and 2, 3 and 4 each
                // select one channel.
                if (bundle.getInt("payType")==2) {//微信支付
                    // If WeChat is not installed, only a toast is shown and isWaitPay stays false.
                    if(!iWXApi.isWXAppInstalled()){
                        androidToast("您还未安装微信");
                    }else{
                        PayReq payReq = new PayReq();
                        isWaitPay = true;
                        payReq.appId = "YOUR_WECHAT_APP_ID";
                        // Every signing field of the request is copied from the server's WeChat
                        // prepay result.
                        payReq.nonceStr = payEntity.getWxResult().getNoncestr();
                        payReq.packageValue = payEntity.getWxResult().getPackagePrice();
                        payReq.partnerId = payEntity.getWxResult().getPartnerid();
                        payReq.sign = payEntity.getWxResult().getSign();
                        payReq.timeStamp = payEntity.getWxResult().getTimestamp();
                        payReq.prepayId = payEntity.getWxResult().getPrepayid();
                        iWXApi.sendReq(payReq);
                    }

                } else if (bundle.getInt("payType")==3) {//支付宝支付
                    isWaitPay = true;
                    // PayTask.pay blocks, so it runs on a new thread and sends its result to
                    // payHandler as message what 1.
                    final String orderInfo = getOrderInfo(payEntity.getZfbResult());
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(mContext);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(orderInfo, true);

                            PayResult payResult = new PayResult(result);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = payResult;
                            payHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (bundle.getInt("payType")==4) {//一网通支付
                    isWaitPay = true;
                    Intent intent=new Intent(this,PayYiWangTongActivity.class);
                    // The CMB prepay data and a "Pageid" of "1" are passed to
                    // PayYiWangTongActivity.
                    intent.putExtra("rechargePrepayYwt", payEntity.getCmbResult());
                    intent.putExtra("Pageid", "1");
                    startActivity(intent);
                }


            } else if (funcKey == R.id.api_user_package) {
                // The package response replaces the grid's data, and each description is logged.
                List<BasePackageEntity> list= (List<BasePackageEntity>) data;
                for (int i = 0; i < list.size(); i++) {
                    Log.e("pppe",list.get(i).getDesc());
                }
                adapter.setListData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 处理支付宝支付结果
     */
    private Handler payHandler;


    /**
     * Builds the Alipay order string as key="value" pairs joined by &, each value in double
     * quotes, in this fixed order. payment_type and _input_charset are constants, and sign and
     * sign_type come last. With partner p1 and seller s1 it begins partner="p1"&seller_id="s1".
     */
    public String getOrderInfo(RechargePrepayZfb entity){

        String orderInfo = "partner=" + "\"" + entity.getPartner() + "\"";

        // 签约卖家支付宝账号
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
        orderInfo += "&payment_type=" + "\"1.00\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 签名
        orderInfo += "&sign=" + "\"" + entity.getSign() + "\"";

        // 签名类型
        orderInfo += "&sign_type=" + "\"" + entity.getSign_type() + "\"";
        Log.e("orderInfo", orderInfo);
        return orderInfo;
    }

    /**
     * Acts only while a payment is pending. errCode 0 opens AccountBalanceActivity and finishes
     * this screen, and any other code shows a failure toast. The flag is cleared either way, so a
     * repeated event is ignored.
     */
    @Subscribe
    public void onEventMainThread(ResultForPayEvent event) {
        if (isWaitPay) {
            Log.e("true?", "true");
            if (event.getErrCode() == 0) {
                androidToast("充值成功");
                Intent intent=new Intent(mContext,AccountBalanceActivity.class);
                startActivity(intent);
                finish();
            } else {
                androidToast("充值失败");
            }

            isWaitPay = false;
        }
    }

    /**
     * 对充值套餐进行选择
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //隐藏小键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The box is emptied so that confirm uses the package's amount instead of typed text.
        imm.hideSoftInputFromWindow(etRechargeNum.getWindowToken(), 0);
        etRechargeNum.setText("");
        List<WrapDataEntity> list = adapter.getListData();
        BasePackageEntity entity = (BasePackageEntity) list.get(position).getData();
        account = entity.getMoney();
        packageId = entity.getId();
        // Exactly one item, the tapped one, is left marked as chosen.
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                ((BasePackageEntity) list.get(i).getData()).setChosed(false);
            } else {
                ((BasePackageEntity) list.get(i).getData()).setChosed(true);
            }
        }
        adapter.setListData(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
