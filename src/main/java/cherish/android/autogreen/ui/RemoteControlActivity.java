/*
 * Runs the in-order car remote control: six image buttons and an optional cancel-order label get
 * touch listeners, and the domain object answers through the RemoteControlView callbacks that fill
 * in the countdown, fee, car data, messages and dialogs. Pressing a button vibrates and swaps the
 * panel background, and releasing it restores the plain background and asks the domain to perform
 * the action. Event bus subscribers on the main thread pass login, logout, timer tick, order
 * state, unbind and instruction events to the domain. The lifecycle methods set up and tear down
 * the domain's intent data, bluetooth, database, timer and handler in a fixed order. The transient
 * message panel is shared state: showMsg and hideMsg coordinate through msgTimer under lock.
 */
package cherish.android.autogreen.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.domain.RemoteControlDomain;
import cherish.android.autogreen.domain.ui.BaseDomainActivity;
import cherish.android.autogreen.domain.view.RemoteControlView;
import cherish.android.autogreen.entity.DropOffDialog;
import cherish.android.autogreen.entity.PointEntity;
import cherish.android.autogreen.event.InstructionEvent;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.event.OrderTimerTickEvent;
import cherish.android.autogreen.event.UnBindServiceEvent;
import cherish.android.autogreen.utils.AlertHelper;
import cherish.android.autogreen.utils.Constants;
import cherish.android.autogreen.utils.VibrateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteControlActivity extends BaseDomainActivity<RemoteControlDomain> implements RemoteControlView, View
        .OnTouchListener {

    private ImageView ivOpenCar, ivReturnCar, ivLockCar, ivEnvironment, ivLocation, ivWalk;
    private View rlMsg;
    private TextView tvMsg;

    private LinearLayout llCountDown, llNowFee, llRemoteBackground;

    private TextView tvMins, tvSecos, tvNowFee;

    private TextView tvOpenBlueTooth;
    private CardView cvOpenBlueTooth;

    private CountDownTimer msgTimer;
    private TextView tv_carNum;   //车牌号
    private TextView tv_remainKilometres; //可行驶里程
    private TextView tv_remainPower;  //剩余电量
    /**
     * Guards the pairing of msgTimer with the visibility of rlMsg, so showMsg and the timer's
     * hideMsg agree on whether a message is showing.
     */
    private Object lock = new Object();

    /**
     * Kept in a field so the dialog's own OK callback can dismiss it after the return is started.
     */
    private DropOffDialog huanche;

    @Override
    protected int getMenuTitleResId() { return R.string.activity_remote_control_title; }

    /**
     * The domain reads the intent before the layout is set, and the activity registers on the
     * event bus before bluetooth and the database are initialised, so events posted during that
     * setup already reach the subscribers below.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDomain.initIntent();
        super.setContentView(R.layout.act_remote_control, R.layout.widget_remote_right_view);
        EventBus.getDefault().register(this);
        VibrateUtil.prepare(this);
        mDomain.initBlueTooth();
        mDomain.initDb();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onResume() {
        super.onResume();
        // The order timer runs only while the screen is in the foreground; onPause stops it again.
        mDomain.resumeTimer();
    }

    protected void onPause() {
        super.onPause();
        mDomain.pauseTimer();
    }

    /**
     * The pending message timer is cancelled so hideMsg does not fire after the views are gone.
     * The activity unregisters before posting UnBindServiceEvent, so its own subscriber never
     * receives that event, and pureUnBindService is called directly instead.
     */
    protected void onDestroy() {
        mDomain.pureUnBindService();
        if(null != msgTimer) {
            msgTimer.cancel();
        }
        mDomain.destroyHandler();
        EventBus.getDefault().unregister(this);
        VibrateUtil.destroy();
        EventBus.getDefault().post(new UnBindServiceEvent());
        mDomain.pauseBlueTooth();
        super.onDestroy();
    }

    /**
     * Only RESULT_OK is acted on. REQUEST_CONST_BLUETOOTH reports the bluetooth permission
     * request, and 1001 is the code jump2OpenCar uses, after which the door is really opened.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(Activity.RESULT_OK == resultCode) {
            switch(requestCode) {
                case Constants.REQUEST_CONST_BLUETOOTH:
                    mDomain.bluetoothPermissionResult();
                    break;
                case 1001:
                    mDomain.realOpenDoor();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The action buttons use touch listeners rather than click listeners, so onTouch can treat the
     * press and the release as separate steps.
     */
    protected void initContentView(View contentView) {
        contentView.findViewById(R.id.tv_remote_options).setOnClickListener(this);
        contentView.findViewById(R.id.tv_search_dot).setOnClickListener(this);

        ivOpenCar = (ImageView) contentView.findViewById(R.id.iv_remote_control_open);
        ivReturnCar = (ImageView) contentView.findViewById(R.id.iv_remote_control_return);
        ivLockCar = (ImageView) contentView.findViewById(R.id.iv_remote_control_lock);
        ivEnvironment = (ImageView) contentView.findViewById(R.id.iv_remote_control_environment);
        ivLocation = (ImageView) contentView.findViewById(R.id.iv_remote_car_location);
        ivWalk = (ImageView) contentView.findViewById(R.id.iv_remote_control_walk_nav);

        rlMsg = contentView.findViewById(R.id.rl_msg);
        tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);

        llCountDown = (LinearLayout) contentView.findViewById(R.id.ll_remote_control_time);
        llNowFee = (LinearLayout) contentView.findViewById(R.id.ll_remote_control_fee);
        tvNowFee = (TextView) contentView.findViewById(R.id.tv_remote_control_fee);

        llRemoteBackground = (LinearLayout) contentView.findViewById(R.id.ll_remote_background);

        tvMins = (TextView) contentView.findViewById(R.id.tv_remote_control_mins);
        tvSecos = (TextView) contentView.findViewById(R.id.tv_remote_control_secos);

        tvOpenBlueTooth = (TextView) contentView.findViewById(R.id.tv_open_bluetooth);
        cvOpenBlueTooth = (CardView) contentView.findViewById(R.id.cv_open_bluetooth);

        ivOpenCar.setOnTouchListener(this);
        ivReturnCar.setOnTouchListener(this);
        ivLockCar.setOnTouchListener(this);
        ivEnvironment.setOnTouchListener(this);
        ivLocation.setOnTouchListener(this);
        ivWalk.setOnTouchListener(this);

        tvOpenBlueTooth.setOnClickListener(this);
        cvOpenBlueTooth.setOnClickListener(this);
    }

    /**
     * The cancel-order label is shown only while the domain reports a cancelable order. It also
     * uses a touch listener, so the cancel starts on press in onTouch.
     */
    protected void initMenuRightView(View rightView) {
        if(mDomain.isCancelableState()) {
            TextView tvCancelOrder = (TextView)rightView.findViewById(R.id.tv_remote_right_view);
            tvCancelOrder.setOnTouchListener(this);
            tvCancelOrder.setText(R.string.dialog_cancel_order_title);
            super.initMenuRightView(rightView);
        } else {
            super.hideRightView();
        }
    }

    public void showRightView(boolean b) {
        if(b) {
            super.showRightView();
        } else {
            super.hideRightView();
        }
    }

    /**
     * vis is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void visibleCountDown(int vis) {
        llCountDown.setVisibility(vis);
    }

    public void visibleFee(int vis) {
        llNowFee.setVisibility(vis);
    }

    public void minute(String s) {
        tvMins.setText(s);
    }

    public void second(String s) {
        tvSecos.setText(s);
    }

    public void nowFee(String s) {
        tvNowFee.setText(s);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Whatever b is, this closes the loading progress.
     */
    public void loadingAnim(boolean b) {
        super.closeLoadingProgress();
    }

    /**
     * The order id goes to the address screen as the int extra "orderId", and this screen finishes
     * as the next one starts.
     */
    public void jump2ReturnOverAct(int orderId) {
        Intent intent = new Intent(this, ReturnedCarAddressActivity.class);
        intent.putExtra("orderId", orderId);
        finish();
        startActivity(intent);
    }

    /**
     * The point is stored as a Serializable under "point" inside a nested Bundle, which is
     * attached as the extra "bundle"; jump2WalkNavi packs it the same way.
     */
    public void jump2CarLocationAct(PointEntity point) {
        Intent intent = new Intent(mContext, CarLocalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("point", point);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public void jump2WalkNavi(PointEntity point) {
        Intent intent = new Intent(mContext, WalkNaviActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("point", point);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * The views are looked up on the whole window, not on contentView. carInfo writes to the
     * fields set here, so this must run first.
     */
    @Override
    public void initCarNumUI() {
        tv_carNum = (TextView) findViewById(R.id.tv_carNum);
        tv_remainKilometres = (TextView) findViewById(R.id.tv_remainKilometres);
        tv_remainPower = (TextView) findViewById(R.id.tv_remainPower);
        TextView tv_remainKilometres1 = (TextView) findViewById(R.id.tv_remainKilometres1);
        TextView tv_remainPower1 = (TextView) findViewById(R.id.tv_remainPower1);

        tv_remainKilometres1.setVisibility(View.VISIBLE);
        tv_remainPower1.setVisibility(View.VISIBLE);

    }

    @Override
    public void carInfo(String carNum, String kilo, String power) {
        tv_carNum.setText(carNum);
        tv_remainKilometres.setText(kilo);
        tv_remainPower.setText(power);
    }

    /**
     * The text is replaced at once. If no timer is running, the panel is revealed; otherwise the
     * old timer is cancelled so it cannot hide the new text early. For example, a message at 0 s
     * and a second at 3 s keep the panel visible until 7 s.
     */
    @Override
    public void showMsg(int msg) {
        tvMsg.setText(msg);
        synchronized(lock) {
            if(null == msgTimer) {
                rlMsg.setVisibility(View.VISIBLE);
            } else {
                msgTimer.cancel();
            }
        }
        // The tick interval equals the 4-second length, so onTick does nothing useful and only
        // onFinish matters.
        msgTimer = new CountDownTimer(4 * 1000, 4 * 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                hideMsg();
            }
        };
        msgTimer.start();
    }

    /**
     * Clearing msgTimer tells the next showMsg that the panel is hidden and has to be made visible
     * again.
     */
    public void hideMsg() {
        synchronized(lock) {
            rlMsg.setVisibility(View.INVISIBLE);
            msgTimer = null;
        }
    }

    @Override
    public void jump2OpenCar() {
        Intent intent = new Intent(mContext, OpenCarActivity.class);
        // Request code 1001 is matched in onActivityResult, which then calls realOpenDoor.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showHuanCheDialog() {
        huanche = new DropOffDialog(this, R.style.MyDialogStyle);
        huanche.setonDropOffclick(new DropOffDialog.OnBtnOkCLick() {
            @Override
            public void OnBtnOkClick() {
                // Bluetooth records are uploaded before the actual return is requested, and the
                // dialog closes only after both calls.
                mDomain.uploadBlueToothRecords();
                mDomain.realReturnCar();
                huanche.dismiss();
            }

            @Override
            public void onCallClick() {
                AlertHelper.makeDefaultPhoneCallDialog(RemoteControlActivity.this);
            }
        });
        huanche.show();
    }

    /**
     * Only the positive button calls realCloseDoor; the negative button just closes the dialog.
     */
    @Override
    public void closeDoorDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("锁车前请先熄火！否则将无法再开启车门，确认请继续。");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDomain.realCloseDoor();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void hideOpenBluetoothButton() {
        tvOpenBlueTooth.setVisibility(View.GONE);
        cvOpenBlueTooth.setVisibility(View.GONE);
    }

    /**
     * When the domain reports the door state check as true, "_n" is appended, for example
     * "remote_background_open" becomes "remote_background_open_n". The drawable is resolved by
     * name at runtime; a name with no drawable gives id 0, which clears the background.
     */
    private void setBackground(String name) {
        String s = mDomain.isDoorStateEQ1() ? name + "_n" : name;
        llRemoteBackground.setBackgroundResource(super.getResources()
                .getIdentifier(s, "drawable", super.getPackageName()));
    }

    private void vib() {
        VibrateUtil.vibrate(new long[]{ 100, 30 }, -1);
    }

    /**
     * Only a successful login refreshes the order; a failed one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if(event.isSuccess()) {
            mDomain.refreshOrderInfoByLoginEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        hideRightView();
    }

    /**
     * Timer ticks and order state changes go to the domain unchanged; the domain updates the view
     * through the callbacks above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimerTickEvent event) {
        mDomain.timerTick(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderStateChangeEvent event) {
        mDomain.orderStateChange(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnBindServiceEvent event) {
        mDomain.unBindService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InstructionEvent event) { mDomain.instructionSuccess(); }

    /**
     * The search-dot link opens the outlet search and finishes this screen. The options link opens
     * a web page built for the current order id. Both bluetooth views start the same permission
     * request.
     */
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search_dot:
                Intent intent = new Intent(mContext, SearchDotActivity.class);
                super.startActivity(intent);
                finish();
                break;
            case R.id.tv_remote_options: {
                Bundle pars = new Bundle();
                pars.putInt("orderNo", mDomain.getOrderId());
                intent = new Intent(this, DefaultWebViewActivity.class);
                intent.putExtra("title", mContext.getString(R.string.op_descp));
                intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_op_descp, pars));
                super.startActivity(intent);
                break;
            }
            case R.id.tv_open_bluetooth:
            case R.id.cv_open_bluetooth:
                mDomain.try2PermissionBluetooth();
                break;
            default:
                break;
        }
    }

    /**
     * Returning true consumes every event, which is what lets each ImageView receive ACTION_UP
     * after ACTION_DOWN. The press gives feedback, and the release performs the action.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch(v.getId()) {
                    case R.id.iv_remote_control_open:
                        vib();
                        setBackground("remote_background_open");
                        break;
                    case R.id.iv_remote_control_return:
                        vib();
                        setBackground("remote_background_return");
                        break;
                    case R.id.iv_remote_control_lock:
                        vib();
                        setBackground("remote_background_lock");
                        break;
                    case R.id.iv_remote_control_environment:
                        vib();
                        setBackground("remote_background_environment_detection");
                        break;
                    case R.id.iv_remote_car_location:
                        vib();
                        setBackground("remote_background_location");
                        break;
                    case R.id.iv_remote_control_walk_nav:
                        vib();
                        setBackground("remote_background_walk_nav");
                        break;
                    // Order cancellation starts on the press, not on the release like the car
                    // actions.
                    case R.id.tv_remote_right_view:
                        vib();
                        mDomain.cancelOrder();
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The plain background is restored on every release, including one on the cancel
                // label.
                setBackground("remote_background");
                switch(v.getId()) {
                    case R.id.iv_remote_control_open:
                        mDomain.tryOpenCar();
                        break;
                    case R.id.iv_remote_control_return:
                        mDomain.try2ReturnCar();
                        break;
                    case R.id.iv_remote_control_lock:
                        mDomain.try2Lock();
                        break;
                    case R.id.iv_remote_control_environment:
                        // The environment check is refused while the domain reports that vehicle
                        // dispatch is unfinished. Otherwise the check page opens with request code
                        // 100 and the order number in its URL parameters.
                        if(mDomain.isUnRegular()) {
                            androidToast("尚未完成车辆调度");
                        } else {
                            Bundle pars = new Bundle();
                            pars.putInt("orderNo", mDomain.getOrderId());
                            Intent intent = new Intent(this, CarCheckActivity.class);
                            intent.putExtra("title", getString(R.string.car_check));
                            intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_car_check, pars));
                            super.startActivityForResult(intent, 100);
                        }
                        break;
                    case R.id.iv_remote_car_location:
                        mDomain.tryCarLocation();
                        break;
                    case R.id.iv_remote_control_walk_nav:
                        mDomain.try2Navi();
                        break;
                }
                break;
        }
        return true;
    }
}
