/*
 * Tests reserving cars against a stub server, with one fresh server for each test and Robolectric
 * binding the app's real services for the whole test. Each test opens the map through Rental and
 * books through the rapid-reservation page. It then checks the server store directly: the user's
 * order, each car's state and the user's cancel count. openCarPanel, fill and page are the shared
 * steps. They tap a dot and its car, fill in a delivery address and time through the search page
 * and pickers, and find a map-tab fragment's view by searching the fragment managers depth first.
 */
package cherish.android.autogreen.timeshare;

import static cherish.android.autogreen.timeshare.Rental.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.DotEntity;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.CarListActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.RapidReservationActivity;
import cherish.android.autogreen.ui.RemoteControlActivity;
import cherish.android.autogreen.ui.SearchCarActivity;
import cherish.android.autogreen.ui.fragment.MainLocSendCarSubFragment;
import cherish.android.autogreen.ui.fragment.MainLocSendYouSubFragment;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.facebook.soloader.SoLoader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Reserving a car: rapid reservation near the user, a car chosen on the map or in the car list,
 * a car delivered to an address (send-car and special-car pages); the map's badge counts the
 * pick-up time down until the order is opened, cancelled or runs out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReserveJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own AppDriver.
     */
    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        // This sets a JVM-wide system property before the app starts; tearDown clears it after the
        // server stops, or it would stay on for the next test run in the same JVM.
        Rental.bindRealServices(true);
        server = driver.startServer();
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
        Rental.bindRealServices(false);
    }

    @Test
    public void rapidReservationBooksTheNearestCarUntilTheUserCancels() {
        Activity main = Rental.openMap(driver);
        driver.click(R.id.rl_bottom_rapid);
        Activity booking = driver.settle();
        assertTrue(booking instanceof RapidReservationActivity);
        // Car 1001 at dot 101 is the car that rapid reservation offers here.
        assertEquals("沪A·D1001", text(booking, R.id.tv_carnum));
        assertEquals("人民广场网点", text(booking, R.id.tv_dotinfo));
        assertEquals("0.5元/分钟，1元/公里，每单封顶200元", text(booking, R.id.tv_price));

        driver.click(R.id.tv_rapidreservation);
        // Waits up to 15000 ms until the remote control is on top and shows the booked plate.
        Activity remote = driver.waitFor(() -> driver.current() instanceof RemoteControlActivity
                && "沪A·D1001".equals(text(driver.current(), R.id.tv_carNum)), 15000);
        JSONObject order = Rental.order(server);
        // The booked order and its car both carry state 1 on the server.
        assertEquals(1, order.getIntValue("state"));
        assertEquals(1, server.getStore().map.findCar(1001).state);
        // the map's badge counts the 15 minutes down
        assertTrue(main.findViewById(R.id.fl_order_state).getVisibility() == View.VISIBLE);
        String left = text(main, R.id.tv_order_state);
        // The pattern accepts 14:00 through 15:59, so a countdown that has already ticked (say
        // 14:59) still passes; the text is the failure message.
        assertTrue(left, left.matches("1[45]:\\d\\d"));

        // the order is cancelled from the remote control's menu
        Rental.touch(driver, remote.findViewById(R.id.tv_remote_right_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows three cancels left for today; cancelNum reads 1 after this cancel.
        assertEquals("确定取消订单吗？您今天还可取消3次。", text(dialog.findViewById(android.R.id.content), R.id.tv_dialog_base_content));
        dialog.findViewById(R.id.tv_dialog_base_sure).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals(View.GONE, main.findViewById(R.id.fl_order_state).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom_rapid).getVisibility());
        // After the cancel the order object is in state 10, the user's order is cleared, car 1001
        // is back at state 0 and the cancel is counted.
        assertEquals(10, order.getIntValue("state"));
        assertNull(Rental.order(server));
        assertEquals(0, server.getStore().map.findCar(1001).state);
        assertEquals(1, server.getStore().findUserByMobile(Rental.MOBILE).cancelNum);
        // and the user may book again: the rapid button stays when the map shows all dots again
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_all);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom_rapid).getVisibility());
    }

    @Test
    public void aCarChosenOnTheMapOrInTheListIsBookedUnlessTakenOrTheUserHasAnOrder() {
        Activity main = Rental.openMap(driver);
        openCarPanel(main, 101);
        assertEquals("沪A·D1001", text(main, R.id.tv_carinfo_carnum));
        // someone else takes the car before the user confirms
        server.getStore().map.findCar(1001).state = 1;
        driver.click(R.id.rl_bottom_rapid);
        assertEquals("当前车辆已被占用", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof MainActivity);

        server.getStore().map.findCar(1001).state = 0;
        // The car is freed again, and the panel is opened afresh before the second attempt.
        openCarPanel(main, 101);
        driver.click(R.id.rl_bottom_rapid);
        Activity booking = driver.settle();
        assertTrue(booking instanceof RapidReservationActivity);
        assertEquals("沪A·D1001", text(booking, R.id.tv_carnum));
        driver.click(R.id.tv_rapidreservation);
        assertTrue(driver.current() instanceof RemoteControlActivity);
        assertEquals(1001, Rental.order(server).getIntValue("carId"));
        // Closing the remote control leaves the 1001 order open, and the car-list attempt below
        // runs into it.
        driver.current().finish();
        assertTrue(driver.settle() instanceof MainActivity);

        // the car list books a car too, but not a second one
        driver.click(R.id.iv_show_list);
        assertTrue(driver.settle() instanceof CarListActivity);
        driver.row(R.id.ptr_content, 0).findViewById(R.id.ll_top).performClick();
        booking = driver.settle();
        assertTrue(booking instanceof RapidReservationActivity);
        assertEquals("沪A·D1003", text(booking, R.id.tv_carnum));
        driver.click(R.id.tv_rapidreservation);
        // The booking is refused because the user's 1001 order is still open: the page stays and
        // car 1003 stays at state 0 on the server.
        assertEquals("您还有未完成的订单", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof RapidReservationActivity);
        assertEquals(0, server.getStore().map.findCar(1003).state);
    }

    @Test
    public void aCarIsDeliveredToTheAddressAtTheTimeChosen() {
        Activity main = Rental.openMap(driver);
        driver.click(R.id.hoz_menu_send_car);
        // The send-car page is a fragment nested in the map tab, found by its class through page.
        View sendCar = page(main, MainLocSendCarSubFragment.class);
        // Tapped before any address is filled in, the button only shows the address hint.
        sendCar.findViewById(R.id.tv_want_lease).performClick();
        assertEquals(main.getString(R.string.send_car_address_hint), ShadowToast.getTextOfLatestToast());

        // fill returns the time text shown on the page, which is compared with the server's
        // sendcartime below; the model text is read after fill has picked a model.
        String time = fill(sendCar, true);
        String model = text(sendCar, R.id.tv_send_car_type);
        sendCar.findViewById(R.id.tv_want_lease).performClick();
        Activity booking = driver.settle();
        assertTrue(booking instanceof RapidReservationActivity);
        // the free car nearest to the address
        assertEquals("沪A·D1003", text(booking, R.id.tv_carnum));
        driver.click(R.id.tv_rapidreservation);
        Activity remote = driver.waitFor(() -> driver.current() instanceof RemoteControlActivity
                && "待定".equals(text(driver.current(), R.id.tv_carNum)), 15000);
        JSONObject order = Rental.order(server);
        // A delivered order has orderType 3, the plate 待定, the chosen address, time and model, and
        // a 50 reservation fee, and it holds car 1003 at state 1; the badge shows 调度中 instead of a
        // countdown.
        assertEquals(3, order.getIntValue("orderType"));
        assertEquals("待定", order.getString("carNum"));
        assertEquals("上海市黄浦区外滩", order.getString("address"));
        assertEquals(time, order.getString("sendcartime"));
        assertEquals(model, order.getString("car_model"));
        assertEquals(50.0, order.getDoubleValue("reservation_fee"), 1e-9);
        assertEquals(1, server.getStore().map.findCar(1003).state);
        assertEquals("调度中", text(main, R.id.tv_order_state));
        // This order is cancelled so the special-car booking below is not refused as a second open
        // order, as the car-list booking is in the test above.
        Rental.touch(driver, remote.findViewById(R.id.tv_remote_right_view));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_base_sure).performClick();
        assertTrue(driver.settle() instanceof MainActivity);

        // the special-car page books the same way, with no car model
        driver.click(R.id.hoz_menu_send_you);
        View special = page(main, MainLocSendYouSubFragment.class);
        // Passing false skips the car model, so the order below has no car_model.
        time = fill(special, false);
        special.findViewById(R.id.tv_want_lease).performClick();
        assertTrue(driver.settle() instanceof RapidReservationActivity);
        driver.click(R.id.tv_rapidreservation);
        assertTrue(driver.current() instanceof RemoteControlActivity);
        order = Rental.order(server);
        assertEquals(3, order.getIntValue("orderType"));
        assertEquals(time, order.getString("sendcartime"));
        assertNull(order.getString("car_model"));
    }

    @Test
    public void aCarNotOpenedInFifteenMinutesIsReleased() throws Exception {
        // The car is booked over HTTP before the app starts, so the badge is already shown when
        // the map opens.
        Rental.reserve(server, 1003);
        Activity main = Rental.openMap(driver);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_order_state).getVisibility());
        driver.click(R.id.fl_order_state);
        Activity remote = driver.waitFor(() -> driver.current() instanceof RemoteControlActivity
                && "沪A·D1003".equals(text(driver.current(), R.id.tv_carNum)), 15000);
        JSONObject order = Rental.order(server);

        // fifteen minutes pass, for the server and for the phone
        order.put("expireAt", System.currentTimeMillis());
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("预约超时，订单已自动取消", text(dialog.findViewById(android.R.id.content), R.id.tv_dialog_base_content));
        dialog.findViewById(R.id.tv_dialog_base_sure).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals(View.GONE, main.findViewById(R.id.fl_order_state).getVisibility());

        // The server brings the order up to date on a login, so the release is checked only after
        // it: state 10, no order, car 1003 free, and cancelNum still 0, so a timeout does not
        // count as a cancel.
        Rental.login(server);
        assertEquals(10, order.getIntValue("state"));
        assertNull(Rental.order(server));
        assertEquals(0, server.getStore().map.findCar(1003).state);
        assertEquals(0, server.getStore().findUserByMobile(Rental.MOBILE).cancelNum);
    }

    /** Taps the dot's marker, then its window's cars: the panel of its first free car. */
    private void openCarPanel(Activity main, int dotId) {
        // Clicks every on-screen marker whose object is the DotEntity with this id, then settles
        // so that its info window is drawn.
        AMap map = Rental.map(main);
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof DotEntity && ((DotEntity) m.getObject()).getId() == dotId) {
                map.clickMarker(m);
            }
        }
        driver.settle(300, 5000);
        // ll_car is looked up under the map view, inside the dot's info window; clicking it must
        // show the car panel rl_carinfo.
        main.findViewById(R.id.map).findViewById(R.id.ll_car).performClick();
        driver.settle(300, 5000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_carinfo).getVisibility());
    }

    /** Picks 外滩 as the address, the first time offered and (send-car page) the first car model; the time. */
    private String fill(View page, boolean model) {
        // Opens the address search, types 外滩 and takes the first result; the page must then show
        // 上海市黄浦区外滩.
        page.findViewById(R.id.ct_send_address).performClick();
        Activity search = driver.settle();
        assertTrue(search instanceof SearchCarActivity);
        driver.type(R.id.auto_search, "外滩");
        driver.settle(300, 5000);
        ((ListView) search.findViewById(R.id.lv_address)).performItemClick(driver.row(R.id.lv_address, 0), 0, 0);
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals("上海市黄浦区外滩", text(page, R.id.tv_send_address));
        // Opens the time picker; 确定 confirms the wheel's choice.
        page.findViewById(R.id.ct_send_time).performClick();
        driver.settle(300, 5000);
        // the next day, so the car is still to be sent whatever the clock says now
        driver.turnWheel(1, 1);
        driver.clickText("确定");
        // Only the send-car page has a car-model picker; its offered entry is confirmed and the
        // label must then be non-empty.
        if (model) {
            page.findViewById(R.id.ct_choose_car_type).performClick();
            driver.settle(300, 5000);
            driver.clickText("确定");
            assertFalse(text(page, R.id.tv_send_car_type).isEmpty());
        }
        // The time as the page shows it is what the order's sendcartime must equal.
        return text(page, R.id.tv_send_time);
    }

    /** The view of the map tab's page (a fragment inside the map tab). */
    private static View page(Activity main, Class<? extends Fragment> cls) {
        // The search starts at the activity's own fragment manager; the fragment's class name is
        // the failure message when nothing is found.
        View view = find(((FragmentActivity) main).getSupportFragmentManager(), cls);
        assertTrue(cls.getSimpleName(), view != null);
        return view;
    }

    private static View find(FragmentManager manager, Class<? extends Fragment> cls) {
        // A manager with no fragment list returns null instead of failing.
        if (manager.getFragments() == null) {
            return null;
        }
        for (Fragment f : manager.getFragments()) {
            // Null entries in the manager's fragment list are skipped.
            if (f == null) {
                continue;
            }
            // Matches the exact class, not a subclass, and returns that fragment's view.
            if (f.getClass() == cls) {
                return f.getView();
            }
            // Otherwise the search goes into the fragment's child fragments, depth first, and
            // stops at the first match.
            View found = find(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
