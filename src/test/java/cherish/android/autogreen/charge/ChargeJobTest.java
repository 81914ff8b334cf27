/*
 * Drives a whole charge against the stub server: log in, open station 101's page from the map
 * panel, feed a code to QrScanner.nextCode, then start and end the charge. The "chargeOrderNo"
 * preference links the app to the server's user record: tests compare it with the user's
 * pileOrderNo and check it is cleared only when the server has ended the charge. One test moves
 * the stored charge's start time back to create a billed duration. Another stops the server
 * mid-charge to show that the order is kept and the screen stays ready to end it.
 */
package cherish.android.autogreen.charge;

import static cherish.android.autogreen.charge.FindPilesJobTest.map;
import static cherish.android.autogreen.charge.FindPilesJobTest.marker;
import static cherish.android.autogreen.charge.FindPilesJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.PileDetailActivity;
import cherish.android.autogreen.ui.PileStartChargeActivity;
import cherish.android.autogreen.ui.ScanCodeActivity;

import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.util.SpfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import scanner.QrScanner;

/** Charging: a pile's QR code scanned from its station's page, the charge started, shown on the map, ended and paid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChargeJobTest {
    private final AppDriver driver = new AppDriver();
    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        app = RuntimeEnvironment.getApplication();
        SpfUtils.saveInt(app, "isFirst", 1);
        // Cleared before launch so no test starts with a charge already in progress.
        SpfUtils.saveString(app, "chargeOrderNo", "");
    }

    @After
    public void tearDown() {
        // nextCode is static, so it is reset to keep a code from one test out of the next scan.
        QrScanner.nextCode = null;
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void aScannedPileChargesUntilEndedFromTheMapsBadge() {
        Activity main = openStation();
        Activity start = scan("SH101-01");
        assertTrue(start instanceof PileStartChargeActivity);
        assertEquals("人民广场网点", text(start, R.id.tv_address));
        assertEquals("1.20元/度", text(start, R.id.tv_charge));
        assertEquals("07:00~22:00", text(start, R.id.tv_opentime));
        assertEquals("开始充电", text(start, R.id.tv_confirm));

        driver.click(R.id.tv_confirm);
        assertEquals("结束充电", text(start, R.id.tv_confirm));
        Store.User user = server.getStore().findUserByMobile("13800138000");
        String orderNo = SpfUtils.getPreference(app, "chargeOrderNo");
        assertEquals(user.pileOrderNo, orderNo);
        // Starting the charge marks pile 5001 as busy (state 1) in the server's map; ending it
        // sets state 0 again.
        assertEquals(1, server.getStore().map.findPile(5001).state);

        // back on the map, its badge tells of the charge
        backTo(MainActivity.class);
        assertTrue(main.findViewById(R.id.fl_pile_charge_state).isShown());

        // half an hour on the quick pile: 30 kWh at 1.2 + 0.8 yuan
        JSONObject charge = user.charges.getJSONObject(0);
        // Subtracts 1,800,000 ms from the server-side record's start time, so ending bills 30
        // minutes: 30 kWh × (1.20 + 0.80) = 60 yuan. The final balance of 40 therefore assumes the
        // user started with about 100.
        charge.put("startTime", charge.getLongValue("startTime") - 30 * 60 * 1000);
        driver.click(R.id.fl_pile_charge_state);
        Activity state = driver.settle();
        assertTrue(state instanceof PileStartChargeActivity);
        assertEquals("人民广场网点", text(state, R.id.tv_address));
        assertEquals("结束充电", text(state, R.id.tv_confirm));

        driver.click(R.id.tv_confirm);
        // Ending returns to the same MainActivity instance, with the badge hidden and the saved
        // order cleared.
        assertTrue(driver.settle() == main);
        assertTrue(!main.findViewById(R.id.fl_pile_charge_state).isShown());
        assertEquals("", SpfUtils.getPreference(app, "chargeOrderNo"));
        assertEquals(0, server.getStore().map.findPile(5001).state);
        // The ended charge's status becomes 2 in the server's record.
        assertEquals(2, charge.getIntValue("status"));
        assertEquals(40.0, user.balance, 0.5);
    }

    @Test
    public void anEmptyCodeIsNotTakenAndABusyPileIsRefused() {
        openStation();
        // A code of only spaces is not accepted, so the scanner screen stays open.
        assertTrue(scan("  ") instanceof ScanCodeActivity);
        backTo(PileDetailActivity.class);

        // This pile is refused as already in use: the button keeps its start label and no order
        // number is saved.
        Activity start = scan("SH101-02");
        driver.click(R.id.tv_confirm);
        assertEquals("该充电桩正在使用中", ShadowToast.getTextOfLatestToast());
        assertEquals("开始充电", text(start, R.id.tv_confirm));
        assertEquals("", SpfUtils.getPreference(app, "chargeOrderNo"));
    }

    @Test
    public void aChargeStaysToBeEndedWhenTheNetworkDrops() {
        openStation();
        Activity start = scan("SH101-01");
        driver.click(R.id.tv_confirm);
        String orderNo = SpfUtils.getPreference(app, "chargeOrderNo");
        assertEquals(server.getStore().findUserByMobile("13800138000").pileOrderNo, orderNo);

        driver.stopServer(); // the network is gone for a moment
        driver.click(R.id.tv_confirm);
        // With the server gone, ending fails, so the saved order number stays and the button still
        // reads as ending.
        assertEquals(orderNo, SpfUtils.getPreference(app, "chargeOrderNo"));
        assertEquals("结束充电", text(start, R.id.tv_confirm));
        // the pile scanned again: its state can't be had, the charge is still to be ended
        backTo(PileDetailActivity.class);
        Activity again = scan("SH101-01");
        // Scanning again while offline still shows the end label, driven by the saved order
        // number.
        assertEquals("结束充电", text(again, R.id.tv_confirm));
        assertEquals(orderNo, SpfUtils.getPreference(app, "chargeOrderNo"));
    }

    /** Logs in from the user tab and opens station 101's page from its panel on the map. */
    private Activity openStation() {
        driver.launch();
        Activity main = driver.settle();
        driver.click(R.id.tab_user);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        driver.settle();
        assertTrue(SecurityHelper.isLogin());
        driver.click(R.id.tab_location);
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_electricpile);
        driver.waitFor(() -> map(main).getMapScreenMarkers().get(0).getObject() instanceof PileLocationEntity, 10000);
        map(main).clickMarker(marker(map(main), 101));
        driver.settle(300, 5000);
        driver.click(R.id.ll_detail);
        assertTrue(driver.settle() instanceof PileDetailActivity);
        return main;
    }

    /** Opens the scanner from the station's page with the code in front of the camera. */
    private Activity scan(String code) {
        // Set before the click so the scanner reads this code when it opens; null clears it in
        // tearDown.
        QrScanner.nextCode = code;
        driver.click(R.id.tv_begincharge);
        return driver.settle();
    }

    /** Goes back (closes the top screens) to the screen of the class. */
    private void backTo(Class<? extends Activity> screen) {
        while (!screen.isInstance(driver.current())) {
            driver.current().finish();
            driver.settle(300, 5000);
        }
    }
}
