package cherish.android.autogreen.domain;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.DialogHelper;
import cherish.android.autogreen.OrderTimerHolder;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.db.BluetoothRecordBean;
import cherish.android.autogreen.db.DatabaseHelper;
import cherish.android.autogreen.domain.view.RemoteControlView;
import cherish.android.autogreen.entity.CostNowEntity;
import cherish.android.autogreen.entity.OrderCarEntity;
import cherish.android.autogreen.entity.OrderEntity;
import cherish.android.autogreen.entity.PointEntity;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.event.OrderTimerTickEvent;
import cherish.android.autogreen.event.UnBindServiceEvent;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.service.BlueToothInfoService;
import cherish.android.autogreen.ui.DefaultDialog;
import cherish.android.autogreen.utils.Constants;
import cherish.android.autogreen.utils.bluetooth.BluetoothHelper;

import com.amap.api.maps.model.LatLng;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.ErrorHandler;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.util.DoubleUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements four callback interfaces so that one object receives Bluetooth link events, API
 * errors, API results and the credential callbacks from the bound service.
 */
public class RemoteControlDomain extends BaseDomain<RemoteControlView> implements BluetoothHelper.BluetoothListener, ErrorHandler, DataCallback,
        BlueToothInfoService.BluetoothInfoCallback {

    /**
     * Null until the service connects; pureUnBindService sets it back to null so that the next
     * startBluetoothService binds again instead of reusing it.
     */
    private BlueToothInfoService.BluetoothInfoBinder binder;

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so resumeTimer creates a new one each
     * time and pauseTimer cancels the current one.
     */
    private Timer timer;

    /**
     * Created in the field initializer, so it is tied to the looper of the thread that builds this
     * object; it carries the delayed message from realOpenDoor and the delayed return request from
     * realReturnCar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == 1) {
            }
        }
    };

    /**
     * Binding is only started from the api_orderCar result, after mOrderCar has been assigned, so
     * getCarNum here has a car to read; polling starts first and the callback is registered
     * afterwards.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (BlueToothInfoService.BluetoothInfoBinder) service;
            binder.startRolling(mOrderId, mOrderCar.getCarNum());
            binder.addBluetoothInfoCallback(RemoteControlDomain.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Filled by getBluetoothInfoSuccess with the latest values from the service; scanning only
     * starts when all three are non-empty and not the placeholder "待定".
     */
    private String bluetoothName, orderNumber, checkCode;

    /**
     * Field default is 1, but initIntent overwrites it with the intent extra and falls back to 0
     * when the extra is absent.
     */
    private int state = 1;
    private int mOrderId = 0;
    private BluetoothHelper mBluetoothHelper;
    /**
     * Holds the result of the most recent rePrepare call; every Bluetooth door command and scan is
     * gated on it.
     */
    private boolean bBluetoothEnabled = false;

    /**
     * pureIdParams carries only orderId and is shared by all order API calls; otherParams is
     * reused for each record upload, so every upload overwrites the same keys.
     */
    private Bundle pureIdParams, otherParams;

    private OrderCarEntity mOrderCar;

    private DatabaseHelper mDbHelper = null;

    /**
     * Starts at 2 and changes only when a fee lookup reports order state 2 together with a
     * non-null door state.
     */
    private int doorState = 2;


    /**
     * 0 marks a pending Bluetooth open and 1 a pending Bluetooth lock; instructionSuccess branches
     * on it to decide which record to save, and -1 matches neither branch.
     */
    private int nowInstructionFuncKey = -1;
    private boolean openInstructionSuccess = false;

    /**
     * Set when bindService is called and cleared after unbinding, so unbindService is called at
     * most once per bind.
     */
    private boolean serviceRegistered = false;

    /**
     * Reads orderId and state from the launching intent; without an intent both keep their
     * previous values, and a missing extra gives 0, so later API calls would then carry orderId 0.
     */
    public void initIntent() {
        if (mContext != null) {
            Intent it = mContext.getIntent();
            if (it != null) {
                mOrderId = it.getIntExtra("orderId", 0);
                state = it.getIntExtra("state", 0);

            }
        }

        // The bundles are built before the order check, so they exist even when the screen is
        // about to close.
        pureIdParams = new Bundle();
        otherParams = new Bundle();
        pureIdParams.putInt("orderId", mOrderId);

        // When the signed-in user has no current order, a toast is shown and the activity is
        // finished.
        if (SecurityHelper.findUserData().getUser().getOrder() == null){
            mView.toast("订单已结束");
            mView.finishActivity();
        }

    }

    /**
     * Registers this object as the helper's listener; the connection check only runs when the
     * adapter reports ready, and otherwise the user can enable Bluetooth through
     * try2PermissionBluetooth.
     */
    public void initBlueTooth() {
        mBluetoothHelper = BluetoothHelper.getInstance(mContext, this);
        bBluetoothEnabled = mBluetoothHelper.rePrepare();

        if (bBluetoothEnabled) {
            bluetoothPermissionResult();
        }
    }



    /**
     * Uses the system enable-Bluetooth action; the user's answer comes back to the activity's
     * onActivityResult under REQUEST_CONST_BLUETOOTH.
     */
    public void try2PermissionBluetooth() {
        Intent mIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        mContext.startActivityForResult(mIntent, Constants.REQUEST_CONST_BLUETOOTH);
    }


    // 重新检测蓝牙权限
    public void bluetoothPermissionResult() {
        // Resumes the helper and hides the enable button only when Bluetooth is ready and no
        // connection exists yet; when already connected, nothing changes.
        bBluetoothEnabled = mBluetoothHelper.rePrepare();
        if (bBluetoothEnabled) {
            if (!mBluetoothHelper.getConnectedState(BluetoothHelper.STATE_CONNECTED)) {
                mBluetoothHelper.onResume();
                mView.hideOpenBluetoothButton();
            }
        }
    }

    /**
     * Reuses an open helper and only fetches one from OpenHelperManager when none is held or the
     * held one is closed.
     */
    public void initDb() {
        if (mDbHelper == null || !mDbHelper.isOpen()) {
            mDbHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        }
    }



    /**
     * Daemon timer whose first run is immediate and which then repeats every 1000 * 60 * 5 =
     * 300000 ms, so the car-info request is issued from the timer thread every five minutes.
     */
    public void resumeTimer() {
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                orderCarInfo();
            }
        }, 0, 1000 * 60 * 5);
    }

    public void pauseTimer() {
        timer.cancel();
    }

    /**
     * Pauses and then destroys the helper, ending its Bluetooth work for this screen.
     */
    public void pauseBlueTooth() {
        mBluetoothHelper.onPause();
        mBluetoothHelper.onDestroy();
    }

    /**
     * obtainMessage leaves what at 0, so removing what 0 drops the pending 10 second message from
     * realOpenDoor before the handler is released.
     */
    public void destroyHandler() {
        handler.removeMessages(0);
        handler = null;
    }

    //蓝牙开门
    public void realOpenDoor() {
        // The Bluetooth unlock is sent only when Bluetooth is enabled, connected and the helper
        // reports instruction success; the server open request below is sent in every case, and if
        // it fails handleError falls back to lock(false).
        ensureIdParams();
        if (bBluetoothEnabled) {
            if (mBluetoothHelper.isConnected()) {
                if (mBluetoothHelper.isInstructionSuccess()) {
                    nowInstructionFuncKey = 0;
                    mBluetoothHelper.lock(false);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 1;
                    handler.sendMessageDelayed(msg, 10000);
                }
            }

        }
        // Builds the id bundle if it is missing before the server open request is issued.
        ensureIdParams();
        ApiHelper.load(mContext, R.id.api_remote_open, pureIdParams, this, this);
    }

    //蓝牙闭门
    public void realCloseDoor() {
        // Sends the server lock first, then a Bluetooth lock under the same three conditions as
        // opening; key 1 makes instructionSuccess save a close record and upload it.
        ensureIdParams();
        ApiHelper.load(mContext, R.id.api_remote_lock, pureIdParams, this, this);
        if (bBluetoothEnabled) {
            if (mBluetoothHelper.isConnected()) {
                if (mBluetoothHelper.isInstructionSuccess()) {
                    nowInstructionFuncKey = 1;
                    mBluetoothHelper.lock(true);
                }
            }

        }

    }


    /**
     * Rebuilds pureIdParams outright because ensureIdParams only fills a missing bundle and would
     * keep an older order id otherwise.
     */
    public void refreshOrderInfoByLoginEvent() {
        OrderEntity order = SecurityHelper.findUserData().getUser().getOrder();

        if (order != null) {

            mOrderId = order.getId();
            state = order.getState();

            pureIdParams = new Bundle();
            pureIdParams.putInt("orderId", mOrderId);

            // The right-hand view is shown only for state 1; this method never hides it, which
            // orderStateChange does when the order reaches state 2.
            if (state == 1) {

                mView.showRightView(true);
            }
        }
    }

    /**
     * For order type 3 without an assigned car (empty or "待定"), only the countdown is hidden;
     * otherwise the fee is hidden and the countdown shown. Example: 125 seconds gives minutes 2
     * and seconds 5, shown as "2" and "05".
     */
    public void timerTick(OrderTimerTickEvent event) {
        OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
        if (orderEntity != null) {
            if (orderEntity.getOrderType() == 3) {

                if (TextUtils.isEmpty(orderEntity.getCarNum()) || "待定".equals(orderEntity.getCarNum())) {
                    mView.visibleCountDown(View.GONE);
                }else {
                    mView.visibleFee(View.GONE);
                    mView.visibleCountDown(View.VISIBLE);

                    String secStr;

                    int minutes = event.getSecond() / 60;
                    int seconds = event.getSecond() % 60;
                    secStr = seconds < 10 ? "0" + seconds : "" + seconds;

                    mView.minute("" + minutes);

                    mView.second(secStr);
                }

            } else {
                mView.visibleFee(View.GONE);
                mView.visibleCountDown(View.VISIBLE);
                String secStr;

                int minutes = event.getSecond() / 60;
                int seconds = event.getSecond() % 60;
                secStr = seconds < 10 ? "0" + seconds : "" + seconds;

                mView.minute("" + minutes);

                mView.second(secStr);
            }
        }
    }

    public boolean isCancelableState() {
        return state == 1;
    }

    public boolean isDoorStateEQ1() {
        return doorState == 1;
    }

    // 是否异常订单
    public boolean isUnRegular() {
        // True while car info has not arrived or carries no real car number; open, return, lock,
        // locate and navigate all stop with a toast in that case.
        return mOrderCar == null || TextUtils.isEmpty(mOrderCar.getCarNum()) || "待定".equals(mOrderCar.getCarNum());
    }

    public int getOrderId() {
        return mOrderId;
    }

    /**
     * State 2 stops the shared countdown and switches to the fee display; state 10 zeroes the
     * countdown and, only when the event is not positive, shows a timeout dialog whose two buttons
     * both close the screen.
     */
    public void orderStateChange(OrderStateChangeEvent event) {
        if (event.getState() == 2) {
            // 清除倒计时,显示当前行程费用
            OrderTimerHolder.cancel();
            mView.visibleFee(View.VISIBLE);

            mView.visibleCountDown(View.GONE);
            mView.showRightView(false);
        } else if (event.getState() == 10) {
            // 清除倒计时
            mView.minute("0");
            mView.second("00");

            if (!event.isPositive()) {
                DialogHelper.showDefaultDialog(mContext, mContext.getString(R.string.order_timeout), new DefaultDialog.DialogClickListener() {
                    @Override
                    public void onYes() {
                        mView.finishActivity();
                    }

                    @Override
                    public void onNo() {
                        mView.finishActivity();
                    }
                });
            }
        }
    }

    /**
     * Only a record with a close time is uploaded, so open records alone are never sent; the
     * api_upload_bluetooth_records success then removes every stored record.
     */
    public void uploadBlueToothRecords() {
        BluetoothRecordBean bean = mDbHelper.getBluetoothRecordDao().getRecordByOrderId(mOrderId);
        if (bean != null && !TextUtils.isEmpty(bean.getInstruction_close_time())) {
            otherParams.putInt("order_id", bean.getOrder_id());
            otherParams.putString("car_num", bean.getCar_num());
            otherParams.putInt("user_id", bean.getUser_id());
            otherParams.putString("instruction_close_time", bean.getInstruction_close_time());
            otherParams.putString("bluetooth_name", bean.getBluetooth_name());
            otherParams.putDouble("latitude", bean.getLantitude());
            otherParams.putDouble("longitude", bean.getLongtitude());
            ApiHelper.load(mContext, R.id.api_upload_bluetooth_records, otherParams, this);
            // Runs after the upload is queued and has no effect on it, since the upload uses
            // otherParams.
            ensureIdParams();
        }
    }


    /**
     * Called on each car-info result; once bound, it only restarts polling with the current car
     * number, while the first call binds with BIND_AUTO_CREATE and polling starts in
     * onServiceConnected.
     */
    private void startBluetoothService() {
        if (binder != null) {
            binder.startRolling(mOrderId, mOrderCar != null ? mOrderCar.getCarNum() : null);
        } else {
            Intent it = new Intent(mContext, BlueToothInfoService.class);
            mContext.bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceRegistered = true;
        }
    }

    /**
     * 当前绑定的service包含了获取蓝牙信息的逻辑轮询
     * 解绑时捕获异常避免crash
     */
    public void unBindService() {
        // Stops polling whenever a binder is held, even when the unbind below is skipped.
        if (binder != null) {
            binder.stopRolling();
        }
        try {
            if (serviceRegistered) {
                mContext.unbindService(serviceConnection);
                serviceRegistered = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike unBindService, this does not stop polling; it acts only when both bound and
     * connected, and drops the binder so the next start binds afresh.
     */
    public void pureUnBindService() {
        if (binder != null && serviceRegistered) {
            try {
                mContext.unbindService(serviceConnection);
                serviceRegistered = false;
            } catch (Exception e) {
            }
            binder = null;
        }
    }

    // 取消订单
    public void cancelOrder() {
        // Remaining cancels are the daily limit minus cancels used, floored at 0. Example: limit 3
        // and 1 used give 2, shown in orange; with 0 the dialog still appears but confirming only
        // shows a toast and sends no request.
        if (isCancelableState()) {

            int times = SecurityHelper.findUserData().getUser().getTimeshareCancelLimit() - SecurityHelper.findUserData().getUser().getCancelNum();
            if (times <= 0) times = 0;
            SpannableStringBuilder ssb = getNoticeDesc("" + times);

            final int finalTimes = times;
            DialogHelper.showDefaultDialog(mContext, ssb, new DefaultDialog.DialogClickListener() {
                @Override
                public void onYes() {
                    if (finalTimes <= 0) {
                        mView.toast("对不起，您今天取消过作废订单次数已达上限。今天无法下单！");
                        return;
                    }
                    ensureIdParams();
                    ApiHelper.load(mContext, R.id.api_remote_cancel, pureIdParams, RemoteControlDomain.this);
                }

                @Override
                public void onNo() {
                }
            });
        }
    }

    // 订单开锁
    public void tryOpenCar() {
        if (isUnRegular()) {
            mView.toast("尚未完成车辆调度");
            return;
        }

        // States 1 and 2 open the unlock screen; other states show a message, and any state not
        // listed does nothing.
        if (state == 1 || state == 2) {
            mView.jump2OpenCar();
        } else if (state == 3) {
            mView.showMsg(R.string.waite_for_close_account);
        } else if (state == 4) {
            mView.showMsg(R.string.close_account);
        } else if (state == 10) {
            mView.showMsg(R.string.cancel_account);
        }
    }

    //开门成功逻辑处理
    private void openCarSuccess(int flag, OrderEntity entity) {
        // flag 0 comes from the server open result and 1 from a Bluetooth open; both set state 2,
        // store the entity as the user's current order and post a state change, but only the
        // server path then requests the fee.
        mView.showMsg(R.string.open_door_msg);
        mView.visibleCountDown(View.GONE);
        mOrderId = entity.getId();
        state = 2;

        entity.setState(state);
        SecurityHelper.findUserData().getUser().setOrder(entity);

        // 更新状态机
        EventBus.getDefault().post(new OrderStateChangeEvent(
                entity.getId(), state));

        if (0 == flag) {
            if (SecurityHelper.findUserData().getUser().getOrder().getState() == 2) {
                ensureIdParams();
                ApiHelper.load(mContext, R.id.api_remote_search_fee, pureIdParams, RemoteControlDomain.this);
            }
        }
    }

    // 是否显示还车预览
    public void try2ReturnCar() {
        if (isUnRegular()) {
            mView.toast("尚未完成车辆调度");
            return;
        }
        // In use, the fee is requested before the confirmation dialog so the latest amount can be
        // shown; confirming only opens the return dialog and does not send the return request.
        if (state == 2) {
            ensureIdParams();

            ApiHelper.load(mContext, R.id.api_remote_search_fee, pureIdParams, RemoteControlDomain.this);

            DialogHelper.showDefaultDialog(mContext, mContext.getString(R.string.dialog_content_return_car)
                    , new DefaultDialog.DialogClickListener() {
                        @Override
                        public void onYes() {
                            mView.showHuanCheDialog();
                        }

                        @Override
                        public void onNo() {
                        }
                    });
        } else if (state == 1) {
            mView.showMsg(R.string.not_open_car);
        } else if (state == 3 || state == 4) {
            mView.showMsg(R.string.returned_car);
        } else if (state == 10) {
            mView.toast("订单已取消");
        }
    }

    /**
     * After a 700 ms delay on the shared handler, the return request is sent; its result is
     * handled in onSuccess under api_remote_return.
     */
    public void realReturnCar() {
        final Handler delayHandler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureIdParams();
                ApiHelper.load(mContext, R.id.api_remote_return, pureIdParams, RemoteControlDomain.this);
                delayHandler.removeCallbacks(this);
            }
        }, 700);
    }

    /**
     * Colours only the count between prefix and suffix. Example: a 10-character prefix and times
     * "2" give an orange span from index 10 to 11; INCLUSIVE_EXCLUSIVE lets text inserted at the
     * start of the span take the colour.
     */
    public SpannableStringBuilder getNoticeDesc(String times) {

        String prefix = mContext.getString(R.string.dialog_cancel_order_content);
        String suffix = mContext.getString(R.string.dialog_cancel_order_content_end);

        SpannableStringBuilder ssb = new SpannableStringBuilder(prefix + times + suffix);

        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)),
                prefix.length(), prefix.length() + times.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    // 是否锁车
    public void try2Lock() {
        if (isUnRegular()) {
            mView.toast("尚未完成车辆调度");
            return;
        }
        // Everything not matched falls to the lock dialog, including state 2 and the state 0 that
        // initIntent sets when the intent lacks the extra.
        if (state == 1) {
            mView.showMsg(R.string.not_open_car);
        } else if (state == 3 || state == 4) {
            mView.toast("车已还好");
        } else if (state == 10) {
            mView.toast("订单已取消");
        } else {
            mView.closeDoorDialog();
        }

    }
    //显示车辆位置
    public void tryCarLocation() {
        // The server returns the car's point, and onSuccess opens the car-location screen with it.
        if (isUnRegular()) {
            mView.toast("尚未完成车辆调度");
            return;
        }

        ensureIdParams();
        ApiHelper.load(mContext, R.id.api_carLocation, pureIdParams, this);
    }

    public void try2Navi() {
        // The server returns a point, and onSuccess starts walking navigation to it.
        if (isUnRegular()) {
            mView.toast("尚未完成车辆调度");
            return;
        }

        ensureIdParams();
        ApiHelper.load(mContext, R.id.api_walkNav, pureIdParams, this);
    }

    /**
     * Rebuilds the id bundle when it is null, so every API call has an orderId.
     */
    private void ensureIdParams() {
        // An existing bundle is not refreshed here, so a changed mOrderId only reaches requests
        // after refreshOrderInfoByLoginEvent rebuilds the bundle.
        if (pureIdParams == null) {
            pureIdParams = new Bundle();
            pureIdParams.putInt("orderId", mOrderId);

        }
    }


    /**
     * Runs on the timer thread; its result in onSuccess starts the fee request and the Bluetooth
     * service chain.
     */
    private void orderCarInfo() {
        ensureIdParams();
        ApiHelper.load(mContext, R.id.api_orderCar, pureIdParams, this);
    }


    /**
     * Treats empty strings and the placeholder "待定" as missing values.
     */
    private boolean unNil(String checked) {
        return !TextUtils.isEmpty(checked) && !("待定".equals(checked));
    }

    @Override
    public void connectSuccessfully(int typeCode) {
    }

    @Override
    public void connectFailed(int errCode) {
    }

    @Override
    public void disconnect(int typeCode) {
    }

    /**
     * Returns early once the context is gone; the location is read before branching so both record
     * types carry the same coordinates.
     */
    @Override
    public void instructionSuccess() {
        if (mContext == null)
            return;
        LatLng latLng = LocationHelper.getInstance().getLocation().getLatLng();
        // A Bluetooth open is applied as flag 1, so no fee lookup follows, and a record of type 0
        // with an open time is saved; lock records instead get a close time and trigger an upload.
        if (nowInstructionFuncKey == 0) {

            openInstructionSuccess = true;

            OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();

            openCarSuccess(1, orderEntity);


            BluetoothRecordBean openRecord = new BluetoothRecordBean(0);
            openRecord.setBluetooth_name(bluetoothName);
            openRecord.setCar_num(mOrderCar.getCarNum());
            // Formats with a new SimpleDateFormat in the default locale and time zone on each
            // call.
            openRecord.setInstruction_open_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            openRecord.setOrder_id(mOrderId);
            openRecord.setUser_id(SecurityHelper.findUserData().getUser().getId());
            openRecord.setCreate_time(System.currentTimeMillis());

            openRecord.setLantitude(latLng.latitude);
            openRecord.setLongtitude(latLng.longitude);
            mDbHelper.getBluetoothRecordDao().save(openRecord);

        } else if (nowInstructionFuncKey == 1) {
            BluetoothRecordBean closeRecord = new BluetoothRecordBean(1);
            closeRecord.setCar_num(mOrderCar.getCarNum());
            closeRecord.setBluetooth_name(bluetoothName);
            closeRecord.setInstruction_close_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            closeRecord.setOrder_id(mOrderId);
            closeRecord.setUser_id(SecurityHelper.findUserData().getUser().getId());
            closeRecord.setCreate_time(System.currentTimeMillis());

            closeRecord.setLantitude(latLng.latitude);
            closeRecord.setLongtitude(latLng.longitude);
            mDbHelper.getBluetoothRecordDao().save(closeRecord);

            uploadBlueToothRecords();
        }
    }

    @Override
    public void handleError(int funcKey, int result, String errorMsg) {

        if (funcKey == R.id.api_remote_lock) {
            DialogHelper.showDefaultDialog(mContext, mContext.getString(R.string.failed_to_lock_msg), null);
        } else if (funcKey == R.id.api_remote_open) {
            //远程开锁失败，改用蓝牙开锁
            nowInstructionFuncKey = 0;
            mBluetoothHelper.lock(false);
        }



    }

    /***** 蓝牙SERVICE回调 *******/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void getBluetoothInfoSuccess(String tmpBluetoothName, String tmpOrderNumber, String tmpCheckCode) {
        this.bluetoothName = tmpBluetoothName;
        this.orderNumber = tmpOrderNumber;
        this.checkCode = tmpCheckCode;
        if (bBluetoothEnabled && unNil(bluetoothName) && unNil(orderNumber) && unNil(checkCode)) {
            mBluetoothHelper.scanAndConnect(bluetoothName, "", "", checkCode, orderNumber);
        }
    }

    @Override
    public void uploadBluetoothInfoSuccess() {
        // The order may already be gone (a failed fee lookup clears it).
        OrderEntity order = SecurityHelper.findUserData().getUser().getOrder();
        // The fee is refreshed only while the order is in use.
        if (order != null && order.getState() == 2) {
            ensureIdParams();
            ApiHelper.load(mContext, R.id.api_remote_search_fee, pureIdParams, RemoteControlDomain.this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onSuccess(int funcKey, Bundle params, Object data) {

        mView.loadingAnim(false);

        if (funcKey == R.id.api_remote_open) {

            OrderEntity entity = (OrderEntity) data;

            openCarSuccess(0, entity);

        } else if (funcKey == R.id.api_remote_return) {

            // Polling stops before the returned order is stored, the state change and unbind
            // events are posted, and the screen moves to the return-finished view.
            if (binder != null)
                binder.stopRolling();

            OrderEntity entity = (OrderEntity) data;
            mOrderId = entity.getId();

            state = entity.getState();

            mView.showMsg(R.string.return_car_success_msg);

            SecurityHelper.findUserData().getUser().setOrder(entity);

            // 发通知 更新全局信息
            EventBus.getDefault().post(new OrderStateChangeEvent(
                    entity.getId(), state));

            // 解绑定service
            EventBus.getDefault().post(new UnBindServiceEvent());

            mView.jump2ReturnOverAct(mOrderId);

        } else if (funcKey == R.id.api_remote_lock) {
            mView.showMsg(R.string.lock_car_msg);
            ensureIdParams();
            ApiHelper.load(mContext, R.id.api_remote_search_fee, pureIdParams, RemoteControlDomain.this);
        } else if (funcKey == R.id.api_remote_cancel) {
            // Increments the locally stored cancel count so the next cancel dialog shows one
            // fewer. Example: 1 used with limit 3 becomes 2 used, leaving 1.
            int cancelNum = SecurityHelper.findUserData().getUser().getCancelNum() + 1;

            SecurityHelper.findUserData().getUser().setCancelNum(cancelNum);


            state = 10;

            // 发通知 更新全局信息
            EventBus.getDefault().post(new OrderStateChangeEvent(
                    mOrderId, state));

            // 解绑定service
            EventBus.getDefault().post(new UnBindServiceEvent());

            mView.finishActivity();

        } else if (funcKey == R.id.api_remote_search_fee) {
            CostNowEntity entity = (CostNowEntity) data;
            // The fee view and door state change only for state 2; the amount is rounded by round2
            // and shown with the "元" suffix.
            if (entity != null && entity.getState() == 2) {
                mView.visibleFee(View.VISIBLE);
                mView.visibleCountDown(View.GONE);
                mView.nowFee(DoubleUtils.round2(entity.getFee()) + "元");

                if (entity.getState() == 2 && entity.getDoorState() != null) {
                    doorState = entity.getDoorState();
                }

            }

            // Copies remaining seconds, state and car number into the stored order, stores it back
            // even when it is null, and posts LoginEvent(true) so listeners refresh.
            OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();
            if (orderEntity != null && entity != null) {
                orderEntity.setSecondsRemain(entity.getSecondsRemain());
                orderEntity.setState(entity.getState());
                orderEntity.setCarNum(entity.getCarNum());
            }
            SecurityHelper.findUserData().getUser().setOrder(orderEntity);
            EventBus.getDefault().post(new LoginEvent(true));
        }else if(funcKey==R.id.api_carLocation){
            PointEntity point = (PointEntity) data;
            Log.e("point_local",point.getLatitude()+"&&"+point.getLongitude());
            mView.jump2CarLocationAct(point);

        }else if(funcKey == R.id.api_walkNav){
            PointEntity point = (PointEntity) data;
            Log.e("point_walk",point.getLatitude()+"&&"+point.getLongitude());
            mView.jump2WalkNavi(point);
        }
        else if (funcKey == R.id.api_orderCar) {
            // Each car-info result replaces mOrderCar, redraws the car info, refreshes the fee and
            // starts or restarts the credential service.
            mOrderCar = (OrderCarEntity) data;

            mView.initCarNumUI();

            mView.carInfo(mOrderCar.getCarNum(), mOrderCar.getRemainKilometres() + "KM", mOrderCar.getRemainPower() + "%");

            ensureIdParams();
            ApiHelper.load(mContext, R.id.api_remote_search_fee, pureIdParams, RemoteControlDomain.this);
            startBluetoothService();
        } else if (funcKey == R.id.api_upload_bluetooth_records) {
            // Clears every stored record after a successful upload, not only the ones for this
            // order.
            mDbHelper.getBluetoothRecordDao().removeAll();
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle params, AppException e) {

        // A failed fee lookup drops the user's current order and posts LoginEvent(true); other
        // failures only stop the loading animation.
        if (funcKey == R.id.api_remote_search_fee) {
            OrderEntity orderEntity = SecurityHelper.findUserData().getUser().getOrder();

            if (orderEntity != null) {

                SecurityHelper.findUserData().getUser().setOrder(null);
                EventBus.getDefault().post(new LoginEvent(true));
            }
        }

        mView.loadingAnim(false);
    }
}
