/*
 * Drives a BLE link to a named device through a single shared instance. scanAndConnect starts a
 * scan, a name match opens a GATT connection, service discovery picks a write characteristic, and
 * only after that does lock write a command. Scan and GATT callbacks can arrive off the main
 * thread, so each is turned into a Handler message, and all state changes happen in handleMessage
 * on the main looper. mState goes DISCONNECTED → CONNECTING → CONNECTED, and close() puts
 * everything back to disconnected. The scan and answer timeouts are delayed messages that stopScan
 * and close remove.
 */
package cherish.android.autogreen.utils.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.UUID;

import cherish.android.autogreen.event.InstructionEvent;

/**
 * 蓝牙钥匙：按名字扫描车上的蓝牙模块（BLE），连上后找一个可写的特征值，开门/锁门时写入由校验码、
 * 指令和订单号组成的指令；模块用通知应答，成功的应答只发 InstructionEvent（RemoteControlActivity 收到后
 * 调 instructionSuccess，不再回调 listener，免得处理两次）。公开方法在主线程调用，回调也都在主线程。
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothHelper implements Handler.Callback {

    public interface BluetoothListener {
        void connectSuccessfully(int typeCode);
        void connectFailed(int errCode);
        void disconnect(int typeCode);
        void instructionSuccess();
    }

    /** 连接状态，getConnectedState 的参数 */
    public static final int STATE_DISCONNECTED = 0, STATE_CONNECTED = 1, STATE_CONNECTING = 2;
    /** connectFailed 的错误码：没有蓝牙或未打开，没扫到设备，连接失败 */
    public static final int ERROR_NO_BLUETOOTH = 1, ERROR_NOT_FOUND = 2, ERROR_CONNECT = 3;
    /** InstructionEvent 的指令类型 */
    public static final int INSTRUCTION_OPEN = 1, INSTRUCTION_CLOSE = 2;

    private static final String TAG = "BluetoothHelper";
    /**
     * Both timeouts are 10 seconds, given in milliseconds as Handler delays.
     */
    private static final long SCAN_TIMEOUT = 10000, ANSWER_TIMEOUT = 10000;
    /**
     * This is the standard Client Characteristic Configuration descriptor; writing it switches
     * notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * These are the message codes for handleMessage; GATT_STATE and SERVICES carry in obj the
     * BluetoothGatt they came from.
     */
    private static final int MSG_FOUND = 1, MSG_GATT_STATE = 2, MSG_SERVICES = 3, MSG_ANSWER = 4,
            MSG_SCAN_TIMEOUT = 5, MSG_ANSWER_TIMEOUT = 6;

    /**
     * The instance is created on the first getInstance(Activity, ...) call and then shared.
     */
    private static BluetoothHelper sInstance;

    private final Context mAppContext;
    /**
     * The handler is bound to the main looper with this as its callback, so every message is
     * handled on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    private BluetoothListener mListener;
    private BluetoothAdapter mAdapter;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private String mName, mCheckCode, mOrderNumber;
    private int mState = STATE_DISCONNECTED;
    private boolean mScanning = false;
    /** 没有等待应答的指令时为 true，可以发下一条 */
    private boolean mInstructionSuccess = true;
    private int mInstructionType;

    private BluetoothHelper(Context context) {
        // The application context is kept so the shared instance does not hold on to the activity
        // that created it.
        mAppContext = context.getApplicationContext();
    }

    /**
     * Each call replaces the listener, so only the caller that registered last gets callbacks.
     */
    public static synchronized BluetoothHelper getInstance(Activity activity, BluetoothListener listener) {
        if (sInstance == null) {
            sInstance = new BluetoothHelper(activity);
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    /** 已有的实例，没有时为 null */
    public static synchronized BluetoothHelper getInstance(Context context) {
        return sInstance;
    }

    /** 重新取蓝牙适配器；没有蓝牙或蓝牙未打开时返回 false */
    public boolean rePrepare() {
        // The LE scan and GATT calls here need API 18; below that the method reports no Bluetooth.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) mAppContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
        return mAdapter != null && mAdapter.isEnabled();
    }

    public boolean getConnectedState(int state) {
        return mState == state;
    }

    public boolean isConnected() {
        return mState == STATE_CONNECTED;
    }

    public boolean isInstructionSuccess() {
        return mInstructionSuccess;
    }

    /**
     * 扫描名为 name 的设备并连接，用它第一个可写的特征值（调用方的两个空串参数不用）。已连上或
     * 正在连接同一设备时什么也不做（轮询每 5 秒调一次）。
     */
    public void scanAndConnect(String name, String unused1, String unused2, String checkCode, String orderNumber) {
        // The codes are stored before any check, so even when the same device stays connected, the
        // next lock uses the new codes.
        mCheckCode = checkCode;
        mOrderNumber = orderNumber;
        if (!rePrepare()) {
            fail(ERROR_NO_BLUETOOTH);
            return;
        }
        // Example: polling with the same name while CONNECTING or CONNECTED returns here; a
        // different name, or a null name, falls through and tears down the old link.
        if (mState != STATE_DISCONNECTED && name != null && name.equals(mName)) {
            return;
        }
        // close() drops the old GATT connection and all pending timers before scanning for the new
        // name.
        close();
        mName = name;
        startScan();
    }

    /** 写开门（false）或锁门（true）指令；没连上时不发 */
    public void lock(boolean lock) {
        // Only the connection state is checked, not mInstructionSuccess, so a call while an answer
        // is pending writes again and restarts the timeout.
        if (mState != STATE_CONNECTED) {
            Log.w(TAG, "not connected, instruction not sent");
            return;
        }
        // The command text is checkCode:open|close:orderNumber, e.g. "abc:close:123" when lock is
        // true; a null code or order number becomes the text "null".
        String command = mCheckCode + ":" + (lock ? "close" : "open") + ":" + mOrderNumber;
        mWriteCharacteristic.setValue(command.getBytes(Charset.forName("UTF-8")));
        mInstructionType = lock ? INSTRUCTION_CLOSE : INSTRUCTION_OPEN;
        // The pending flag and the answer timeout are set only when the write is accepted; a
        // refused write changes nothing and is not retried.
        if (mGatt.writeCharacteristic(mWriteCharacteristic)) {
            mInstructionSuccess = false;
            mHandler.removeMessages(MSG_ANSWER_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_ANSWER_TIMEOUT, ANSWER_TIMEOUT);
        }
    }

    /** 断开了就重新扫描上次的设备 */
    public void onResume() {
        // A scan starts again only if a device name is set and the link is down; rePrepare also
        // refreshes mAdapter before startScan uses it.
        if (mName != null && mState == STATE_DISCONNECTED && rePrepare()) {
            startScan();
        }
    }

    public void onPause() {
        // Only an active scan is stopped, and a GATT connection is left as it is; resetting mState
        // to DISCONNECTED lets onResume scan again.
        if (mScanning) {
            stopScan();
            mState = STATE_DISCONNECTED;
        }
    }

    /** 断开连接并忘掉设备，实例保留 */
    public void onDestroy() {
        // Clearing mName stops onResume from scanning again.
        close();
        mName = null;
    }

    private void startScan() {
        // startLeScan returns false when the scan cannot start, and that is reported as
        // ERROR_NO_BLUETOOTH.
        mScanning = mAdapter.startLeScan(mScanCallback);
        if (!mScanning) {
            fail(ERROR_NO_BLUETOOTH);
            return;
        }
        mState = STATE_CONNECTING;
        // The timeout fails with ERROR_NOT_FOUND unless stopScan removes it first when a device
        // matches.
        mHandler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, SCAN_TIMEOUT);
    }

    private void stopScan() {
        mHandler.removeMessages(MSG_SCAN_TIMEOUT);
        // mAdapter can be null here if rePrepare found no adapter.
        if (mScanning && mAdapter != null) {
            mAdapter.stopLeScan(mScanCallback);
        }
        mScanning = false;
    }

    /**
     * close() resets to a clean disconnected state but does not call the listener, so each caller
     * reports its own reason.
     */
    private void close() {
        stopScan();
        mHandler.removeMessages(MSG_ANSWER_TIMEOUT);
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mWriteCharacteristic = null;
        mState = STATE_DISCONNECTED;
        mInstructionSuccess = true;
    }

    /**
     * close() runs before the callback, so the listener already sees isConnected() as false and
     * can call scanAndConnect again.
     */
    private void fail(int errCode) {
        close();
        if (mListener != null) {
            mListener.connectFailed(errCode);
        }
    }

    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // This only posts the device, and matching happens on the main thread; results keep
            // arriving until stopLeScan runs.
            mHandler.obtainMessage(MSG_FOUND, device).sendToTarget();
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        // Example: once close() sets mGatt to null, a late state or discovery message from the old
        // connection no longer equals mGatt and is dropped here.
        if ((msg.what == MSG_GATT_STATE || msg.what == MSG_SERVICES) && msg.obj != mGatt) {
            return true; // 已关掉的连接
        }
        switch (msg.what) {
            case MSG_FOUND:
                // mScanning drops results that arrive after the first match stopped the scan; the
                // name comparison is exact, and a device with a null name never matches.
                if (mScanning && mName != null && mName.equals(((BluetoothDevice) msg.obj).getName())) {
                    stopScan();
                    // With autoConnect false this is a direct connection attempt; its outcome
                    // comes back as MSG_GATT_STATE.
                    mGatt = ((BluetoothDevice) msg.obj).connectGatt(mAppContext, false, mGattCallback);
                    if (mGatt == null) {
                        fail(ERROR_CONNECT);
                    }
                }
                break;
            case MSG_GATT_STATE:
                // arg1 holds newState; the status in arg2 is not checked.
                if (msg.arg1 == BluetoothProfile.STATE_CONNECTED) {
                    mGatt.discoverServices();
                } else if (msg.arg1 == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop after a full connection is reported as a disconnect, while a drop
                    // during connecting counts as a failed connection.
                    if (mState == STATE_CONNECTED) {
                        close();
                        if (mListener != null) {
                            mListener.disconnect(STATE_DISCONNECTED);
                        }
                    } else {
                        fail(ERROR_CONNECT);
                    }
                }
                break;
            case MSG_SERVICES:
                // The discovery status is not checked; an empty service list finds no
                // characteristic and so fails.
                mWriteCharacteristic = findCharacteristic(mGatt);
                if (mWriteCharacteristic == null) {
                    fail(ERROR_CONNECT);
                } else {
                    mState = STATE_CONNECTED;
                    mInstructionSuccess = true;
                    if (mListener != null) {
                        mListener.connectSuccessfully(STATE_CONNECTED);
                    }
                }
                break;
            case MSG_ANSWER:
                onAnswer((byte[]) msg.obj);
                break;
            case MSG_SCAN_TIMEOUT:
                fail(ERROR_NOT_FOUND);
                break;
            case MSG_ANSWER_TIMEOUT:
                mInstructionSuccess = true; // 没有应答，可以再发
                break;
        }
        return true;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // newState goes in arg1 and status in arg2, and gatt goes in obj for the
            // stale-connection check.
            mHandler.obtainMessage(MSG_GATT_STATE, newState, status, gatt).sendToTarget();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.obtainMessage(MSG_SERVICES, gatt).sendToTarget();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is read at once on the callback thread and carried in obj.
            mHandler.obtainMessage(MSG_ANSWER, characteristic.getValue()).sendToTarget();
        }
    };

    /** 第一个可写的特征值；它所在服务里第一个能通知的特征值打开通知，用来收应答 */
    private BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt) {
        // Services are visited in order, and notifications are turned on in every service visited
        // up to and including the one that yields the writable characteristic, so earlier services
        // without one can still end up with notifications enabled.
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic writable = null, notifying = null;
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                int props = c.getProperties();
                if (notifying == null && (props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    notifying = c;
                    gatt.setCharacteristicNotification(c, true);
                    BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
                    if (config != null) {
                        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        // The descriptor write is started here; its result is not waited for
                        // before the loop goes on.
                        gatt.writeDescriptor(config);
                    }
                }
                if (writable == null && (props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writable = c;
                }
            }
            // The first service with any writable characteristic wins, and later services are not
            // examined.
            if (writable != null) {
                return writable;
            }
        }
        return null;
    }

    /** 模块的应答：非空且不以 "fail"/"err" 开头即成功 */
    private void onAnswer(byte[] value) {
        // An answer with nothing pending, such as one after a timeout or one the module sends on
        // its own, is ignored.
        if (mInstructionSuccess) {
            return; // 没有等待应答的指令
        }
        mHandler.removeMessages(MSG_ANSWER_TIMEOUT);
        mInstructionSuccess = true;
        // Example: the bytes " FAIL\n" become "fail" and are refused, while "ok" counts as
        // success.
        String answer = value == null ? "" : new String(value, Charset.forName("UTF-8")).trim().toLowerCase();
        if (answer.isEmpty() || answer.startsWith("fail") || answer.startsWith("err")) {
            Log.w(TAG, "instruction refused: " + answer);
            return;
        }
        // The event carries the type saved by the last accepted lock call.
        EventBus.getDefault().post(new InstructionEvent(true, mInstructionType));
    }
}
