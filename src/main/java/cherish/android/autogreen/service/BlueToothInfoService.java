/*
 * Runs as a bound service that, once started for an order, polls on a Timer: a first tick after 3
 * s, then one every 5 s, each posted to a Handler whose handleMessage fetches the order's
 * bluetooth name, order number and check code, then uploads the stored door-open record for that
 * order. The client binds, registers a BluetoothInfoCallback through the binder, then calls
 * startRolling with the order id and car number. Results arrive in onSuccess, which fills static
 * volatile fields and sets two latches that stop repeat requests. destroyTimer resets all of this,
 * so stopRolling or onDestroy ends one poll before a new one.
 */
package cherish.android.autogreen.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.db.BluetoothRecordBean;
import cherish.android.autogreen.db.DatabaseHelper;
import cherish.android.autogreen.entity.BluetoothInfoEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.Timer;
import java.util.TimerTask;

public class BlueToothInfoService extends Service implements DataCallback {

    /**
     * Static, so it is shared by every instance and readable from outside; the timer task checks
     * it on each tick and tears the timer down once it is false, so setting it false elsewhere
     * stops polling at the next tick.
     */
    public static boolean bIsRolling = false;

    private BluetoothInfoCallback callback;

    private BluetoothInfoBinder myBinder = new BluetoothInfoBinder() {

        @Override
        public void addBluetoothInfoCallback(BluetoothInfoCallback tmp) {
            // Only one callback is held; a later registration replaces the earlier one.
            callback = tmp;
        }

        @Override
        public void startRolling(int tmpId, String tmpNum) {
            // The order id and car number are stored before rolling(), so the first tick already
            // sees them; if polling is already running, only these values change and no second
            // timer is made.
            orderId = tmpId;
            carNum = tmpNum;
            rolling();
        }

        @Override
        public void stopRolling() {
            // Cancels the timer at once (destroyTimer also clears the order fields and the success
            // flags), so a startRolling that follows polls afresh for its order.
            destroyTimer();
        }
    };

    private static final long PERIOD = 5000;
    private static final long DELAY = 3000;

