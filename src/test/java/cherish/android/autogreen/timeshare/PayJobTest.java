/*
 * Tests paying for a rented and returned car against a stub server. Each test books and returns a
 * car over HTTP through Rental, opens the map, taps the order badge and works the payment page.
 * Assertions read the store's user and order objects after the app has acted, so they see the
 * server's state directly. The coupon page is driven by reading its javascript:android.select(...)
 * call from the loaded page and invoking the WebView bridge through select. setUp starts a fresh
 * server for each test, and tearDown calls driver.finish before stopping that server.
 */
package cherish.android.autogreen.timeshare;

import static cherish.android.autogreen.timeshare.Rental.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.PaymentActivity;
import cherish.android.autogreen.ui.RentCommentActivity;
import cherish.android.autogreen.ui.SelectCouponActivity;

import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;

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

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Paying a returned car from the map's badge, with a coupon and points, then rating the dots. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PayJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own AppDriver.
     */
    private final AppDriver driver = new AppDriver();
    private StubServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        // This User is the store's own object, so the tests change its profile and balance before
        // the app reads them, then check its score, balance and coupons after paying.
        user = server.getStore().findUserByMobile(Rental.MOBILE);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void theBillIsPaidWithACouponAndPointsThenTheDotsAreRated() throws Exception {
        // 12 km is added to the odometer; at the rate shown in ReserveJobTest (0.5 yuan a minute,
        // 1 yuan a km) the bill is 12 × 1 + 0.50 = 12.50, as asserted below.
        int id = Rental.rentAndReturn(server, 1001, 12);
        // The order is taken before paying because the same JSONObject is checked afterwards, when
        // the user no longer points to it.
        JSONObject order = Rental.order(server);
        user.profile.put("scoreDeduct", 1); // the user has switched points deduction on
        Activity main = Rental.openMap(driver);
        driver.click(R.id.fl_order_state);
        Activity pay = driver.settle();
        assertTrue(pay instanceof PaymentActivity);
        assertEquals("12.50元", text(pay, R.id.tv_carcost_payment));
        assertEquals("12.00公里", text(pay, R.id.tv_kilometer));
        // the server's choice: the user's time-share coupon
        assertEquals("分时租车10元优惠券", text(pay, R.id.tv_carcost_coupon));
        // 12.50 less the 10 yuan coupon leaves 2.50.
        assertEquals("2.50元", text(pay, R.id.tv_carcost_cost));

        // removed, then picked again on the coupon page
        driver.click(R.id.iv_remove);
        // Runs a second of looper time so the removal's posted work is done before the total is
        // read; without the coupon the total is the full 12.50.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("12.50元", text(pay, R.id.tv_carcost_cost));
        driver.click(R.id.ll_preferential);
        Activity coupons = driver.settle();
        assertTrue(coupons instanceof SelectCouponActivity);
        WebView web = coupons.findViewById(R.id.web_view);
        // The coupon page's URL is fetched over HTTP and searched for its select(id, money,
        // 'descp') call; the three groups give the id, the amount and the description passed to
        // select.
        Matcher link = Pattern.compile("javascript:android\\.select\\((\\d+), ([\\d.]+), '([^']*)'\\)")
                .matcher(Rental.get(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        select(coupons, Integer.parseInt(link.group(1)), Double.parseDouble(link.group(2)), link.group(3));
        // Hands the coupon page's result back to the payment page, which then shows 2.50 again.
        driver.resultOf(coupons, pay);
        assertEquals("2.50元", text(pay, R.id.tv_carcost_cost));

        // paid: the coupon, then 250 points, leave nothing to take from the balance
        driver.click(R.id.tv_carcost_confirmpay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity comment = driver.settle();
        assertTrue(comment instanceof RentCommentActivity);
        // The order object ends in state 4 with no fee left; 250 points paid the 2.50 (100 points
        // a yuan), leaving a score of 100, and the balance of 100 was not touched.
        assertEquals(4, order.getIntValue("state"));
        assertEquals(0.0, order.getDoubleValue("fee"), 1e-9);
        assertEquals(100, user.score);
        assertEquals(100.0, user.balance, 1e-9);
        // The coupon at index 1 of the user's list is marked used.
        assertTrue(user.coupons.getJSONObject(1).getBooleanValue("used"));
        // Once the order is paid the user has no current order, and the map's badge is hidden.
        assertNull(Rental.order(server));
        assertEquals(View.GONE, main.findViewById(R.id.fl_order_state).getVisibility());

        // the dots rated; a comment over the limit is caught first
        ((RatingBar) comment.findViewById(R.id.rb_rent_rate)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_return_rate)).setRating(3);
        // 134 characters is over the comment limit, so the first submit only shows the limit
        // toast.
        driver.type(R.id.et_comm, "车".repeat(134));
        driver.click(R.id.tv_comm_submit);
        assertEquals("评论字数超过限制", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.et_comm, "车很干净，还车方便");
        driver.click(R.id.tv_comm_submit);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Either flag is accepted, because the activity may be finishing or may already be
        // destroyed when this is checked.
        assertTrue(comment.isFinishing() || comment.isDestroyed());
        // The rating is stored on the order object itself, which still has the id that
        // rentAndReturn returned.
        JSONObject rated = order.getJSONObject("comment");
        assertEquals(4, rated.getIntValue("borrowCarDotRate"));
        assertEquals(3, rated.getIntValue("returnCarDotRate"));
        assertEquals("车很干净，还车方便", rated.getString("content"));
        assertEquals(id, order.getIntValue("id"));
    }

    @Test
    public void aCouponAboveTheFeeLeavesNothingToPayAndAShortBalanceIsRefused() throws Exception {
        // 0 km, so only one minute is billed: 0.50.
        Rental.rentAndReturn(server, 1001, 0);
        JSONObject order = Rental.order(server);
        // 0.2 is below the 0.50 left to pay once the coupon is removed.
        user.balance = 0.2;
        Rental.openMap(driver);
        driver.click(R.id.fl_order_state);
        Activity pay = driver.settle();
        // 1 minute at 0.50, less the 10 yuan coupon: nothing to pay
        assertEquals("0.50元", text(pay, R.id.tv_carcost_payment));
        // The 10 yuan coupon is more than the 0.50 bill, so the cost shows 0.00, not a negative
        // amount.
        assertEquals("0.00元", text(pay, R.id.tv_carcost_cost));
        driver.click(R.id.iv_remove);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0.50元", text(pay, R.id.tv_carcost_cost));

        driver.click(R.id.tv_carcost_confirmpay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(300, 5000);
        assertEquals("账户余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof PaymentActivity);
        // The payment is refused: the order keeps state 3, short of the 4 that a paid order
        // reaches, and the balance is unchanged.
        assertEquals(3, order.getIntValue("state"));
        assertEquals(0.2, user.balance, 1e-9);
        // the user may try again
        assertTrue(pay.findViewById(R.id.tv_carcost_confirmpay).hasOnClickListeners());
    }

    @Test
    public void aCouponIsPickedAndRemovedWhileTheBillCannotBeHad() throws Exception {
        Rental.rentAndReturn(server, 1001, 12);
        Rental.openMap(driver);
        // The server is stopped after the map is open, so the payment page opens without being
        // able to load the bill.
        driver.stopServer(); // the network is gone
        driver.click(R.id.fl_order_state);
        Activity pay = driver.settle();
        assertTrue(pay instanceof PaymentActivity);
        driver.click(R.id.ll_preferential);
        Activity coupons = driver.settle();
        assertTrue(coupons instanceof SelectCouponActivity);
        // With no server the coupon page's link cannot be read, so the bridge is called with fixed
        // values.
        select(coupons, 102, 10, "分时租车10元优惠券"); // the page's call for the user's coupon
        // resultOf returns the payment page itself, which shows the coupon chosen offline.
        assertTrue(driver.resultOf(coupons, pay) == pay);
        assertEquals("分时租车10元优惠券", text(pay, R.id.tv_carcost_coupon));

        // A long press on the coupon row asks for confirmation; the positive button removes the
        // coupon, the row falls back to the use_coupon label, and the payment page stays on top.
        pay.findViewById(R.id.ll_preferential).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(driver.current() == pay);
        assertEquals(pay.getString(R.string.use_coupon), text(pay, R.id.tv_carcost_coupon));
    }

    /** What the coupon page does when the user taps a coupon: its android.select(id, money, descp). */
    private static void select(Activity coupons, int id, double money, String descp) throws Exception {
        // Gets the object the WebView registered under "android" and calls its declared
        // select(int, double, String); setAccessible lets the call through even when that method
        // or its class is not public.
        Object bridge = shadowOf((WebView) coupons.findViewById(R.id.web_view)).getJavascriptInterface("android");
        Method select = bridge.getClass().getDeclaredMethod("select", int.class, double.class, String.class);
        select.setAccessible(true);
        select.invoke(bridge, id, money, descp);
    }
}
