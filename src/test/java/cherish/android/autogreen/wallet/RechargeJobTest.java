/*
 * Tests the balance screen and recharging through Alipay, CMB and WeChat, logged in as a user the
 * StubServer knows. openRecharge walks from launch to the recharge screen. Each test then picks a
 * package or types an amount, chooses a channel and confirms. Where the app hands off to Alipay or
 * WeChat, PayTask and WXAPIFactory set the outcome and keep the last request. The balance rises
 * only when the payment server's notice is POSTed; the tests send that notice themselves with
 * post() and read the Store user's balance directly.
 */
package cherish.android.autogreen.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.RechargePrepayYwt;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.AccountBalanceActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.PayYiWangTongActivity;
import cherish.android.autogreen.ui.ReChargeOnlineActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.facebook.soloader.SoLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The balance from the user centre and recharging it with Alipay, CMB or WeChat. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RechargeJobTest {
    private final AppDriver driver = new AppDriver();
    private Application app;
    private StubServer server;
    /**
     * The server's own user record; the tests set and read its balance directly.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        app = RuntimeEnvironment.getApplication();
        SpfUtils.saveInt(app, "isFirst", 1);
        // The same number that openRecharge logs in with.
        user = server.getStore().findUserByMobile("13800138000");
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void anAlipayPackageIsCreditedOnceAlipayReportsItPaid() throws Exception {
        user.balance = 1000; // the deposit is made up, so the package's coupon comes with it
        Activity main = openRecharge();
        choosePackage(1); // 充200元送20元券
        driver.click(R.id.tv_zfb);
        driver.click(R.id.tv_recharge_confirm);
        // With no result set for PayTask, the payment is left unpaid: failure is reported and the
        // recharge screen stays.
        driver.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000); // left unpaid
        assertTrue(driver.current() instanceof ReChargeOnlineActivity);

        // Sets the result the next Alipay payment reports, which the app treats as paid.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        driver.click(R.id.tv_recharge_confirm);
        driver.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(driver.settle() instanceof AccountBalanceActivity);
        assertEquals("1000.00", text(R.id.tv_balance)); // Alipay has not told the server yet

        // The order text the app passed to Alipay; its total is the chosen package's price, and
        // its notify_url is where the credit is posted.
        String info = PayTask.getLastOrderInfo();
        assertEquals("200.00", field(info, "total_fee"));
        String notify = field(info, "notify_url");
        // A notice whose amount does not match the order is refused with code 1, and the balance
        // is not touched.
        assertEquals("{\"code\":1,\"msg\":\"支付金额与订单不符\",\"data\":null}",
                post(notify, "out_trade_no", field(info, "out_trade_no"), "total_fee", "0.01"));
        // The matching notice credits the order: 1000 + 200 = 1200.
        assertTrue(post(notify, "out_trade_no", field(info, "out_trade_no"), "total_fee", "200.00").contains("\"code\":0"));
        assertEquals(1200.0, user.balance, 0.001);
        // The package's coupon is added as the user's last coupon.
        assertEquals("分时租车20元优惠券", ((JSONObject) user.coupons.get(user.coupons.size() - 1)).getString("title"));

        // the balance screen again: it shows the credit and tells the user centre
        driver.current().finish();
        assertTrue(driver.settle() == main);
        // The main screen still shows the balance it loaded before the recharge.
        assertEquals("1000.00元", text(R.id.tv_accountbalance));
        driver.click(R.id.ll_accountbalance);
        assertTrue(driver.settle() instanceof AccountBalanceActivity);
        driver.waitFor(() -> "1200.00".equals(text(R.id.tv_balance)), 5000);
        assertEquals("余额包含押金1000.00元", text(R.id.tv_deposit));
        // After the balance screen has loaded the new balance, the main screen's text shows it
        // too.
        assertEquals("1200.00元", ((TextView) main.findViewById(R.id.tv_accountbalance)).getText().toString());
    }

    @Test
    public void cmbPaysATypedAmountOnItsPageAndReturnsToTheBalance() throws Exception {
        openRecharge();
        choosePackage(1); // then an amount typed instead (the first tap on the box only focuses it)
        // The typed 50 replaces the package that was chosen above.
        driver.type(R.id.et_recharge_num, "50");
        driver.click(R.id.tv_zhydt);
        driver.click(R.id.tv_recharge_confirm);
        Activity cmb = driver.settle();
        assertTrue(cmb instanceof PayYiWangTongActivity);
        // The prepay data the app passed to the CMB screen in the intent.
        RechargePrepayYwt.ReqData req = ((RechargePrepayYwt) cmb.getIntent().getSerializableExtra("rechargePrepayYwt")).getReqData();
        // The amount is sent with two decimals.
        assertEquals("50.00", req.getAmount());

        // the bank reports the payment, then its page goes to the return URL (on a WebView thread)
        assertTrue(post(req.getPayNoticeUrl(), "orderNo", req.getOrderNo(), "amount", req.getAmount()).contains("\"code\":0"));
        assertTrue(get(req.getReturnUrl()).contains("充值50.00元已到账"));
        WebView web = cmb.findViewById(R.id.wv_ywt);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Runs the WebView client's shouldInterceptRequest on its own thread and keeps anything it
        // throws, so a failure off the main thread is seen by the assertions.
        Thread page = new Thread(() -> {
            try {
                shadowOf(web).getWebViewClient().shouldInterceptRequest(web, req.getReturnUrl());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        page.start();
        page.join();
        assertNull(failure.get());
        assertFalse(cmb.isFinishing()); // the screens change on the main thread, not the page's
        assertTrue(driver.settle() instanceof AccountBalanceActivity);
        // 100 + 50 = 150 once the balance screen reloads.
        driver.waitFor(() -> "150.00".equals(text(R.id.tv_balance)), 5000);
    }

    @Test
    public void rechargeCatchesAmountMistakesAndTheServerRefusesTooMuch() throws Exception {
        openRecharge();
        driver.click(R.id.tv_recharge_confirm);
        // Confirming with an empty amount gives the zero-amount message.
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.et_recharge_num, ".");
        driver.click(R.id.tv_recharge_confirm);
        // A lone "." is not a valid amount.
        assertEquals("请输入正确的金额，可精确到0.01元", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.et_recharge_num, "0.001"); // rounds to 0.00
        driver.click(R.id.tv_recharge_confirm);
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        // 10.005 rounds up to 10.01, as the Alipay order below shows; with no channel chosen, the
        // app asks for one.
        driver.type(R.id.et_recharge_num, "10.005");
        driver.click(R.id.tv_recharge_confirm);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());

        driver.click(R.id.tv_zfb);
        driver.click(R.id.tv_recharge_confirm);
        driver.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("10.01", field(PayTask.getLastOrderInfo(), "total_fee"));

        // The amount is not refused on the phone: the server refuses anything over 5000.
        driver.type(R.id.et_recharge_num, "6000");
        driver.click(R.id.tv_recharge_confirm);
        driver.waitFor(() -> "单笔充值金额不能超过5000元".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void weChatPaysThroughItsEntryScreenAndTheBalanceWaitsForItsNotice() throws Exception {
        openRecharge();
        driver.type(R.id.et_recharge_num, "50");
        driver.click(R.id.tv_wx);
        driver.click(R.id.tv_recharge_confirm);
        driver.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000); // cancelled in WeChat
        assertTrue(driver.current() instanceof ReChargeOnlineActivity);
        // The cancelled payment leaves the balance at 100.
        assertEquals(100.0, user.balance, 0.001);

        // Sets the error code of the next WeChat payment; 0 is success.
        WXAPIFactory.setNextPayErrCode(0);
        driver.click(R.id.tv_recharge_confirm);
        driver.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(driver.settle() instanceof AccountBalanceActivity);
        assertEquals("100.00", text(R.id.tv_balance)); // WeChat has not told the server yet

        // WeChat's server knows the order behind the prepay id: "wx", the order number, 8 more
        String prepayId = ((PayReq) WXAPIFactory.getLastReq()).prepayId;
        // For example, "wx" + "123" + "ABCDEFGH" has length 13, and substring(2, 5) gives "123".
        String orderNo = prepayId.substring(2, prepayId.length() - 8);
        // The WeChat notice goes to user_pay_notify on the stub server.
        assertTrue(post(server.getBaseUrl() + "user_pay_notify", "out_trade_no", orderNo, "total_fee", "50.00").contains("\"code\":0"));
        assertEquals(150.0, user.balance, 0.001);
    }

    /** From the main screen: log in on the user tab, the balance, then recharge; gives the main screen. */
    private Activity openRecharge() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        driver.click(R.id.tab_user);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        // The user's balance with two decimals, for example 100 → "100.00"; the main screen adds 元
        // after it.
        String balance = String.format("%.2f", user.balance);
        // The view is checked first because the user tab is still being built after login.
        driver.waitFor(() -> main.findViewById(R.id.tv_accountbalance) != null && (balance + "元").equals(text(R.id.tv_accountbalance)), 5000);
        driver.click(R.id.ll_accountbalance);
        assertTrue(driver.settle() instanceof AccountBalanceActivity);
        driver.waitFor(() -> balance.equals(text(R.id.tv_balance)), 5000);
        driver.click(R.id.tv_recharge);
        assertTrue(driver.settle() instanceof ReChargeOnlineActivity);
        GridView packages = driver.current().findViewById(R.id.gv_package);
        // The package grid shows its three packages once they have loaded.
        driver.waitFor(() -> packages.getChildCount() == 3, 5000);
        return main;
    }

    private void choosePackage(int position) {
        GridView packages = driver.current().findViewById(R.id.gv_package);
        // performItemClick calls the grid's item click listener as a tap would.
        packages.performItemClick(packages.getChildAt(position), position, packages.getItemIdAtPosition(position));
        driver.settle(300, 3000);
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    /** A field of Alipay's order text: name="value" pairs joined with &. */
    private static String field(String orderInfo, String name) {
        // Matches name="value" at the start or after an &. For example, in
        // a="1"&total_fee="200.00" it finds 200.00, and it does not match inside xtotal_fee. The
        // name goes into the pattern unquoted.
        Matcher m = Pattern.compile("(?:^|&)" + name + "=\"([^\"]*)\"").matcher(orderInfo);
        assertTrue(name + " in " + orderInfo, m.find());
        return m.group(1);
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A payment server's POST of its form fields (name, value, ...). */
    private static String post(String url, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs are read two at a time, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException. Values are URL-encoded and names are not; for example,
        // ("a","1","b","x y") gives a=1&b=x+y.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an error status, so a refused request fails the
        // test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
