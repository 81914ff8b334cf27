/*
 * Drives the app's short-rent screens end to end under Robolectric, against a stub server that
 * setUp starts and tearDown stops around each test. Each test taps views through the shared driver
 * and reads labels and toasts. Some tests then ask the server directly through api, which signs
 * the form with the logged-in user's token, to check what the app stored. The helpers find the
 * order centre's short-rent list through its fragment and read its rows by adapter position. A
 * login has to come before openShortRentOrders' order centre and before any api call, because api
 * reads the token from SecurityHelper.
 */
package cherish.android.autogreen.shortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.ShortRentOrderEntity;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.OrderCenterActivity;
import cherish.android.autogreen.ui.ShortRenStoreActivity;
import cherish.android.autogreen.ui.ShortRentActivity;
import cherish.android.autogreen.ui.ShortRentCarListActivity;
import cherish.android.autogreen.ui.ShortRentOrderActivity;
import cherish.android.autogreen.ui.ShortRentOrderDetailActivity;
import cherish.android.autogreen.ui.fragment.ShortRentOrderFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.SpfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Short rent: booking from the more tab, and the order's detail, cancel and renewal from the order centre. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShortRentJobTest {
    /**
     * A new driver comes with each test instance; the server it starts in setUp runs only until
     * tearDown stops it.
     */
    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        // Stored before any screen launches, so the app starts with isFirst already saved as 1.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void bookingAStoreCarWithHomePickUpMakesThePricedOrder() throws Exception {
        loginFromUserTab();
        driver.click(R.id.tab_more);
        driver.click(R.id.rl_more_shortrent);
        assertTrue(driver.current() instanceof ShortRentActivity);

        // pick-up store: the city's stores, then an area's, searched by a word of the address
        driver.click(R.id.tv_choose_sendstore);
        assertTrue(driver.current() instanceof ShortRenStoreActivity);
        // storeAddresses reads only the rows laid out as child views; the city-wide list gives 5
        // of them here.
        assertEquals(5, storeAddresses().size());
        ListView areas = driver.current().findViewById(R.id.listview_left);
        // Taps the area list's row at position 1, passing 1 as both position and id; once settled,
        // the store list narrows to that area's two stores.
        areas.performItemClick(driver.row(R.id.listview_left, 1), 1, 1);
        driver.settle(300, 5000);
        assertEquals(List.of("浦东新区世纪大道100号门店", "浦东新区张江路88号门店"), storeAddresses());
        // The search keeps only stores whose address holds the typed word, which leaves one of the
        // two.
        driver.type(R.id.et_address, "张江");
        driver.click(R.id.tv_search);
        assertEquals(List.of("浦东新区张江路88号门店"), storeAddresses());
        // Row 0 is the one store left after the search.
        driver.row(R.id.ptr_content, 0).performClick();
        // After returnResult, the booking form's pick-up field shows the picked store's address,
        // as the next line checks.
        driver.returnResult();
        assertEquals("浦东新区张江路88号门店", text(R.id.tv_choose_sendstore));

        // return: a store first, then the user switches to a pick-up from home
        driver.click(R.id.tv_returncar_address);
        // The return list opens unfiltered, so row 2 is the store named in the assertion below.
        driver.row(R.id.ptr_content, 2).performClick();
        driver.returnResult();
        assertEquals("浦东新区世纪大道100号门店", text(R.id.tv_returncar_address));
        // Ticking cb_2 switches the return to a typed home address, which the order later records
        // as returnAddress in place of the store picked above.
        driver.click(R.id.cb_2);
        driver.type(R.id.et_returncar_address, "徐汇区虹桥路1号");

        // the return an hour later than offered makes three days
        driver.click(R.id.ll_end_time);
        driver.turnWheel(2, 2);
        driver.clickText("确定");
        // This duration is the day count behind the 450.00 estimate below.
        assertEquals("3", text(R.id.tv_duration));

        driver.click(R.id.tv_confirm);
        assertTrue(driver.current() instanceof ShortRentCarListActivity);
        assertEquals("知豆D2", rowText(0, R.id.tv_carname));
        // Rows 0 and 1 are different car types; row 1, at 150.00 a day, is the one booked.
        assertEquals("150.00元", rowText(1, R.id.tv_price));
        driver.row(R.id.ptr_content, 1).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof ShortRentOrderActivity);
        assertEquals("浦东新区张江路88号门店", text(R.id.tv_rent_address));
        assertEquals("北汽EV200", text(R.id.tv_cartype));
        // The estimate is rent only: 150.00 a day × 3 days = 450.00, before insurance or the home
        // pick-up fee.
        assertEquals("450.00元", text(R.id.tv_estimate));

        // the no-compensation page the server serves
        driver.click(R.id.tv_no_basicinsurance);
        Activity page = driver.current();
        assertTrue(page instanceof DefaultWebViewActivity);
        // The web page's link is fetched from the stub server, and its body must quote the
        // non-deductible fee of 30.00 a day that the fee check below uses.
        assertTrue(get(page.getIntent().getStringExtra("link")).contains("不计免赔服务费30.00元/天"));
        // Finishing the web page returns to the order screen for the taps that follow.
        page.finish();
        driver.settle(300, 3000);

        // The basic insurance box cannot be unticked; tapping it only raises the toast saying the
        // item is required.
        driver.click(R.id.cb_basicinsurance);
        assertEquals("此项为必选项，不能关闭", ShadowToast.getTextOfLatestToast());
        // Ticking the non-deductible option adds its 30 a day to the order the server prices.
        driver.click(R.id.cb_no_basicinsurance);
        driver.click(R.id.ll_confirm);
        driver.settle();
        assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof MainActivity);

        // Reads the new order back from the server by its id, as the logged-in user, apart from
        // anything the screens showed.
        JSONObject order = api("shortrent_order_detail_by_id", "orderId", "30004");
        assertEquals("浦东新区张江路88号门店", order.getString("pickAddress"));
        assertEquals("徐汇区虹桥路1号", order.getString("returnAddress"));
        // (150 rent + 40 insurance + 30 non-deductible) a day for 3 days, and one pick-up from home
        assertEquals(710.0, order.getDoubleValue("fee"), 0.001);
        assertEquals(1, order.getIntValue("cancelFlag"));
    }

    @Test
    public void theBookingFormCatchesMissingAddressesAndTheServerATooShortRent() {
        // Starts without a login, so the login prompt appears only when ordering.
        driver.launch();
        driver.settle();
        driver.click(R.id.tab_more);
        driver.click(R.id.rl_more_shortrent);

        // Validation follows the form's order: the pick-up address is checked first, and the
        // return address only once a pick-up is given.
        driver.click(R.id.tv_confirm);
        assertEquals("请选择送车地址", ShadowToast.getTextOfLatestToast());
        // cb_1 switches the pick-up to a typed home address in place of a store.
        driver.click(R.id.cb_1);
        driver.type(R.id.et_choose_sendstore, "静安区南京西路1号");
        driver.click(R.id.tv_confirm);
        assertEquals("请选择还车地址", ShadowToast.getTextOfLatestToast());
        driver.click(R.id.cb_2);
        driver.type(R.id.et_returncar_address, "静安区南京西路1号");

        // the return picked back to the first year and day offered, whose first time is the pick-up
        driver.click(R.id.ll_end_time);
        // Turning wheel 0 back one row and wheel 1 back two rows brings the return to the first
        // year and day offered, so the return date equals the pick-up date.
        driver.turnWheel(0, -1);
        driver.turnWheel(1, -2);
        driver.clickText("确定");
        assertEquals(text(R.id.tv_takecar_time_date), text(R.id.tv_returncar_date));
        // A zero duration passes the form's own checks; the rent length is refused later, by the
        // server.
        assertEquals("0", text(R.id.tv_duration));

        driver.click(R.id.tv_confirm);
        driver.row(R.id.ptr_content, 0).performClick();
        driver.settle();
        // A typed home address is shown with the home-delivery suffix appended.
        assertEquals("静安区南京西路1号( 送车上门)", text(R.id.tv_rent_address));

        // ordering asks for a login first
        driver.click(R.id.ll_confirm);
        assertTrue(driver.current() instanceof GeneralLoginActivity);
        login();
        // After the login the app comes back to the order screen, not the main screen, so the
        // booking is kept.
        assertTrue(driver.current() instanceof ShortRentOrderActivity);

        driver.click(R.id.ll_confirm);
        driver.settle();
        // The server refuses the zero-length rent with its minimum-of-4-hours message, and the app
        // stays on the order screen.
        assertEquals("租期不能少于4小时", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof ShortRentOrderActivity);
    }

    @Test
    public void anOrderNotYetStartedIsCancelledFromItsDetail() throws Exception {
        openShortRentOrders();
        // The logged-in user has 3 short-rent orders; row 0 is one not yet started.
        assertEquals(3, orderList().getCount());
        orderRow(0).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof ShortRentOrderDetailActivity);
        assertEquals("北汽EV200", text(R.id.tv_car_model));
        assertEquals("进行中", text(R.id.tv_order_state));
        // For this not-yet-started order, the title bar's right menu offers cancelling.
        assertEquals("取消订单", text(R.id.tv_rightmenu));

        driver.click(R.id.tv_rightmenu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消该订单吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_base_content)).getText().toString());
        // Confirming the dialog sends the cancel.
        dialog.findViewById(R.id.tv_dialog_base_sure).performClick();
        driver.settle();
        assertEquals("已取消", text(R.id.tv_order_state));
        // Once the order is cancelled, the right menu is no longer shown.
        assertFalse(driver.current().findViewById(R.id.tv_rightmenu).isShown());
        // The server holds state 10 for order 30003, the same state the list entry is expected to
        // have below.
        assertEquals(10, api("shortrent_order_detail_by_id", "orderId", "30003").getIntValue("state"));

        // the list shows the order cancelled without reloading
        driver.current().finish();
        driver.settle(300, 3000);
        // order(0) reads the adapter's entity, not the row's view, so a 10 here shows the detail
        // screen's change reached the list's data.
        assertEquals(10, order(0).getState());
    }

    @Test
    public void aStartedOrderIsRenewedToALaterReturnOnly() throws Exception {
        openShortRentOrders();
        orderRow(1).performClick();
        driver.settle();
        // Row 1 is the started order, whose right menu offers renewal instead of cancelling.
        assertEquals("  续 租  ", text(R.id.tv_rightmenu));
        // Kept to check that a refused renewal leaves the return time unchanged.
        String end = text(R.id.tv_end_time);

        // the picker offers the current return time first: the server wants a later one
        driver.click(R.id.tv_rightmenu);
        // Confirming without turning a wheel asks for the current return time.
        driver.clickText("确定");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_base_sure).performClick();
        driver.settle();
        // Only the start of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("续租时间须晚于原还车时间"));
        assertEquals(end, text(R.id.tv_end_time));

        driver.click(R.id.tv_rightmenu);
        // Turning wheel 2 by two rows gives a return later than the current one.
        driver.turnWheel(2, 2);
        driver.clickText("确定");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String asked = ((TextView) dialog.findViewById(R.id.tv_dialog_base_content)).getText().toString();
        dialog.findViewById(R.id.tv_dialog_base_sure).performClick();
        driver.settle();
        assertEquals("续租成功！", ShadowToast.getTextOfLatestToast());
        String renewed = text(R.id.tv_end_time);
        // The confirmation dialog quotes the same time the screen shows after renewing.
        assertEquals("确认续租时间到：\n" + renewed, asked);
        // The screen's time has a double space that the server's endTime lacks, so it is collapsed
        // before comparing; the string comparison orders the times only while both share one
        // fixed-width layout.
        assertTrue(renewed.replace("  ", " ").compareTo(end) > 0);
        // The server stored the renewed return for order 30001, the order opened from row 1.
        assertEquals(renewed.replace("  ", " "), api("shortrent_order_detail_by_id", "orderId", "30001").getString("endTime"));
    }

    /**
     * Launches the app, opens the user tab and logs in there; login needs that tab's form to find
     * its fields.
     */
    private void loginFromUserTab() {
        driver.launch();
        driver.settle();
        driver.click(R.id.tab_user);
        login();
    }

    /** Logs in with the login form on the current screen. */
    private void login() {
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        driver.settle();
        assertTrue(SecurityHelper.isLogin());
    }

    /**
     * Starts from the user tab that loginFromUserTab leaves open, because the order centre entry
     * is tapped there.
     */
    private void openShortRentOrders() {
        loginFromUserTab();
        driver.click(R.id.rl_ordercenter);
        assertTrue(driver.current() instanceof OrderCenterActivity);
        driver.click(R.id.tv_shortrent_order);
        // the pager slides to the tab's page as drawn frames would
        ViewPager pager = driver.current().findViewById(R.id.viewPager);
        // Twenty idles of 50 ms give the pager one second of main-looper time, and each
        // computeScroll moves it on by the time passed; the visibility assertion below needs the
        // list in view.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        driver.settle();
        // getGlobalVisibleRect is true only when part of the list lies inside the visible screen
        // area.
        assertTrue("the short-rent tab shows its list", orderList().getGlobalVisibleRect(new Rect()));
    }

    /** The list of the order centre's short-rent tab. */
    private ListView orderList() {
        // Looking the fragment up by type pins the list to the short-rent tab, whatever other
        // fragments the order centre holds; the first match is used.
        for (Fragment f : ((OrderCenterActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortRentOrderFragment) {
                return f.getView().findViewById(R.id.ptr_content);
            }
        }
        throw new AssertionError("no short-rent order list");
    }

    private View orderRow(int position) {
        ListView list = orderList();
        // ListView keeps child views only for laid-out rows, so the adapter position is shifted by
        // the first visible position to get the child index; a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @SuppressWarnings("unchecked")
    private ShortRentOrderEntity order(int position) {
        // Reads the adapter's item, which wraps the order entity, rather than the text of the
        // row's view.
        return ((WrapDataEntity<ShortRentOrderEntity>) orderList().getItemAtPosition(position)).getData();
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    private String rowText(int position, int id) {
        return ((TextView) driver.row(R.id.ptr_content, position).findViewById(id)).getText().toString();
    }

    private List<String> storeAddresses() {
        // Only rows laid out as child views are read, in screen order.
        ListView list = driver.current().findViewById(R.id.ptr_content);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_address)).getText().toString());
        }
        return out;
    }

    /** Asks the server as the logged-in app does (its token), and gives the answer's data. */
    private JSONObject api(String path, String... fields) throws IOException {
        // The token goes first so the call is made as the logged-in user; findUserData must hold a
        // login by this point.
        StringBuilder form = new StringBuilder("token=" + SecurityHelper.findUserData().getToken());
        // fields are name, value pairs; only the values are URL-encoded, and an odd count fails on
        // fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the form as a POST body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = JSON.parseObject(read(c));
        // Any code other than 0 fails the test, with the server's msg as the failure message.
        assertEquals(answer.getString("msg"), 0, answer.getIntValue("code"));
        return answer.getJSONObject("data");
    }

    /**
     * A plain GET, used here to read the page a web view was given.
     */
    private static String get(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            // The body is decoded as UTF-8 so the Chinese texts compare as written.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
