/*
 * Shows the short-rent prepayment screen and submits the order. initContentView binds the views
 * and wires the checkboxes and the confirm area. It then fills the notice texts from the app
 * config, and the trip fields from the ShortRentUIEntity passed in the launching intent under
 * "entity". Basic insurance is held checked. The non-deductible checkbox drives nonDeductibleFlag,
 * which onClick sends with the order when a logged-in user taps confirm. onSuccess closes the
 * loading dialog and finishes this screen together with ShortRentCarListActivity and
 * ShortRentActivity.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.ShortRentConfig;
import cherish.android.autogreen.entity.ShortRentUIEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;

/**
 * 短租-预付款页面
 */
public class ShortRentOrderActivity extends ProgressActivity  implements CompoundButton.OnCheckedChangeListener,DataCallback {
    private TextView tvPreTime;//预计提车时间
    private TextView tvRentAddress;//提车地址
    private TextView tvEndTime;//期望还车时间
    private TextView tvCarType;//车款类型
    private TextView tvPrice;//价格
    private TextView tvPromotion;//优惠
    private TextView tvEstimate;//预估费用
    private TextView tvBasicInsurance;//必选基础保险
    private TextView tvBasicInsuranceDesp;//必选基础保险描述
    private CheckBox cbBasicInsurance;//必选基础保险多选框
    private TextView tvNoBasicInsurance;//免保险费费用
    private TextView tvNoBasicInsuranceDesp;//免保险费描述
    private CheckBox cbNoBasicInsurance;//免保险费多选框
    private TextView tvTakeCar;//上门取车费费用
    private View llConfirm;


    /**
     * The trip chosen on earlier screens, read from the intent in initData; onClick reads its ids,
     * times and addresses to build the order request.
     */
    private ShortRentUIEntity mEntity;
    /**
     * Per-day sums computed once in initData from the entity price and the config fees; the second
     * one adds the non-deductible fee.
     */
    private double mSumPrice;
    private double mSumPriceWithNonDeductible;
    /**
     * Daily price times the number of days, the only total shown in tvEstimate; add-on fees are
     * not included.
     */
    private double mEstimatedPrice;
    //交车超时收费文案
    private String delayCharge;
    //电量加额文案

    private String electricizeCharge;

    private TextView tvDelay;
    private TextView tvElectricity;

