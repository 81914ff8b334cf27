/*
 * Confirms a pile before charging and toggles one charging session. initContentView fills the
 * address, fee and opening-time labels from plain extras (type 1) or from a serialized
 * PileChargeStateEntity (type 2). It then checks the "chargeOrderNo" preference: an empty value
 * means idle, and any other value triggers a charge-state query. The confirm button starts a
 * charge with the code and pile id, or ends the stored order. The callbacks keep that saved order
 * number and the button text in line with the server reply, and onDestroy posts PileOrderNoEvent.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.DefaultApiEntity;
import cherish.android.autogreen.entity.PileChargeStateEntity;
import cherish.android.autogreen.entity.PileStartChargeEntity;
import cherish.android.autogreen.event.PileOrderNoEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.SpfUtils;

import org.greenrobot.eventbus.EventBus;

/***
 *@Description: 开始充电--确定信息页
 *@FileName:cherish.android.autogreen.ui.PileStartChargeActivity.java
 */
public class PileStartChargeActivity extends ProgressActivity implements DataCallback{

    private TextView tvAddress;
    private TextView tvAddress2;
    private TextView tvCharge;
    private TextView tvService;
    private TextView tvOpenTime;
    private TextView tvConfirm; 
    
    /**
     * 1 means plain text extras and 2 means a charge-state entity; any other value leaves the
     * labels, mNumber and pileDotId unset.
     */
    private int type;
    private String address;
    private String address2;
    private String charge;
    private String service;
    private String opentime;
    