    public void rolling() {
        // While bIsRolling is true, repeated calls do nothing, so only one Timer runs at a time.
        if (!bIsRolling) {
            // 间隔时间
            // 延迟
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    if (bIsRolling) {
                        // The TimerTask runs on the timer's background thread; posting to the
                        // handler moves the API calls and callback calls onto the thread the
                        // service was created on.
                        handler.sendEmptyMessage(0);
                    } else {
                        destroyTimer();
                    }
                }
            };
            // First tick after DELAY, then every PERIOD: ticks at 3 s, 8 s, 13 s and so on after
            // startRolling.
            timer.schedule(task, DELAY, PERIOD);
            bIsRolling = true;
        }
    }

    /**
     * Latches set once the info is complete or the upload has succeeded; they stop repeat requests
     * on later ticks.
     */
    private boolean bGetBluetoothInfoSuccess = false;
    private boolean bUploadBluetoothOpenInfoSuccess = false;

    private static volatile int orderId;
    private static volatile String carNum;
    private static volatile String bluetoothName;
    private static volatile String orderNumber;
    private static volatile String checkCode;

    private Timer timer;
    private TimerTask task;

    private DatabaseHelper mDbHelper = null;


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The upload needs the three fields that the fetch's response stores, so it does
            // nothing until a fetch has succeeded.
            getBlueToothInfoAPI();
            uploadBlueToothInfoAPI();
            detectNeed2beClosed();
        }
    };

    private void detectNeed2beClosed() {

    }


    /**
     * Clears the timer, the shared order state and the success flags, so a later startRolling
     * begins from zero.
     */
    private void destroyTimer() {
        if (timer != null && task != null) {
            timer.cancel();
            task.cancel();
            timer = null;
            task = null;
        }
        bIsRolling = false;
        orderId = 0;
        carNum = null;
        bluetoothName = null;
        orderNumber = null;
        checkCode = null;
        bGetBluetoothInfoSuccess = false;
        bUploadBluetoothOpenInfoSuccess = false;
    }

    public void getBlueToothInfoAPI() {
        // Once the info is known, each tick delivers it to the callback again, so a callback
        // registered late still receives it.
        if (bGetBluetoothInfoSuccess) {
            if (callback != null) {
                callback.getBluetoothInfoSuccess(bluetoothName, orderNumber, checkCode);
            }
        } else {
            // No request is made while the car number is empty or "待定".
            if (TextUtils.isEmpty(carNum) || "待定".equals(carNum)) {

            } else {
                // If the static fields already hold complete values, the latch is set without a
                // network request.
                if (unNil(bluetoothName) && unNil(orderNumber) && unNil(checkCode)) {
                    if (callback != null) {
                        callback.getBluetoothInfoSuccess(bluetoothName, orderNumber, checkCode);
                    }
                    bGetBluetoothInfoSuccess = true;
                } else {
                    Bundle params = new Bundle();
                    params.putInt("orderId", orderId);
                    // The result arrives in onSuccess under R.id.api_get_bluetooth_info; failures
                    // are ignored, so the next tick asks again.
                    ApiHelper.load(this, R.id.api_get_bluetooth_info, params, this);
                }
            }
        }
    }

    /**
     * Uploads at most once per poll (until destroyTimer); the flag is set only by a successful
     * upload response.
     */
    private void uploadBlueToothInfoAPI() {
        if (!bUploadBluetoothOpenInfoSuccess) {
            if (TextUtils.isEmpty(carNum) || "待定".equals(carNum)) {

            } else {
                if (unNil(bluetoothName) && unNil(orderNumber) && unNil(checkCode)) {
                    // The helper is obtained on first use and again if it has been closed.
                    if (mDbHelper == null || !mDbHelper.isOpen()) {
                        mDbHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
                    }
                    // If no record exists for this order, nothing is sent and the check repeats on
                    // the next tick.
                    BluetoothRecordBean bean = mDbHelper.getBluetoothRecordDao().getRecordByOrderId(orderId);
                    if (bean != null) {
                        Bundle params = new Bundle();
                        params.putInt("order_id", bean.getOrder_id());
                        params.putString("car_num", bean.getCar_num());
                        params.putInt("user_id", bean.getUser_id());
                        params.putString("instruction_open_time", bean.getInstruction_open_time());
                        params.putString("bluetooth_name", bean.getBluetooth_name());
                        params.putDouble("latitude", bean.getLantitude());
                        params.putDouble("longitude", bean.getLongtitude());
                        // Until the success response arrives, each tick that finds the record
                        // sends it again.
                        ApiHelper.load(this, R.id.api_upload_bluetooth_records, params, this);
                    }
                }
            }
        }
    }


    // auto check

    private boolean unNil(String checked) {
        // True only for a non-empty string that is not "待定"; null, "" and "待定" all give false.
        return !(TextUtils.isEmpty(checked) || "待定".equals(checked));
    }


    // callback

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        if (funcKey == R.id.api_get_bluetooth_info) { // 获取蓝牙配置信息
            // The three fields are stored even when incomplete; the latch and callback fire only
            // when all three pass unNil, so an incomplete answer leads to another request on the
            // next tick.
            BluetoothInfoEntity entity = (BluetoothInfoEntity) data;
            bluetoothName = entity.getBluetoothName();
            orderNumber = entity.getOrderNum();
            checkCode = entity.getBluetoothPwd();

            if (unNil(bluetoothName) && unNil(orderNumber) && unNil(checkCode)) {
                bGetBluetoothInfoSuccess = true;
                if (callback != null) {
                    callback.getBluetoothInfoSuccess(bluetoothName, orderNumber, checkCode);
                }
            }
        } else if (funcKey == R.id.api_upload_bluetooth_records) { // 上传蓝牙开门信息
            // Any success for the upload key sets the latch, whatever the response data.
            bUploadBluetoothOpenInfoSuccess = true;
            if (callback != null) {
                callback.uploadBluetoothInfoSuccess();
            }
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException exp) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, so the last one to call addBluetoothInfoCallback
        // receives the results.
        return myBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer stops with the service (destroyTimer also clears the static order fields and
        // bIsRolling), so a later instance starts its own.
        destroyTimer();
        bGetBluetoothInfoSuccess = false;
        bUploadBluetoothOpenInfoSuccess = false;
        callback = null;
    }

    /**
     * Abstract and non-static, so it is implemented by the anonymous myBinder, which reaches the
     * service's fields.
     */
    public abstract class BluetoothInfoBinder extends Binder {
        public abstract void addBluetoothInfoCallback(BluetoothInfoCallback tmp);

        public abstract void startRolling(int tmpId, String tmpNum);

        public abstract void stopRolling();
    }

    public interface BluetoothInfoCallback {
        void getBluetoothInfoSuccess(String bName, String bOrderNumber, String bCheckCode);

        void uploadBluetoothInfoSuccess();
    }
}
