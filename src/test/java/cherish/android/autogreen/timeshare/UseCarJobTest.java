/*
 * Drives the app through the use of a reserved car, with AppDriver against a StubServer. Each test
 * reserves a car through Rental, opens the map and taps the order state to reach the remote
 * control. It then works the remote control's buttons and asserts on the screens and on the order
 * JSON from Rental.order, whose fields the tests read again after each step. The helpers play the
 * camera, album, crop and car module: they answer the started-for-result intents with files
 * written by Photos, or push answers through the Robolectric Bluetooth shadows. Stopping the
 * server part-way through a test is how the no-network cases are made.
 */
package cherish.android.autogreen.timeshare;

import static cherish.android.autogreen.timeshare.Rental.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.DropOffDialog;
import cherish.android.autogreen.profile.Photos;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.CarCheckActivity;
import cherish.android.autogreen.ui.CarLocalActivity;
import cherish.android.autogreen.ui.OpenCarActivity;
import cherish.android.autogreen.ui.PaymentActivity;
import cherish.android.autogreen.ui.RemoteControlActivity;
import cherish.android.autogreen.ui.ReturnedCarAddressActivity;

import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Using the reserved car from the remote control: open it (over the network, or over Bluetooth
 * with the car's module), check it, lock it, find it, return it and say where it is parked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UseCarJobTest {
    /**
     * The intent action the app starts for cropping; the helpers wait for it with startedForResult
     * and then answer it themselves.
     */
    private static final String CROP = "com.android.camera.action.CROP";
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and nothing
     * carries over from one test to the next.
     */
    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Puts SoLoader in test mode, so it does not try to load native libraries under
        // Robolectric.
        SoLoader.setInTestMode();
        // Paired with bindRealServices(false) in tearDown, so the binding is undone after each
        // test, whether it passes or fails.
        Rental.bindRealServices(true);
        server = driver.startServer();
        // Reports external storage as mounted, so code that checks the storage state before
        // writing photo files goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Finishes the screens before stopping the server, then undoes the binding made in setUp.
        driver.finish();
        driver.stopServer();
        Rental.bindRealServices(false);
    }

    @Test
    public void theCarIsOpenedCheckedLockedAndReturned() throws Exception {
        // Car 1001 carries the plate that remote() waits for below; the later steps look the car
        // up by this id.
        Rental.reserve(server, 1001);
        JSONObject order = Rental.order(server);
        Rental.openMap(driver);
        driver.click(R.id.fl_order_state);
        Activity remote = remote("沪A·D1001");
        assertEquals("86%", text(remote, R.id.tv_remainPower));

        // the car is returned only once opened
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_return));
        // Tapping return before the doors are opened only shows this message on the same screen;
        // the order state does not change.
        assertEquals("您还没有开门取车", text(remote, R.id.tv_msg));

        // opened with a swipe
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_open));
        Activity open = driver.current();
        assertTrue(open instanceof OpenCarActivity);
        // The swipe confirms the opening. resultOf then hands the open screen's result back to the
        // remote control, which shows the fee row once the opening has gone through.
        Rental.swipe(open.findViewById(R.id.ll_open_car));
        driver.resultOf(open, remote);
        driver.waitFor(() -> remote.findViewById(R.id.ll_remote_control_fee).getVisibility() == View.VISIBLE, 10000);
        assertEquals("车门已打开，祝您用车愉快", text(remote, R.id.tv_msg));
        // State 2 is the rental under way; the Bluetooth test shows state 1 before the opening is
        // recorded.
        assertEquals(2, order.getIntValue("state"));
        // This is the 0.5 per-minute rate that the total fee is checked against when the car is
        // returned.
        assertEquals("0.50元", text(remote, R.id.tv_remote_control_fee));

        // the car check page takes a photo of a side and gets it back uploaded
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_environment));
        Activity check = driver.current();
        assertTrue(check instanceof CarCheckActivity);
        WebView web = check.findViewById(R.id.web_view);
        // The page URL is fetched through Rental.get, and its content must name this car's plate.
        assertTrue(Rental.get(shadowOf(web).getLastLoadedUrl()).contains("沪A·D1001"));
        Intent crop = checkPhoto(web, "front");
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        // The crop is answered with an empty intent; the app reads the cropped image from the
        // output file that checkPhoto wrote.
        driver.answer(crop, Activity.RESULT_OK, new Intent());
        // The upload runs off the main thread, so the test polls until the app pushes the image
        // URL back to the page as a setImage call.
        driver.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:setImage("), 15000);
        // The app escapes characters in the script as backslash-u sequences, so they are decoded
        // before the pattern pulls out the URL and the side.
        Matcher call = Pattern.compile("javascript:setImage\\('(.*)', 'front'\\);").matcher(unescape(shadowOf(web).getLastLoadedUrl()));
        assertTrue(shadowOf(web).getLastLoadedUrl(), call.matches());
        // Downloads the uploaded file and compares it byte for byte with the cropped file, which
        // proves the round trip through the server.
        try (InputStream in = new URL(call.group(1)).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
        check.finish();
        // Settles back to the remote control, whose view this test goes on to use.
        driver.settle(300, 5000);

        // locked after the warning
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_lock));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The lock goes through only after the positive button of the warning dialog; the test
        // polls for the success text.
        driver.waitFor(() -> "锁车成功".equals(text(remote, R.id.tv_msg)), 10000);
        // doorState 2 is the locked state, which the Bluetooth test also waits for.
        assertEquals(2, order.getIntValue("doorState"));

        // where the car is
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_car_location));
        Activity local = driver.current();
        assertTrue(local instanceof CarLocalActivity);
        local.finish();
        driver.settle(300, 5000);

        // 12 km later it is returned
        server.getStore().map.findCar(1001).totalMileage += 12;
        // The mileage was raised by 12 before the return, so the order's km comes out at exactly
        // 12.
        Activity parked = giveBack(remote);
        assertEquals(3, order.getIntValue("state"));
        assertEquals(12.0, order.getDoubleValue("km"), 1e-9);
        // One per km plus 0.5 per minute; for example, 10 minutes and 12 km give 10 * 0.5 + 12 =
        // 17.0.
        assertEquals(order.getLongValue("minutes") * 0.5 + 12, order.getDoubleValue("totalFee"), 1e-9);
        // Once returned, the car is back in state 0.
        assertEquals(0, server.getStore().map.findCar(1001).state);

        // where it is parked: a photo, the floor and the space
        driver.answer(parkingPhoto(parked), Activity.RESULT_OK, new Intent());
        // The submit button gets its listener only once the photo is done, so the listener is the
        // sign the test waits for.
        driver.waitFor(() -> parked.findViewById(R.id.btn_submit).hasOnClickListeners(), 15000);
        driver.type(R.id.et_floor, "B2");
        driver.type(R.id.et_position, "A-018");
        driver.click(R.id.btn_submit);
        // settle() returns the screen in front once the main looper has gone quiet; here it must
        // be the payment screen.
        Activity pay = driver.settle();
        assertTrue(pay instanceof PaymentActivity);
        JSONObject where = order.getJSONObject("parkedAt");
        assertEquals("B2", where.getString("floor"));
        // The key is spelled "packingNum", as the order stores it.
        assertEquals("A-018", where.getString("packingNum"));
        // The photo must be stored on this test's server, under its files/ path.
        assertTrue(where.getString("photo1"), where.getString("photo1").startsWith(server.getBaseUrl() + "files/"));
    }

    @Test
    public void anOfflineCarIsOpenedAndLockedOverBluetooth() throws Exception {
        // Grants both runtime permissions, then enables the shadow adapter, so the app can scan
        // and connect.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        int id = Rental.reserve(server, 1002);
        JSONObject order = Rental.order(server);
        Rental.openMap(driver);
        driver.click(R.id.fl_order_state);
        Activity remote = remote("沪A·D1002");
        // The Bluetooth-open card stays hidden at the start.
        assertEquals(View.GONE, remote.findViewById(R.id.cv_open_bluetooth).getVisibility());

        // the app learns the car's module from the server and finds it
        driver.waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty(), 15000);
        // The address is arbitrary; the name set below is the one the test later expects in the
        // order's bluetoothRecords.
        BluetoothDevice car = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(car).setName("AGBT1002");
        // Delivers one scan result with RSSI -60 and an empty scan record straight to the app's
        // callback.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(car, -60, new byte[0]);
        driver.settle(300, 3000);
        // The first GATT is the one the app's connection made for this device.
        BluetoothGatt gatt = shadowOf(car).getBluetoothGatts().get(0);
        // The module is a primary service with random UUIDs, holding a notify characteristic for
        // the car's answers and a writable one for the commands.
        BluetoothGattService module = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic answer = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        module.addCharacteristic(answer);
        module.addCharacteristic(command);
        // The service must be discoverable before the connection is reported, so the app's service
        // discovery finds it.
        shadowOf(gatt).addDiscoverableService(module);
        shadowOf(gatt).notifyConnection(car.getAddress());
        driver.settle(300, 3000);

        // the car has no network: the remote open fails and the module opens it
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_open));
        Activity open = driver.current();
        Rental.swipe(open.findViewById(R.id.ll_open_car));
        driver.resultOf(open, remote);
        // A command is the order's checkCode, the action and "TS" plus the reservation id; for
        // example, id 7 gives "<checkCode>:open:TS7".
        assertEquals(order.getString("checkCode") + ":open:TS" + id, written(gatt));
        // Still state 1: the car has opened, but the rental has not begun until the opening is
        // uploaded.
        assertEquals(1, order.getIntValue("state"));
        // The module answers "ok" through the notify characteristic, and the remote control shows
        // that the doors are open.
        answer(gatt, answer, "ok");
        assertEquals("车门已打开，祝您用车愉快", text(remote, R.id.tv_msg));
        // the opening, recorded on the phone, is uploaded: the rental begins
        driver.waitFor(() -> order.getIntValue("state") == 2
                && "0.80元".equals(text(remote, R.id.tv_remote_control_fee)), 15000);

        // locking: the remote lock fails too, the module locks it
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_lock));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure dialog is shown before the module is used for the lock.
        driver.settle(300, 5000);
        // The latest dialog is now the failure dialog, not the warning.
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("锁车失败，请确认车门已关好后重试", text(failed.findViewById(android.R.id.content), R.id.tv_dialog_base_content));
        // Same format as the open command, with the action "close".
        assertEquals(order.getString("checkCode") + ":close:TS" + id, written(gatt));
        answer(gatt, answer, "ok");
        driver.waitFor(() -> order.getIntValue("doorState") == 2, 10000);
        // One record for the opening and one for the locking; the second names the module that was
        // found.
        assertEquals(2, order.getJSONArray("bluetoothRecords").size());
        assertEquals("AGBT1002", order.getJSONArray("bluetoothRecords").getJSONObject(1).getString("bluetoothName"));

        // returned, the car's parking photo is not uploaded where there is no network: the user is told
        Activity parked = giveBack(remote);
        // assertFailedUpload stops the server before answering the crop, which makes the network
        // missing.
        assertFailedUpload(parked, parkingPhoto(parked));
    }

    @Test
    public void aCarCheckPhotoNotUploadedForLackOfNetworkIsTold() throws Exception {
        // This car is only reserved; its check page is opened without opening the car.
        Rental.reserve(server, 1003);
        Rental.openMap(driver);
        driver.click(R.id.fl_order_state);
        Rental.touch(driver, remote("沪A·D1003").findViewById(R.id.iv_remote_control_environment));
        Activity check = driver.current();
        // The "back" side's photo is answered once the server is down.
        assertFailedUpload(check, checkPhoto(check.findViewById(R.id.web_view), "back"));
    }

    /** Returns the car from the remote control, confirmed and dropped off; answers where it is parked. */
    private Activity giveBack(Activity remote) {
        // Return asks for confirmation first; the drop-off dialog opens only after the confirm
        // button is clicked.
        Rental.touch(driver, remote.findViewById(R.id.iv_remote_control_return));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_base_sure).performClick();
        Dialog dropOff = ShadowDialog.getLatestDialog();
        assertTrue(dropOff instanceof DropOffDialog);
        dropOff.findViewById(R.id.btn_drop_off).performClick();
        // Runs the main looper one second ahead, so posts delayed after the drop-off are carried
        // out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return driver.waitFor(() -> driver.current() instanceof ReturnedCarAddressActivity, 15000);
    }

    /** A photo of where the car is parked, taken with the camera; answers the crop request, its output written. */
    private Intent parkingPhoto(Activity parked) throws IOException {
        // Sets Photos up before the camera is used.
        Photos.mediaStore();
        parked.findViewById(R.id.ct_upload_pic).performClick();
        // Item 0 of the source dialog is the camera here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = driver.startedForResult(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera result is written to the file named by EXTRA_OUTPUT, so the camera is
        // answered with no data.
        Photos.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 800, 600);
        driver.answer(camera, Activity.RESULT_OK, null);
        Intent crop = driver.startedForResult(CROP);
        // The crop is returned unanswered, so the caller chooses whether it is answered with or
        // without network.
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200, 200);
        return crop;
    }

    /**
     * The car check page asks for a photo of a side, on the WebView's own thread as a page does;
     * the user picks one from the album. Answers the crop request, its output written.
     */
    private Intent checkPhoto(WebView web, String side) throws Exception {
        // The bridge the app registered under the name "android"; photo is reached by reflection
        // and made accessible, because its class is not visible here.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method photo = bridge.getClass().getDeclaredMethod("photo", String.class);
        photo.setAccessible(true);
        // Runs photo on a new thread, as a page's call would. get waits at most 5 seconds and
        // throws a TimeoutException if it blocks, or an ExecutionException if it throws.
        FutureTask<Object> page = new FutureTask<>(() -> photo.invoke(bridge, side));
        new Thread(page).start();
        page.get(5, TimeUnit.SECONDS);
        // The source dialog is posted to the main thread, so the looper must run before the dialog
        // can be clicked.
        driver.settle(300, 5000);
        // Item 0 is the album here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        File picked = Photos.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "side.jpg"), 800, 600);
        // The chooser is answered with the picked file's URI as its data, which leads the app to
        // start the crop.
        driver.answer(driver.startedForResult(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = driver.startedForResult(CROP);
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200, 200);
        return crop;
    }

    /**
     * The crop is answered where there is no network: the upload's loading dialog is closed and the
     * failure told, on the same screen. (The dialog's endless animation is stopped first: a dialog
     * left open would otherwise keep the looper busy for ever.)
     */
    private void assertFailedUpload(Activity screen, Intent crop) {
        // The server is stopped before the result is delivered, so the upload cannot reach it.
        driver.stopServer();
        // Delivers the crop result straight to this screen's onActivityResult.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_loading).clearAnimation();
        driver.waitFor(() -> ShadowToast.showedToast("上传失败"), 15000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The upload failure must not move to another screen.
        assertTrue(driver.current() == screen);
    }

    /** The remote control, once it shows the order's car. */
    private Activity remote(String plate) {
        // Both conditions are needed: the remote control can be in front before it shows the
        // order's car.
        return driver.waitFor(() -> driver.current() instanceof RemoteControlActivity
                && plate.equals(text(driver.current(), R.id.tv_carNum)), 15000);
    }

    private static String written(BluetoothGatt gatt) {
        // The bytes the app last wrote to the GATT, read back as UTF-8.
        return new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8);
    }

    /** The car's module notifies its answer. */
    private void answer(BluetoothGatt gatt, BluetoothGattCharacteristic answer, String text) {
        answer.setValue(text.getBytes(StandardCharsets.UTF_8));
        // Calls the app's GATT callback directly, as a notification from the car would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, answer);
        driver.settle(300, 5000);
    }

    /** The page's script text with the app's \\uXXXX escapes decoded. */
    private static String unescape(String js) {
        // Only lowercase hex digits are matched, so an uppercase escape is left as it is.
        Matcher m = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(js);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(out);
        return out.toString();
    }
}
