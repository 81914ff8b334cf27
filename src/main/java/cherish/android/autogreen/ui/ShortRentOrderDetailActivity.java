/*
 * Loads one short-rent order by id and shows it, with actions that depend on its state. onCreate
 * sets the layout plus a right-menu view and calls loadData, which requests the detail for
 * mOrderId. renderOrder fills the views and chooses the state label and the right-menu text. For
 * an order in state 1, the right menu either cancels after a confirm dialog or, when cancelling is
 * not offered, opens a time picker to renew it; the picked time is formatted, confirmed and sent.
 * onSuccess updates the screen for the cancel and renew results, and also posts a cancelled order
 * on the EventBus.
 */
package cherish.android.autogreen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.DialogHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.TimeModel;
import cherish.android.autogreen.TimePickerHelper;
import cherish.android.autogreen.entity.BaseOrderEntity;
import cherish.android.autogreen.entity.ShortRentOrderEntity;
import cherish.android.autogreen.event.ShortRentCancelOrderEvent;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordavia.android2.base.util.DoubleUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class ShortRentOrderDetailActivity extends BaseOrderDetailActivity implements OptionsPickerView.OnOptionsSelectListener<TimeModel> {

    private View llDetail;
    private TextView tvDetail;
    /**
     * Divider shown with the price-detail block only for finished orders (state 2).
     */
    private View viewLine2;

    private SimpleDraweeView ivCar;
    private TextView tvCarNumber;
    private TextView tvCarModel;
    private TextView tvCarDescp;
    private TextView tvRentAmount;
    private TextView tvRentLocation;
    private TextView tvBackLocation;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private TextView tvOrderTime;
    private View vLine1;
    private View vFee;
    private TextView tvFee;
    private TextView tvOrderState;
    /**
     * Null until renderOrder runs; onClick checks it, so taps before the order loads do nothing.
     */
    private ShortRentOrderEntity mEntity;
    private TextView tvRightMenu;

    private LinearLayout mPickerTime;
    /**
     * The end time picked for renewal, shown only once the renew request succeeds.
     */
    private String mNewEndTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second layout supplies the right-menu view whose tv_rightmenu is looked up in
        // initMenuRightView.
        setContentView(R.layout.act_shortrent_order_detail,R.layout.shortrent_right_menu);
        // Requested after the layout is set, so the views exist when the order is rendered.
        loadData();
    }

    @Override
    protected void initMenuRightView(View rightView) {
        super.initMenuRightView(rightView);
        tvRightMenu = (TextView) rightView.findViewById(R.id.tv_rightmenu);
        tvRightMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_rightmenu) {
            if (mEntity != null) {
                // Only an order in state 1 has a right-menu action; for other states the tap is
                // ignored.
                if (mEntity.getState() == 1) {
                    // cancelFlag 1 leads to the cancel confirmation and any other value to the
                    // renew picker, matching the labels renderOrder sets for 0 and 1.
                    if (mEntity.getCancelFlag() == 1) {
                        DialogHelper.showDefaultDialog(mContext, mContext.getString(R.string.dialog_cancel_order), new DefaultDialog.DialogClickListener() {
                            @Override
                            public void onYes() {
                                Bundle pars = new Bundle();
                                // Uses mOrderId, the same id loadData used to fetch the order.
                                pars.putInt("orderId", mOrderId);
                                ApiHelper.load(ShortRentOrderDetailActivity.this, R.id.api_shortrent_cancel_order, pars, ShortRentOrderDetailActivity.this);
                            }

                            @Override
                            public void onNo() {

                            }
                        });

                    } else {
                        //初始化默认时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                        try {
                            // The stored end time must match "yyyy/MM/dd HH:mm"; otherwise the
                            // ParseException is printed and no picker appears.
                            Date dateEnd = sdf.parse(mEntity.getEndTime());
                            // The picker is seeded with the current end time, and this activity
                            // receives the choice in onOptionsSelect.
                            TimePickerHelper.show(mContext, dateEnd, dateEnd, R.string.short_rent_renew_title, this);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // The base class handles the result first; this method then acts only on the cancel and
        // renew keys.
        super.onSuccess(funcKey, bundle, data);

        if (funcKey == R.id.api_shortrent_cancel_order) {
            // The screen is updated in place to the cancelled look, without reloading the order.
            tvOrderState.setVisibility(View.VISIBLE);
            tvOrderState.setText(getResources().getString(R.string.order_cancelled));
            tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.gray2));
            tvRightMenu.setVisibility(View.GONE);
            // The event carries the order id and state code 10, the code for which renderOrder
            // shows the state label and hides the right menu.
            EventBus.getDefault().post(new ShortRentCancelOrderEvent(mOrderId, 10));
        } else if (funcKey == R.id.api_shortrent_renew) {
            androidToast("续租成功！");
            // mNewEndTime was stored when the user picked a time, so the screen and the entity
            // show the renewed end only after the server accepts it.
            tvEndTime.setText(mNewEndTime);
            mEntity.setEndTime(mNewEndTime);
        }
    }

    @Override
    protected void loadData() {
        super.showLoadingDialog();
        Bundle pars = new Bundle();
        pars.putInt("orderId", this.mOrderId);
        // This activity is the callback, so the detail response comes back through onSuccess.
        ApiHelper.load(this, R.id.api_shortrent_order_detail_by_id, pars, this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.shortrent_order_detail;
    }

    @Override
    protected void initContentView(View contentView) {
        ivCar = (SimpleDraweeView) contentView.findViewById(R.id.iv_car);
        tvCarNumber = (TextView) contentView.findViewById(R.id.tv_car_number);
        tvCarModel = (TextView) contentView.findViewById(R.id.tv_car_model);
        tvCarDescp = (TextView) contentView.findViewById(R.id.tv_car_descp);
        tvRentAmount = (TextView) contentView.findViewById(R.id.tv_rent_amount);
        tvRentLocation = (TextView) contentView.findViewById(R.id.tv_rent_location);
        tvBackLocation = (TextView) contentView.findViewById(R.id.tv_back_location);
        tvBeginTime = (TextView) contentView.findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        tvOrderTime = (TextView) contentView.findViewById(R.id.tv_order_time);
        tvFee = (TextView) contentView.findViewById(R.id.tv_paied_amount);
        tvOrderState = (TextView) contentView.findViewById(R.id.tv_order_state);

        vFee = contentView.findViewById(R.id.ll_fee);
        vLine1 = contentView.findViewById(R.id.v_line1);

        llDetail = contentView.findViewById(R.id.ll_detail);
        tvDetail = (TextView) contentView.findViewById(R.id.tv_detail);
        viewLine2 = contentView.findViewById(R.id.v_line11);
    }

    @Override
    protected void renderOrder(BaseOrderEntity order) {
        // The order must be a ShortRentOrderEntity; it is kept for onClick and the renew request.
        mEntity = (ShortRentOrderEntity) order;
        ivCar.setImageURI(Uri.parse(mEntity.getImage()));
        tvCarModel.setText(mEntity.getModelDescp());
        // Built as fuel type | seats座 | max range; the (int) cast drops the fraction, so 250.8
        // shows as 250.
        tvCarDescp.setText(mEntity.getFuelTypeDescp()+"|"+ mEntity.getSeatNumber()+"座|最大续航里程："+(int)mEntity.getMaxMileage());
        tvRentLocation.setText(mEntity.getPickAddress());
        tvBackLocation.setText(mEntity.getReturnAddress());
        tvBeginTime.setText(mEntity.getBeginTime());
        tvEndTime.setText(mEntity.getEndTime());
        tvRentAmount.setText(DoubleUtils.round2(mEntity.getPricePerDay()) + "/天");
        tvOrderTime.setText(mEntity.getOrderTime());

        // Only states 1, 2 and 10 are handled; any other state leaves the label and right menu as
        // the layout set them.
        switch (mEntity.getState()) {
            case 1:
                tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.orange));
                tvOrderState.setText(R.string.shortrent_order_doing);
                tvOrderState.setVisibility(View.VISIBLE);
                // cancelFlag 0 shows a green renew button; any other value shows the cancel text.
                if (mEntity.getCancelFlag() == 0) {
                    tvRightMenu.setBackgroundDrawable(super.getResources().getDrawable(R.drawable.shape_rectangle_darkgreen_corner));
                    tvRightMenu.setText("  续 租  ");
                } else {
                    tvRightMenu.setText("取消订单");
                }
                break;
            case 2:
                // A finished order shows the paid-fee row and its divider, with the fee rounded
                // and given in 元.
                vFee.setVisibility(View.VISIBLE);
                vLine1.setVisibility(View.VISIBLE);
                tvFee.setText(DoubleUtils.round2(mEntity.getFee()) + "元");
                tvOrderState.setBackgroundColor(super.getResources().getColor(R.color.light_green));
                tvOrderState.setText(R.string.order_done);
                tvOrderState.setVisibility(View.VISIBLE);
                // Finished orders have no right-menu action.
                tvRightMenu.setVisibility(View.GONE);


                // The price breakdown text is shown only for finished orders.
                llDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(mEntity.getPriceDescp());
                mEntity.getPriceDescp();
                viewLine2.setVisibility(View.VISIBLE);
                break;
            case 10:
                // The label is made visible without setting its text here, and the right menu is
                // hidden.
                tvOrderState.setVisibility(View.VISIBLE);
                tvRightMenu.setVisibility(View.GONE);
                break;

        }

    }
    /***
     * 选中时间之后，确定 返回选中结果
     * @param options1 第一个选项卡选中的项
     * @param option2  第二个选项卡选中的项
     * @param options3 第三个选项卡选中的项
     */
    @Override
    public void onOptionsSelect(final TimeModel options1, TimeModel option2, TimeModel options3) {

        // The three picker values are the year, "month/day" and "hour:minute", parsed into one
        // Calendar.
        Calendar cal= getCalendarFromPicker(options1.getValue(), option2.getValue(), options3.getValue());

        // The year and month/day strings are used as picked, while the hour and minute are read
        // back from the calendar and zero-padded.
        final String choseTime = getDescpTime(options1.getValue(),option2.getValue(),cal.getTime().getHours(),cal.getTime().getMinutes());
        // Stored before the dialog so a successful renew can show it; if the user declines, it is
        // replaced on the next pick.
        mNewEndTime = choseTime;
        String noticeStr = "确认续租时间到：" + "\n" + choseTime;
        DialogHelper.showDefaultDialog(mContext, noticeStr, new DefaultDialog.DialogClickListener() {
            @Override
            public void onYes() {
                Bundle pars = new Bundle();
                pars.putInt("orderId", mEntity.getOrderId());
                // The same formatted string is sent as renewTime and later shown as the new end
                // time.
                pars.putString("renewTime", choseTime);
                ApiHelper.load(ShortRentOrderDetailActivity.this, R.id.api_shortrent_renew, pars, ShortRentOrderDetailActivity.this);
            }

            @Override
            public void onNo() {

            }
        });
    }
    //得到一个描述时间
    private String getDescpTime(String year,String md,int hours,int minutes){
        // Hours and minutes below 10 get a leading zero, so 9 and 5 become "09" and "05". The
        // result is year/month-day, two spaces, then HH:mm.
        String hourText = hours +"";
        String minuteText = minutes +"";
        if(hours<10){
            hourText="0" +hours;
        }
        if(minutes<10){
            minuteText ="0"+minutes;
        }
        return year +"/"+md+"  "+hourText+":"+minuteText;
    }
    //由选择器的值得到日期
    private Calendar getCalendarFromPicker(String value1,String value2,String value3){
        // Starts from the current time, but year, month, day, hour and minute are all overwritten,
        // and seconds and milliseconds are cleared.
        Calendar cal= Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(value1));
        // A part without its separator, or with non-numeric text, throws on the lines below, and
        // nothing here catches it.
        String[] arr1 = value2.split("/");
        String[] arr2 = value3.split(":");
        // Calendar months count from 0, so "3/5" sets MONTH to 2 (March) and DAY_OF_MONTH to 5.
        cal.set(Calendar.MONTH, Integer.parseInt(arr1[0]) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arr1[1]));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