    @Override
    protected void initContentView(View contentView) {

        tvPreTime = (TextView)contentView.findViewById(R.id.tv_pretime);
        tvRentAddress = (TextView)contentView.findViewById(R.id.tv_rent_address);
        tvEndTime = (TextView)contentView.findViewById(R.id.tv_endtime);
        tvCarType = (TextView)contentView.findViewById(R.id.tv_cartype);
        tvPrice = (TextView)contentView.findViewById(R.id.tv_price);
        tvPromotion = (TextView)contentView.findViewById(R.id.tv_promotion);
        tvEstimate = (TextView)contentView.findViewById(R.id.tv_estimate);
        tvBasicInsurance = (TextView)contentView.findViewById(R.id.tv_basicinsurance);
        tvBasicInsuranceDesp = (TextView)contentView.findViewById(R.id.tv_basicinsurance_desp);
        cbBasicInsurance = (CheckBox)contentView.findViewById(R.id.cb_basicinsurance);
        // Starts checked because basic insurance is mandatory; onClick puts the check back
        // whenever a tap clears it.
        cbBasicInsurance.setChecked(true);
        // A click listener rather than a checked-change listener, so onClick can undo the toggle
        // and show a warning.
        cbBasicInsurance.setOnClickListener(this);
        tvNoBasicInsurance = (TextView)contentView.findViewById(R.id.tv_no_basicinsurance);
        // Tapping the label, not the box, opens the non-deductible explanation page in onClick.
        tvNoBasicInsurance.setOnClickListener(this);
        tvNoBasicInsuranceDesp = (TextView)contentView.findViewById(R.id.tv_nobasicinsurance_desp);
        cbNoBasicInsurance = (CheckBox)contentView.findViewById(R.id.cb_no_basicinsurance);
        cbNoBasicInsurance.setOnCheckedChangeListener(this);
        // The listener is attached first, so if the layout starts this box checked, clearing it
        // runs onCheckedChanged and resets the background and flag. If it is already clear, no
        // callback fires and nonDeductibleFlag keeps its initial 0.
        cbNoBasicInsurance.setChecked(false);
        tvTakeCar = (TextView)contentView.findViewById(R.id.tv_takecar_price);
        llConfirm = contentView.findViewById(R.id.ll_confirm);
        llConfirm.setOnClickListener(this);
        //泡泡文案
        tvDelay = (TextView)findViewById(R.id.tv_delaycharge);
        tvElectricity = (TextView)findViewById(R.id.tv_electricizecharge);
        // Both calls read AppContext's short-rent config; getConfig fills the notice texts, then
        // initData fills the order fields.
        getConfig();
        initData();
    }
    //配置
    private void getConfig(){
        // Any exception while reading the config or setting the texts is caught and ignored,
        // leaving the two notice views as the layout set them.
        try{
            ShortRentConfig data = AppContext.getInstance().getConfig().getShortRent();
            tvDelay.setText(data.getDelayCharge());
            tvElectricity.setText(data.getElectricizeCharge());

        }catch(Exception e){

        }
    }
    //格式化数据
    private void initData(){
        if(getIntent()!=null){
            // The launching screen must put a ShortRentUIEntity under "entity"; the cast fails for
            // any other type.
            mEntity = (ShortRentUIEntity) getIntent().getSerializableExtra("entity");
            tvPreTime.setText(mEntity.getTakeCarTime());
            // For home delivery the address gets a "送车上门" marker appended.
            if(mEntity.isSend()){
                tvRentAddress.setText(mEntity.getTakeAddress() + "( 送车上门)");
            }else{
                tvRentAddress.setText(mEntity.getTakeAddress());
            }
            tvEndTime.setText(mEntity.getReturnCarTime());
            tvCarType.setText(mEntity.getCarType());
            tvPromotion.setText(mEntity.getPromotion());
            tvPrice.setText(DoubleUtils.round2(mEntity.getPrice()) + "元/天");
        }
        // The add-on prices come from the same config as the notices; each is rounded by
        // DoubleUtils.round2 and shown with its unit, per day or per trip.
        ShortRentConfig config = AppContext.getInstance().getConfig().getShortRent();
        tvBasicInsurance.setText(DoubleUtils.round2(config.getInsurance()) + "元/天");
        tvNoBasicInsurance.setText(DoubleUtils.round2(config.getNonDeductible()) + "元/天");
        tvTakeCar.setText(DoubleUtils.round2(config.getHomeDeliveries()) + "元/次");
        // Daily price plus basic insurance plus home delivery, without the non-deductible fee;
        // mSumPriceWithNonDeductible adds that fee as well.
        mSumPrice =  this.mEntity.getPrice()+ config.getInsurance()+config.getHomeDeliveries();
        mSumPriceWithNonDeductible =  this.mEntity.getPrice()+ config.getInsurance()+config.getHomeDeliveries() +config.getNonDeductible();
        // The day count is stored as a string and parsed here; a price of 150.0 with days "3"
        // gives 450.0. A non-numeric string throws NumberFormatException.
        mEstimatedPrice = this.mEntity.getPrice() * Double.parseDouble(this.mEntity.getDays());
        //预估费用
        tvEstimate.setText(DoubleUtils.round2(mEstimatedPrice) +"元");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shortrent_prepay);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.shortrent_confirm;
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first, then the ids this screen cares about are matched.
        super.onClick(view);
        switch(view.getId()){
            // Opens the non-deductible terms in a web view, with the title from resources and the
            // link resolved by ApiHelper.
            case R.id.tv_no_basicinsurance:
                Intent intent = new Intent(this,DefaultWebViewActivity.class);
                intent.putExtra("title",mContext.getString(R.string.page_menu_nocompensate));
                intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_nocompensate));
                super.startActivity(intent);
                break;
            default:
                // The confirm area and the basic-insurance box are matched by comparing ids at
                // runtime, not as case labels.
                if(view.getId() == llConfirm.getId()){
                    // Without a login the login screen opens and no order is sent.
                    if(SecurityHelper.isLogin()){
                        // The dialog is closed again in onSuccess or onFailure.
                        showLoadingDialog();
                        Bundle pars=new Bundle();
                        pars.putInt("modelId", mEntity.getCarId());
                        pars.putString("beginTime", mEntity.getTakeCarTime());
                        pars.putString("endTime", mEntity.getReturnCarTime());
                        pars.putInt("pickDotId", mEntity.getTakeId());
                        pars.putString("pickAddress", mEntity.getTakeAddress());
                        pars.putInt("returnDotId", mEntity.getReturnId());
                        pars.putString("returnAddress", mEntity.getReturnAddress());
                        // Always 1, because the basic-insurance box cannot stay unchecked.
                        pars.putInt("insuranceFlag",1);
                        // 1 when the non-deductible box is checked and 0 otherwise, as set in
                        // onCheckedChanged.
                        pars.putInt("nonDeductibleFlag",nonDeductibleFlag);
                        // This activity is the callback, so the result arrives in onSuccess or
                        // onFailure under the api_shortrent_order_confirm key.
                        ApiHelper.load(this, R.id.api_shortrent_order_confirm,pars,this);
                    }else{
                        startActivity(GeneralLoginActivity.class);
                    }
                }else if(view.getId() == cbBasicInsurance.getId()){
                    // The click has already toggled the box off; a required item stays checked.
                    cbBasicInsurance.setChecked(true);
                    androidToast("此项为必选项，不能关闭");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if(compoundButton.getId() == cbBasicInsurance.getId()){
            if(isChecked){
                cbBasicInsurance.setBackgroundResource(R.drawable.shortrent_on);
            }else{
                cbBasicInsurance.setBackgroundResource(R.drawable.shortrent_off);
            }

        }else if(compoundButton.getId() == cbNoBasicInsurance.getId()){
            // The background image shows the state, and the flag is kept in step so confirm sends
            // the current choice.
            if(isChecked){
                cbNoBasicInsurance.setBackgroundResource(R.drawable.shortrent_on);
                nonDeductibleFlag = 1;
            }else{
                cbNoBasicInsurance.setBackgroundResource(R.drawable.shortrent_off);
                nonDeductibleFlag = 0;
            }
        }

    }
    //免赔是否选中
    private int nonDeductibleFlag =0;

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException error) {
        // Only the dialog is closed; the user stays on this screen and can tap confirm again.
        closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object result) {
        closeLoadingProgress();
        // Other keys only close the dialog.
        if(funcKey == R.id.api_shortrent_order_confirm){
            androidToast("提交订单成功");
            // The earlier short-rent screens are finished through AppManager, so going back after
            // ordering does not return to them.
            AppManager.getInstance().finishActivity(ShortRentCarListActivity.class);
            AppManager.getInstance().finishActivity(ShortRentActivity.class);
            finish();
        }
    }
}
