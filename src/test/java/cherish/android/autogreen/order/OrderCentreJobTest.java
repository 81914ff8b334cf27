package cherish.android.autogreen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.EnterpriseTimeShareOrderEntity;
import cherish.android.autogreen.entity.TimeShareOrderEntity;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.EnterpriseTimeShareOrderDetailActivity;
import cherish.android.autogreen.ui.OrderCenterActivity;
import cherish.android.autogreen.ui.RemoteControlActivity;
import cherish.android.autogreen.ui.TimeShareOrderDetailActivity;
import cherish.android.autogreen.ui.fragment.EnterpriseTimeShareOrderFragment;
import cherish.android.autogreen.ui.fragment.TimeShareOrderFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.SpfUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The order centre's time-share and enterprise tabs: rows, details, sharing, paging and refreshing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OrderCentreJobTest {
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "123456";

    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
        // Set by one test only; cleared so later tests do not bind real services.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void eachTabListsTheUsersOrdersNewestFirstAndARowOpensItsDetail() {
        openOrderCentre();
        ListView timeShare = list(TimeShareOrderFragment.class);
        assertEquals(2, timeShare.getCount());
        // Row 0 is the newest order, 59003, which its detail below shows as cancelled.
        assertEquals(10, this.<TimeShareOrderEntity>order(timeShare, 0).getState());
        assertEquals("沪A·D1001", text(row(timeShare, 1), R.id.tv_car_number));
        assertEquals("28.50元", text(row(timeShare, 1), R.id.tv_paied_amount));

        // a finished order: the trip and its bill, with the share offered
        row(timeShare, 1).performClick();
        Activity detail = driver.settle();
        assertTrue(detail instanceof TimeShareOrderDetailActivity);
        assertEquals("已完成", text(detail, R.id.tv_order_state));
        assertEquals("北汽EV160 两厢", text(detail, R.id.tv_car_model));
        // The per-minute and per-kilometre prices are joined by a line break.
        assertEquals("0.50元/分钟\n1.00元/公里", text(detail, R.id.tv_rent_amount));
        assertEquals("12.5公里", text(detail, R.id.tv_rent_km));
        // 33.50 due, less the 5 yuan coupon, gives the 28.50 paid.
        assertEquals("33.50元", text(detail, R.id.tv_paying_amount));
        assertEquals("28.50元", text(detail, R.id.tv_paied_amount));
        assertEquals("分时租车5元优惠券", text(detail, R.id.tv_coupon));

        // shared to a WeChat friend: WeChat reports it back through the app's entry screen, which records it
        driver.click(R.id.tv_share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.settle(300, 5000);
        assertTrue(driver.current() == detail);
        // The share count is read from the stub server's store, so it proves the report reached
        // the server.
        assertEquals(1, timeShareOrder(59001).getIntValue("shareTimes"));
        detail.finish();
        // Settles again so the order centre is current before its rows are tapped.
        driver.settle(300, 3000);

        row(timeShare, 0).performClick();
        detail = driver.settle();
        assertEquals("已取消", text(detail, R.id.tv_order_state));
        assertEquals(timeShareOrder(59003).getString("cancelTime"), text(detail, R.id.tv_cancel_time));
        detail.finish();
        driver.settle(300, 3000);

        // the enterprise tab: trips in the company's cars
        ListView enterprise = showTab(R.id.tv_enterprise_timeshare_order, EnterpriseTimeShareOrderFragment.class);
        assertEquals(2, enterprise.getCount());
        assertEquals("85.50元", text(row(enterprise, 1), R.id.tv_paied_amount));
        row(enterprise, 1).performClick();
        detail = driver.settle();
        assertTrue(detail instanceof EnterpriseTimeShareOrderDetailActivity);
        assertEquals("沪A·D1004", text(detail, R.id.tv_car_number));
        assertEquals("荣威ERX5 SUV", text(detail, R.id.tv_car_model));
        assertEquals("陆家嘴网点", text(detail, R.id.tv_dot_info));
        assertEquals("85.50元", text(detail, R.id.tv_paied_amount));
        assertEquals("已完成", text(detail, R.id.tv_order_state));
    }

    @Test
    public void aLongListLoadsTwentyAtATimeAndAnOrderChangedElsewhereIsShownInItsTab() throws Exception {
        // a company driver's long history: 23 more finished enterprise trips, older ones, 25 in all
        Store.User user = server.getStore().findUserByMobile(MOBILE);
        JSONObject trip = timeShareOrder(59002);
        for (int i = 0; i < 23; i++) {
            // A clone, so changing the id leaves order 59002 as it was.
            JSONObject copy = (JSONObject) trip.clone();
            copy.put("id", 58001 + i);
            copy.put("orderId", 58001 + i);
            // Inserting at i keeps 58001 first in the store; the tab shows it last, as the oldest.
            user.timeshareOrders.add(i, copy);
        }
        // Booked before the app starts, so the first load of the time-share tab already holds it.
        int reserved = reserve(1001);
        // the remote control binds the app's own Bluetooth service, as Android does
        System.setProperty("robolectric.bindRealServices", "true");

        openOrderCentre();
        ListView enterprise = list(EnterpriseTimeShareOrderFragment.class);
        // The enterprise tab now has 2 + 23 = 25 trips, of which the first page holds 20.
        assertEquals(21, enterprise.getCount()); // 20 and the row that loads more

        // the reservation, first in the time-share tab, is cancelled from its remote control
        ListView timeShare = list(TimeShareOrderFragment.class);
        // The new reservation is the newest order, so it heads the list.
        assertEquals(reserved, this.<TimeShareOrderEntity>order(timeShare, 0).getOrderId());
        row(timeShare, 0).performClick();
        Activity remote = driver.settle();
        assertTrue(remote instanceof RemoteControlActivity);
        touch(remote.findViewById(R.id.tv_remote_right_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_base_sure).performClick();
        assertTrue(driver.settle() instanceof OrderCenterActivity);
        // The tab was reloaded on return: the cancelled reservation now has the same state as the
        // cancelled order in the other test.
        assertEquals(10, this.<TimeShareOrderEntity>order(timeShare, 0).getState());

        // scrolled to its end, back and to its end again before the rest has come, the enterprise
        // tab loads the rest once, then shows there is no more, however often it is scrolled there
        showTab(R.id.tv_enterprise_timeshare_order, EnterpriseTimeShareOrderFragment.class);
        // No settling between these scrolls, so the end is reached a second time while the first
        // request for more is still out.
        scrollNow(enterprise, 20);
        scrollNow(enterprise, 0);
        scrollNow(enterprise, 20);
        driver.settle(300, 5000);
        // 25 trips and the row at the end; a second load would have added the last five again.
        assertEquals(26, enterprise.getCount());
        assertEquals(58001, this.<EnterpriseTimeShareOrderEntity>order(enterprise, 24).getOrderId());
        enterprise.setSelection(25);
        driver.settle(300, 5000);
        assertEquals("没有更多数据了", text(row(enterprise, 25), R.id.tv_loading));
        // Reaching the end again after "no more" must not send another request or change that row.
        scrollNow(enterprise, 0);
        scrollNow(enterprise, 25);
        assertEquals("没有更多数据了", text(row(enterprise, 25), R.id.tv_loading));

        // a pull from the top starts again from the newest twenty
        enterprise.setSelection(0);
        driver.settle(300, 5000);
        PtrFrameLayout ptr = (PtrFrameLayout) enterprise.getParent();
        pull(ptr);
        // A refresh keeps only the newest 20 and the row that loads more; the five loaded later
        // are dropped.
        frames(ptr, () -> enterprise.getCount() == 21);
        assertEquals(21, enterprise.getCount());
    }

    private void openOrderCentre() {
        driver.launch();
        driver.settle();
        driver.click(R.id.tab_user);
        driver.type(R.id.et_phonenumber, MOBILE);
        driver.type(R.id.et_password, PASSWORD);
        driver.click(R.id.btn_login);
        driver.settle();
        assertTrue(SecurityHelper.isLogin());
        driver.click(R.id.rl_ordercenter);
        assertTrue(driver.settle() instanceof OrderCenterActivity);
    }

    /** Taps a tab and lets the pager slide to its page as drawn frames would. */
    private ListView showTab(int tab, Class<? extends Fragment> fragment) {
        driver.click(tab);
        ViewPager pager = driver.current().findViewById(R.id.viewPager);
        // Twenty frames of 50 ms give the pager one second to finish its slide.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        driver.settle();
        return list(fragment);
    }

    private ListView list(Class<? extends Fragment> fragment) {
        for (Fragment f : ((OrderCenterActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(R.id.ptr_content);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    private static View row(ListView list, int position) {
        // Only rows laid out on screen are children, indexed from the first visible position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // Scroll the list to the position first.
            throw new AssertionError("row " + position + " not shown in a list of " + list.getCount());
        }
        return row;
    }

    /** Scrolls the list to a row and lays it out as the next frame would, before any answer. */
    private static void scrollNow(ListView list, int position) {
        list.setSelection(position);
        // Measured at its current size, exactly, so the layout below places the new rows at once
        // instead of on a later frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @SuppressWarnings("unchecked")
    private <T extends com.tordavia.android2.base.entity.BaseEntity> T order(ListView list, int position) {
        // Rows hold wrapped entities; a wrong T shows up only as a ClassCastException where the
        // result is used.
        return ((WrapDataEntity<T>) list.getItemAtPosition(position)).getData();
    }

    private JSONObject timeShareOrder(int id) {
        for (Object o : server.getStore().findUserByMobile(MOBILE).timeshareOrders) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** A finger pulling the list down from its top, and letting go. */
    private static void pull(View ptr) {
        long now = SystemClock.uptimeMillis();
        // Down at y 50, then ten moves of 60 px each, 20 ms apart, and release at y 650 after 240
        // ms.
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, 100, 50 + i * 60, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    /**
     * Runs the main looper frame by frame (16 ms each) while the list's header moves, as the screen's
     * frames would: each step of its scroll posts the next one at once, which an idle looper would
     * run forever at one instant. Until the header is back at the top with the condition met.
     */
    private static void frames(PtrFrameLayout ptr, BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A wall-clock limit, since the looper's own clock only moves when advanced below.
        long end = System.currentTimeMillis() + 15000;
        while (!(done.getAsBoolean() && !ptr.isRefreshing() && ptr.getContentView().getTop() == 0)) {
            assertTrue("the list did not settle", System.currentTimeMillis() < end);
            // Moving the clock by one frame lets posts delayed into that frame come due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 100 tasks per frame, so a step that posts its next one at once cannot keep
            // this loop running.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // The refresh request answers on another thread; without a pause the loop could run
            // out its time first.
            Thread.sleep(10); // the app's request runs on its own thread
        }
    }

    /** A press and release on a button of the remote control (its buttons act on touches). */
    private void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // At (5, 5), inside the button, so the press counts as on it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        driver.settle(300, 5000);
    }

    /** Books the car from another phone (user_login, order_reserve over HTTP) before the app starts. */
    private int reserve(int carId) throws IOException {
        // Only the token is URL-encoded; the mobile number and password are plain digits.
        String token = post("user_login", "mobile=" + MOBILE + "&password=" + PASSWORD).getString("token");
        return post("order_reserve", "token=" + URLEncoder.encode(token, "UTF-8") + "&carId=" + carId
                + "&no_car=1&dotId=-1&money=0").getIntValue("id");
    }

    private JSONObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // A non-zero code fails with the server's message.
            assertEquals(answer.getString("msg"), 0, answer.getIntValue("code"));
            return answer.getJSONObject("data");
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