    private String mNumber;//编号 用于用户请求开始充电接口的code
    private PileChargeStateEntity mPileChargeStateEntity;
    private TextView tvWarn;
    /**
     * Sent as "chargecode" when a charge starts and as "pileId" in the state query; it is fixed to
     * "0" for type 2.
     */
    private String pileDotId;
    /**
     * Copy of the "chargeOrderNo" preference; a non-empty value means a charge is treated as
     * running.
     */
    private String chargeOrderNo = "";    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pilestartchage);
    }

    @Override
    protected void initContentView(View view) {
        tvWarn = (TextView)view.findViewById(R.id.tv_warn);
        tvAddress = (TextView)view.findViewById(R.id.tv_address);
        tvAddress2 = (TextView)view.findViewById(R.id.tv_address2);
        tvCharge = (TextView)view.findViewById(R.id.tv_charge);
        tvService = (TextView)view.findViewById(R.id.tv_service);
        tvOpenTime = (TextView)view.findViewById(R.id.tv_opentime);
        tvConfirm = (TextView)view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        
        if(getIntent()!=null){
            type = getIntent().getIntExtra("type", 0);
            if(type==1){
                address = getIntent().getExtras().getString("address");
                address2 = getIntent().getExtras().getString("address2");
                charge = getIntent().getExtras().getString("charge");
                service = getIntent().getExtras().getString("service");
                opentime = getIntent().getExtras().getString("opentime");
                mNumber = getIntent().getExtras().getString("code");
                pileDotId = getIntent().getExtras().getString("pileDotId");
                
                tvAddress.setText(address);
                tvAddress2.setText(address2);
                tvCharge.setText(charge);
                tvService.setText(service);
                tvOpenTime.setText(opentime);
            }else if(type==2){  
                // Fees get the 元/度 unit appended. Type 2 reads no "code" extra, so mNumber stays
                // null here.
                mPileChargeStateEntity = (PileChargeStateEntity)getIntent().getSerializableExtra("entity"); 
                tvAddress.setText(mPileChargeStateEntity.getName());
                tvAddress2.setText(mPileChargeStateEntity.getAddress());
                tvCharge.setText(mPileChargeStateEntity.getElectricFee()+"元/度");
                tvService.setText(mPileChargeStateEntity.getServiceFee()+"元/度");
                tvOpenTime.setText(mPileChargeStateEntity.getOpentime());
                pileDotId = "0";
            }
        }
        
        // Read after the labels so that pileDotId is already set for the state query below.
        chargeOrderNo = SpfUtils.getPreference(this, "chargeOrderNo");
        if(TextUtils.isEmpty(chargeOrderNo)){//无订单号则认为未在充电
            tvConfirm.setText("开始充电");            
        }else{//否则认为是充电中，查询充电状态
            Bundle b = new Bundle();
            b.putString("chargeOrderNo", chargeOrderNo);
            b.putString("pileId",pileDotId);
            // Needs stored user data, because the user id is read from it directly.
            b.putInt("userId", SecurityHelper.findUserData().getUser().getId());
            ApiHelper.load(this, R.id.api_pile_charge_state, b, this);
            showLoadingDialog(); 
        }
    }
    
    @Override
    protected int getMenuTitleResId() {
        return R.string.pile_start_charge_title;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_confirm){
            //点击按钮
            chargeOrderNo = SpfUtils.getPreference(this, "chargeOrderNo");
            if(TextUtils.isEmpty(chargeOrderNo)){//无订单号则认为未在充电
                Bundle b = new Bundle();
                //开始充电
                b.putString("code", mNumber);
                // The scanned code goes under "code" and the pile id under "chargecode".
                b.putString("chargecode", pileDotId);
                ApiHelper.load(this, R.id.api_pile_start_charge, b, this);
                showLoadingDialog();
              }else{//否则认为是充电中，点击按钮“结束充电”
                  //结束充电
                  Bundle b = new Bundle();
                  b.putString("chargeOrderNo", chargeOrderNo); 
                  ApiHelper.load(this, R.id.api_pile_end_charge, b, this);
                  showLoadingDialog(); 
              }
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle param, Object result) {
        // The dialog is closed first for every reply, including the state query started in
        // initContentView.
        closeLoadingProgress();
        if(funcKey == R.id.api_pile_charge_state){//判断是否在充电中            
            PileChargeStateEntity chargeState = (PileChargeStateEntity) result;
            // Status 1 keeps the order and offers to end it; 2 clears the saved order but leaves
            // the button text; 9 clears it and offers to start again. Any other status changes
            // nothing.
            if(chargeState.getStatus().intValue() == 1){//在充电中
                tvConfirm.setText("结束充电");
            }else if(chargeState.getStatus().intValue() == 2) {
                SpfUtils.saveString(this, "chargeOrderNo", "");
            }else if(chargeState.getStatus().intValue() == 9){
                tvConfirm.setText("开始充电");
                SpfUtils.saveString(this, "chargeOrderNo", "");               
            }
        }
        else if(funcKey == R.id.api_pile_start_charge){
            PileStartChargeEntity startCharge = (PileStartChargeEntity) result;           
            // The new order number is saved so later taps and later launches treat the pile as
            // charging.
            chargeOrderNo = startCharge.getChargeOrderNo();
            SpfUtils.saveString(this, "chargeOrderNo",chargeOrderNo);
            tvConfirm.setText("结束充电");
        }else if(funcKey == R.id.api_pile_end_charge){//关闭界面
            // Cleared before closing, so the next time this screen opens it starts idle.
            SpfUtils.saveString(this, "chargeOrderNo","");
            DefaultApiEntity endCharge = (DefaultApiEntity) result;
            //关闭此Activity及扫码Activity
            AppManager.getInstance().finishActivity(this);
            // Ends the scan screen as well as this one.
            AppManager.getInstance().finishActivity(ScanCodeActivity.class);
            
        }       
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map reloads its charging badge from the order number saved here.
        EventBus.getDefault().post(new PileOrderNoEvent());
    }

    @Override
    public void onFailure(int funcKey, Bundle param, AppException e) {
        closeLoadingProgress();
        // A failed start, or the server refusing the state query or end request, clears the saved
        // order number. When the server could not be reached (code 0) the charge may still be
        // running, so the number is kept and the button offers to end it.
        if(funcKey == R.id.api_pile_start_charge || e.getCode() != 0){
            SpfUtils.saveString(this, "chargeOrderNo","");
        }else{
            tvConfirm.setText("结束充电");
        }
    }
}
