/*
 * Drives the shuttle-bus screens under Robolectric, against a stub server that setUp starts and
 * tearDown stops. Some tests change the server's stored user directly through its Store to set a
 * balance. Most tests log in through SecurityHelper.login, open the route list from the more tab,
 * book a departure through book or by hand, and then pay with the balance, Alipay, WeChat or the
 * CMB web page. Alipay's result is set through PayTask's setNextResult. The payment servers'
 * callbacks are sent by post straight to the URLs the app handed out, and openTransportOrders
 * unwinds to the main screen so the result can be checked in the order centre.
 */
package cherish.android.autogreen.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.RechargePrepayYwt;
import cherish.android.autogreen.security.model.LoginModel;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.OrderCenterActivity;
import cherish.android.autogreen.ui.PayYiWangTongActivity;
import cherish.android.autogreen.ui.SelectCouponActivity;
import cherish.android.autogreen.ui.ShuttleBusActivity;
import cherish.android.autogreen.ui.ShuttleBusConfirmOrderActivity;
import cherish.android.autogreen.ui.ShuttleBusConfirmPayActivity;
import cherish.android.autogreen.ui.TransportOrderDetailActivity;
import cherish.android.autogreen.ui.fragment.TransportOrderFragment;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.util.SpfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shuttle buses from the more tab: the routes, booking seats on a departure, paying the order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShuttleBusJobTest {
    private final AppDriver driver = new AppDriver();
    /**
     * The Robolectric application, used for preferences, login and string resources.
     */
    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        app = RuntimeEnvironment.getApplication();
        // Saved before any screen launches, so the app starts with isFirst already 1.
        SpfUtils.saveInt(app, "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void theMoreTabListsTheCitysRoutesCheapestFirstWithTheGroupBuyNotice() throws Exception {
        openRoutes();
        // The rows come in ascending price order (6.50, 8.00, 22.00), not by start point.
        assertEquals(List.of("陆家嘴", "徐家汇", "人民广场"), column(R.id.tv_start_location));
        assertEquals(List.of("张江高科", "虹桥火车站", "浦东国际机场"), column(R.id.tv_end_location));
        assertEquals(List.of("6.50元", "8.00元", "22.00元"), column(R.id.tv_price));
        // get(2) is the dearest route; all of its departures sit in one label, joined by
        // full-width commas.
        assertEquals("07:00，09:30，13:00，18:00", column(R.id.tv_time).get(2));

        driver.click(R.id.tv_remote_right_view);
        // settle's result is the activity the tap led to, here the notice page.
        Activity notice = driver.settle();
        assertTrue(notice instanceof DefaultWebViewActivity);
        // The page's loaded URL is fetched from the stub server and must contain the
        // arrive-10-minutes-early rule.
        assertTrue(get(loadedUrl(notice)).contains("请在发车前10分钟到达上车点"));
        notice.finish();
        driver.settle();

        // booking needs a login first
        route("人民广场").performClick();
        assertTrue(driver.settle() instanceof GeneralLoginActivity);
    }

    @Test
    public void bookingChecksDateSlotAndPayTypeThenPricesSeatsCouponAndPoints() throws Exception {
        login();
        openRoutes();
        route("陆家嘴").performClick();
        Activity order = driver.settle();
        assertTrue(order instanceof ShuttleBusConfirmOrderActivity);
        // This route's points can cut at most 3 yuan, which bounds the two point taps below.
        assertEquals("（积分最多抵扣3元）", text(R.id.tv_point_tip));

        // The checks run in order, date, then departure slot, then pay type, each stopping at its
        // own toast.
        driver.click(R.id.rl_confirm_order);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        String date = pickLaterMonth();
        driver.click(R.id.rl_confirm_order);
        assertEquals("请选择发车时间", ShadowToast.getTextOfLatestToast());
        // a slot chosen before the date changes is chosen no more
        driver.click(R.id.cb_2);
        // Picking a month again changes the date, and that clears the ticked slot.
        date = pickLaterMonth();
        driver.click(R.id.rl_confirm_order);
        assertEquals("请选择发车时间", ShadowToast.getTextOfLatestToast());
        driver.click(R.id.cb_2);
        driver.click(R.id.rl_wx_pay); // unticks the default
        driver.click(R.id.rl_confirm_order);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The balance is chosen; the pay screen later shows it as the pay type.
        driver.click(R.id.rl_acoount_pay);

        // the line has 3 seats
        for (int i = 0; i < 3; i++) {
            // The adds stop at the line's 3 seats, so the one subtraction below leaves 2.
            driver.click(R.id.iv_add);
        }
        driver.click(R.id.iv_subduction);
        assertEquals("2", text(R.id.tv_ordernum));
        pickCoupon("班车5元优惠券");
        assertEquals("班车5元优惠券", text(R.id.tv_choose_coupon));
        // Each tap adds one yuan of points, giving the 2 yuan the pay screen shows.
        driver.click(R.id.iv_add_intergral);
        driver.click(R.id.iv_add_intergral);
        driver.type(R.id.et_oreder_message, "两人同行");
        driver.click(R.id.rl_confirm_order);

        assertTrue(driver.settle() instanceof ShuttleBusConfirmPayActivity);
        // 6.50 × 2 − 5 − 2
        assertEquals("6.00元", text(R.id.tv_fee));
        // date is the value from the second month pick, the one the order was made with.
        assertEquals(date, text(R.id.tv_date_pick));
        // Slot cb_2 on this route departs at 18:30.
        assertEquals("18:30", text(R.id.tv_departurn_time));
        assertEquals("2元", text(R.id.tv_integral_num));
        assertEquals("余额支付", text(R.id.tv_paytype));
        assertEquals("两人同行", text(R.id.tv_message));

        // meanwhile another rider holds 2 of the 3 seats, so the server refuses the order
        String token = JSON.parseObject(post(server.getBaseUrl() + "user_login", "mobile", "13900139000", "password", "abc123"))
                .getJSONObject("data").getString("token");
        // This rider's prepay of 2 seats on the same date leaves 1 of the 3, fewer than the 2
        // being ordered.
        post(server.getBaseUrl() + "shuttle_bus_prepay", "token", token, "lineId", "3", "date", date, "time", "32",
                "number", "2", "payType", "3", "orderId", "0");
        // The seat count is checked when paying is tapped, after the other rider's booking.
        driver.click(R.id.ll_confirm);
        assertEquals("该班次仅剩1个座位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBalancePaysTheOrderWhichTheOrderCentreShowsPaid() throws Exception {
        login();
        // The test changes the server's stored user in place, and the balance assertion below
        // reads the same object.
        Store.User user = server.getStore().findUserByMobile("13800138000");
        user.balance = 10;
        openRoutes();
        // One seat on slot cb_3 from this route costs 22.00, more than the balance of 10.
        String date = book("人民广场", R.id.cb_3, R.id.rl_acoount_pay);
        driver.click(R.id.ll_confirm);
        assertEquals("余额不足，请先充值或选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof ShuttleBusConfirmPayActivity);

        // A balance of 30 now covers the 22.00; the same pay screen is tapped again.
        user.balance = 30;
        driver.click(R.id.ll_confirm);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.settle() instanceof ShuttleBusActivity);
        // 30 − 22 = 8 is left on the stored user.
        assertEquals(8.0, user.balance, 0.001);

        // Row 0 is the order just paid.
        View row = openTransportOrders().get(0);
        assertEquals("人民广场", ((TextView) row.findViewById(R.id.tv_start_location)).getText().toString());
        row.performClick();
        assertTrue(driver.settle() instanceof TransportOrderDetailActivity);
        // The start time is the picked date joined to the slot's departure, 13:00 for cb_3.
        assertEquals(date + " 13:00", text(R.id.tv_start_time));
        assertEquals("22.00元", text(R.id.tv_paying_amount));
        assertEquals("22.00元", text(R.id.tv_paied_amount));
        // No coupon was picked, so the amount due and the amount paid both equal the fare.
        assertEquals("未使用优惠券", text(R.id.tv_coupon));
        assertEquals(app.getString(R.string.order_paied), text(R.id.tv_order_state));
    }

    @Test
    public void alipayLeftUnpaidIsPaidLaterFromTheOrderCentre() throws Exception {
        login();
        openRoutes();
        book("徐家汇", R.id.cb_1, R.id.rl_ali_pay);
        driver.click(R.id.ll_confirm);
        // Alipay's first result here is not a paid one, and the app shows it as the payment-failed
        // toast; waitFor polls until the toast appears, with 5000 as its limit.
        driver.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // the order is booked: another tap would book another, so it is paid from the order centre
        assertFalse(driver.current().findViewById(R.id.ll_confirm).hasOnClickListeners());
        // ll_cancer leaves the pay screen for the route list.
        driver.click(R.id.ll_cancer);
        assertTrue(driver.settle() instanceof ShuttleBusActivity);

        openTransportOrders().get(0).performClick();
        assertTrue(driver.settle() instanceof ShuttleBusConfirmPayActivity);
        // The unpaid order reopens its pay screen with the cb_1 fare of 8.00 and the 07:30
        // departure.
        assertEquals("8.00元", text(R.id.tv_fee));
        assertEquals("07:30", text(R.id.tv_departurn_time));
        // The toast count, not the text, marks the next result, because the text already reads
        // payment failed.
        int toasts = ShadowToast.shownToastCount();
        driver.click(R.id.ll_confirm); // left unpaid in Alipay again, then paid on another try
        driver.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // 9000 is Alipay's success status, so the next pay call reports the payment done.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        driver.click(R.id.ll_confirm);
        driver.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(driver.settle() instanceof OrderCenterActivity);

        // Alipay tells the order's notify_url what it was paid
        String info = PayTask.getLastOrderInfo();
        // notify_url and the other fields come from the order text the app last passed to PayTask.
        String notify = field(info, "notify_url");
        // A total_fee that differs from the order's is refused with code 1 and the amount-mismatch
        // message.
        assertEquals("{\"code\":1,\"msg\":\"支付金额与订单不符\",\"data\":null}",
                post(notify, "out_trade_no", field(info, "out_trade_no"), "total_fee", "0.01"));
        // The order's own total_fee is accepted with code 0; after that, the order's row opens the
        // detail screen instead of the pay screen.
        assertTrue(post(notify, "out_trade_no", field(info, "out_trade_no"), "total_fee", field(info, "total_fee")).contains("\"code\":0"));
        // Closing the order centre lets openTransportOrders start over from the main screen.
        driver.current().finish();
        openTransportOrders().get(0).performClick();
        assertTrue(driver.settle() instanceof TransportOrderDetailActivity);
    }

    @Test
    public void aWeChatPaymentCancelledInWeChatPaysNothing() throws Exception {
        login();
        openRoutes();
        // payView 0 keeps the default WeChat pay.
        book("徐家汇", R.id.cb_2, 0);
        driver.click(R.id.ll_confirm);
        driver.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the failure the app goes back to the route list rather than staying on the pay
        // screen.
        assertTrue(driver.settle() instanceof ShuttleBusActivity);
        // The balance stays at 100, so nothing was charged to it.
        assertEquals(100.0, server.getStore().findUserByMobile("13800138000").balance, 0.001);
    }

    @Test
    public void cmbPaysOnItsWebPageAndComesBackToThePayScreen() throws Exception {
        login();
        openRoutes();
        book("人民广场", R.id.cb_4, R.id.rl_ywt_pay);
        driver.click(R.id.ll_confirm);
        Activity cmb = driver.settle();
        // The CMB pay opens its web page screen, with the request data passed as a Serializable
        // extra.
        assertTrue(cmb instanceof PayYiWangTongActivity);
        RechargePrepayYwt.ReqData req = ((RechargePrepayYwt) cmb.getIntent().getSerializableExtra("rechargePrepayYwt")).getReqData();
        // The amount travels as text with two decimals: 22.00, this route's fare.
        assertEquals("22.00", req.getAmount());

        // the bank reports the payment, then its page goes to the return URL (on a WebView thread)
        assertTrue(post(req.getPayNoticeUrl(), "orderNo", req.getOrderNo(), "amount", req.getAmount()).contains("\"code\":0"));
        WebView web = cmb.findViewById(R.id.wv_ywt);
        // An exception on another thread would not fail the test by itself, so it is kept here and
        // checked after join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread page = new Thread(() -> {
            try {
                // Handing the return URL to the page's web client is what takes the app off the
                // bank page.
                shadowOf(web).getWebViewClient().shouldInterceptRequest(web, req.getReturnUrl());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        page.start();
        // join waits for the thread to end, so the failure check and the settle below see its
        // whole run.
        page.join();
        assertNull(failure.get());
        // The web page closes back to the pay screen.
        assertTrue(driver.settle() instanceof ShuttleBusConfirmPayActivity);

        // The paid order's row then opens the detail screen.
        driver.click(R.id.ll_cancer);
        openTransportOrders().get(0).performClick();
        assertTrue(driver.settle() instanceof TransportOrderDetailActivity);
    }

    /**
     * Logs in through the app's own login call rather than the form; a server failure throws
     * inside the callback.
     */
    private void login() {
        SecurityHelper.login(app, new DataCallback() {
            @Override
            public void onSuccess(int funcKey, Bundle pars, Object data) {
            }

            @Override
            public void onFailure(int funcKey, Bundle pars, AppException appe) {
                throw new AssertionError(appe);
            }
        }, new LoginModel("13800138000", "123456"));
        // The callback may come later, so the test waits until SecurityHelper reports a login,
        // with 5000 as the limit.
        driver.waitFor(SecurityHelper::isLogin, 5000);
    }

    /** From the main screen: the more tab, then the shuttle bus entry. */
    private void openRoutes() {
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        driver.click(R.id.tab_more);
        driver.click(R.id.rl_more_shuttle_bus);
        assertTrue(driver.settle() instanceof ShuttleBusActivity);
    }

    /** Books one seat on the route's slot for the first day of next month (given back); payView 0 keeps WeChat. */
    private String book(String startPoint, int slot, int payView) {
        // The route, date, slot and pay view are each set before confirming, and the seat count is
        // left as it is.
        route(startPoint).performClick();
        assertTrue(driver.settle() instanceof ShuttleBusConfirmOrderActivity);
        String date = pickLaterMonth();
        driver.click(slot);
        if (payView != 0) {
            driver.click(payView);
        }
        driver.click(R.id.rl_confirm_order);
        assertTrue(driver.settle() instanceof ShuttleBusConfirmPayActivity);
        return date;
    }

    /** From the shuttle screens back to the main screen, then user tab, order centre, transport tab. */
    private List<View> openTransportOrders() {
        // Finishes activities one at a time from the top until the main screen is in front,
        // settling after each, so this works from any shuttle screen the tests reach.
        while (!(driver.current() instanceof MainActivity)) {
            driver.current().finish();
            driver.settle(300, 3000);
        }
        driver.click(R.id.tab_user);
        driver.click(R.id.rl_ordercenter);
        assertTrue(driver.settle() instanceof OrderCenterActivity);
        driver.click(R.id.tv_transport_order);
        TransportOrderFragment fragment = null;
        // If more than one TransportOrderFragment is found, the last one is used.
        for (Fragment f : ((OrderCenterActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TransportOrderFragment) {
                fragment = (TransportOrderFragment) f;
            }
        }
        ListView list = fragment.getView().findViewById(R.id.ptr_content);
        // The rows are ready once the first child has a start-location label.
        driver.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_start_location) != null, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Only children that hold ll_top count as route rows; any other children of the list are
     * skipped.
     */
    private List<View> routeRows() {
        ListView list = driver.current().findViewById(R.id.ptr_content);
        // Waits until the list's first child is a route row before reading.
        driver.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_top) != null, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_top) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private List<String> column(int id) {
        List<String> out = new ArrayList<>();
        for (View row : routeRows()) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    private View route(String startPoint) {
        for (View row : routeRows()) {
            if (startPoint.equals(((TextView) row.findViewById(R.id.tv_start_location)).getText().toString())) {
                // ll_top is the part of the row the tests tap to open the route.
                return row.findViewById(R.id.ll_top);
            }
        }
        throw new AssertionError("no route from " + startPoint);
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    /** Opens the date picker and picks the first day of the month after the one it shows; gives the date as shown. */
    private String pickLaterMonth() {
        driver.click(R.id.tv_date_pick);
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered from the current activity's content view in layout order; index
        // 1 is used as the month.
        collect(driver.current().findViewById(android.R.id.content), wheels);
        NumberPicker month = wheels.get(1);
        // A month wheel at its highest value cannot move down, so the wheel before it is moved
        // instead.
        scrollDown(month.getValue() < month.getMaxValue() ? month : wheels.get(0));
        // The confirm button is found by its text; if none is found, find gives null and
        // performClick fails.
        find(driver.current().findViewById(android.R.id.content), "确定").performClick();
        driver.settle(300, 3000);
        return text(R.id.tv_date_pick);
    }

    /** Opens the coupon page and taps the coupon's link, which calls the page's android.select(...). */
    private void pickCoupon(String title) throws Exception {
        Activity order = driver.current();
        driver.click(R.id.tv_choose_coupon);
        Activity page = driver.settle();
        assertTrue(page instanceof SelectCouponActivity);
        // Scans the page's HTML for links of the form android.select(id, amount, 'title'): group 1
        // is the id, group 2 the amount and group 3 the title.
        Matcher link = Pattern.compile("javascript:android\\.select\\((\\d+), ([\\d.]+), '([^']*)'\\)")
                .matcher(get(loadedUrl(page)));
        // The empty loop stops on the link whose title matches; with no match, find() ends false
        // and the group calls below throw.
        while (link.find() && !link.group(3).equals(title)) {
        }
        WebView web = page.findViewById(R.id.web_view);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge method is looked up on its runtime class and made accessible, since its class
        // may not be public.
        Method select = bridge.getClass().getDeclaredMethod("select", int.class, double.class, String.class);
        select.setAccessible(true);
        select.invoke(bridge, Integer.parseInt(link.group(1)), Double.parseDouble(link.group(2)), link.group(3));
        assertTrue(page.isFinishing());
        // The finished page's result is delivered to the order screen by hand through its shadow,
        // with the page's own intent as the request.
        shadowOf(order).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        driver.settle(300, 3000);
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Walks the tree depth-first in child order, so the pickers come back in the order they are
     * laid out.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one; contentEquals
     * compares any CharSequence, styled or not, and the method gives null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Moves a wheel down one row with the D-pad, letting the scroll finish as drawn frames would. */
    private static void scrollDown(NumberPicker wheel) {
        // A DOWN then an UP event make one key press, which steps the wheel by one row.
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        // Twenty 50 ms idles give a second of main-looper time, and computeScroll moves the wheel
        // as its scroller runs.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            wheel.computeScroll();
        }
    }

    /** A field of Alipay's order text: name="value" pairs joined with &. */
    private static String field(String orderInfo, String name) {
        // The name must start the text or follow an &, so one field name ending in another does
        // not match; for a="1"&b="2" and name b the result is 2.
        Matcher m = Pattern.compile("(?:^|&)" + name + "=\"([^\"]*)\"").matcher(orderInfo);
        // A missing field fails with the whole order text in the message.
        assertTrue(name + " in " + orderInfo, m.find());
        return m.group(1);
    }

    private static String get(String url) throws IOException {
        // A plain GET, used to read the pages the web views were given.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A payment server's POST of its form fields (name, value, ...). */
    private static String post(String url, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // The first pair gets no & in front of it; values are URL-encoded as UTF-8, names are
            // not.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The method is set to POST explicitly, alongside setDoOutput.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws IOException on an HTTP error status, so only
        // success answers come back as text.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
