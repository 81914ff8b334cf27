/*
 * Tests the user centre of the user tab after logging in as 13800138000 against a StubServer. Each
 * test launches, logs in through logIn, and opens entries with assertOpens or page; each entry's
 * screen is closed and must give back the main screen. Pages are checked by fetching the WebView's
 * last loaded URL with get, so the HTML comes from the server and not from a rendered page. The
 * update test stops the stub server, answers on its port with an HttpServer that returns 404, then
 * leaves the port unanswered, and finally starts the stub server again before the download that
 * succeeds.
 */
package cherish.android.autogreen.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.AboutUsActivity;
import cherish.android.autogreen.ui.AccountBalanceActivity;
import cherish.android.autogreen.ui.ActCenter;
import cherish.android.autogreen.ui.ApplyInvoiceActivity;
import cherish.android.autogreen.ui.AttendanceActivity;
import cherish.android.autogreen.ui.AutoupdateDialogActivity;
import cherish.android.autogreen.ui.ChangePasswordActivity;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.InviteFriendsActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.OrderCenterActivity;
import cherish.android.autogreen.ui.PeccancyRecordActivity;
import cherish.android.autogreen.ui.PerfectInformationActivity;

import com.alibaba.fastjson.JSON;
import com.facebook.soloader.SoLoader;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordavia.android2.base.DataManager;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The user tab's centre and its entries: pages, invites, check-in, about and the update, activities. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UserCentreJobTest {
    private final AppDriver driver = new AppDriver();
    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        app = RuntimeEnvironment.getApplication();
        // Stores isFirst as 1 before any launch.
        SpfUtils.saveInt(app, "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void theUserCentreShowsTheUserAndOpensEachEntry() throws Exception {
        Activity main = logIn();
        assertEquals("张三", text(R.id.tv_username));
        assertEquals("普卡会员", text(R.id.tv_vipcategory));
        assertEquals("100.00元", text(R.id.tv_accountbalance));
        assertEquals("350分", text(R.id.tv_personalintegration));
        // The expected count is taken from the server's three order lists, not fixed in the test.
        assertEquals(ordersInTheOrderCentre() + "单", text(R.id.tv_ordernumber));
        assertEquals("(2)", text(R.id.tv_couponnumber)); // one of the three is used

        assertOpens(R.id.rl_ordercenter, OrderCenterActivity.class);
        assertOpens(R.id.ll_ordernumber, OrderCenterActivity.class);
        assertOpens(R.id.rl_completefiles, PerfectInformationActivity.class);
        assertOpens(R.id.rl_changepassword, ChangePasswordActivity.class);
        assertOpens(R.id.rl_invoice, ApplyInvoiceActivity.class);
        assertOpens(R.id.ll_accountbalance, AccountBalanceActivity.class);
        driver.click(R.id.rl_activity_center);
        assertTrue(driver.settle() instanceof ActCenter);
        // With no activities on the server, the activity centre shows its empty text.
        assertTrue(driver.texts().contains("暂无活动"));
        driver.current().finish();
        assertTrue(driver.settle() == main);
    }

    @Test
    public void theWebPagesShowTheUsersOwnDataAndAskAStaleLoginToLogIn() throws Exception {
        logIn();
        assertEquals("优惠券", page(R.id.rl_coupon, DefaultWebViewActivity.class, "班车5元优惠券"));
        assertEquals("我的积分", page(R.id.ll_personalintegration, DefaultWebViewActivity.class, "当前积分：<b>350</b>"));
        assertEquals("充值记录", page(R.id.rl_chargerecord, DefaultWebViewActivity.class, "暂无充值记录"));
        assertEquals("会员提现", page(R.id.rl_member_out, DefaultWebViewActivity.class, "可提现金额：<b>0.00</b>"));
        assertEquals("违章记录", page(R.id.rl_peccancyrecord, PeccancyRecordActivity.class, "延安高架路茂名南路下匝道"));

        // a page opened with a token the server no longer knows
        driver.click(R.id.rl_member_out);
        String url = loadedUrl(driver.settle());
        // Ends the session behind the token the app holds, so the URL already loaded now carries a
        // token the server does not know.
        server.getStore().closeSession(DataManager.getInstance().getSecurityEntity().getToken());
        // The same URL now asks the user to log in.
        assertTrue(get(url).contains("请先登录"));
    }

    @Test
    public void aLockedAccountCannotWithdraw() throws Exception {
        // Status 3 locks the account; the withdraw entry only shows a toast and no screen opens.
        server.getStore().findUserByMobile("13800138000").status = 3;
        Activity main = logIn();
        driver.click(R.id.rl_member_out);
        assertEquals("您的账户已锁定，请联系客服。", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.settle() == main);
    }

    @Test
    public void inviteFriendsListsTheUsersTheyRecommendedAndSharesTheCode() throws Exception {
        // Only 王五 names 13800138000 as referee, so the invite list must hold one row.
        server.getStore().addUser("13700137000", "abc123", "王五", "13800138000");
        server.getStore().addUser("13600136000", "abc123", "赵六", null);
        logIn();
        driver.click(R.id.img_user_bg);
        Activity invite = driver.settle();
        assertTrue(invite instanceof InviteFriendsActivity);
        RecyclerView list = invite.findViewById(R.id.rv_list);
        driver.waitFor(() -> list.getChildCount() == 1, 5000);
        // The name and the number are masked on the row.
        assertEquals("好友王*（137****7000）已注册", ((TextView) list.getChildAt(0).findViewById(R.id.txt_tips)).getText().toString());

        // the share needs the code from the server, then goes to WeChat
        driver.click(R.id.txt_wx_share);
        // Waits for a WeChat share request whose page URL carries the user's referee code and a
        // sequence.
        driver.waitFor(() -> WXAPIFactory.getLastReq() instanceof SendMessageToWX.Req && ((WXWebpageObject) ((SendMessageToWX.Req)
                WXAPIFactory.getLastReq()).message.mediaObject).webpageUrl.contains("?referee=13800138000&sequence="), 5000);
        assertTrue(driver.settle() == invite);
    }

    @Test
    public void checkingInOnceADayAddsThePointsShown() throws Exception {
        Activity main = logIn();
        driver.click(R.id.tab_more);
        driver.click(R.id.rl_more_sign);
        Activity attendance = driver.settle();
        assertTrue(attendance instanceof AttendanceActivity);
        assertEquals("奖励5积分", text(R.id.tv_attendance_success));
        // Checking in adds 5 points: 350 + 5 = 355.
        assertEquals(355, server.getStore().findUserByMobile("13800138000").score);
        attendance.finish();
        assertTrue(driver.settle() == main);

        driver.click(R.id.rl_more_sign);
        // A second check-in on the same day is refused with a toast, and the score stays the same.
        driver.waitFor(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(driver.settle() == main);
        assertEquals(355, server.getStore().findUserByMobile("13800138000").score);
        driver.click(R.id.tab_user);
        // The user tab reloads and shows the new score.
        driver.waitFor(() -> "355分".equals(text(R.id.tv_personalintegration)), 5000);
    }

    @Test
    public void anOlderAppIsOfferedTheUpdateAtStartAndDownloadsItFromAbout() throws Exception {
        // Version 0.9 is older than the 1.0 the server offers, so the update offer opens at start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        driver.launch();
        Activity offer = driver.settle();
        assertTrue(offer instanceof AutoupdateDialogActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("最新版本：1.0", "更新内容：首个版本")));
        // Declining the update leaves the main screen in front.
        driver.click(R.id.layout_dialog_no);
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);

        logIn(main);
        driver.click(R.id.rl_aboutus);
        assertTrue(driver.settle() instanceof AboutUsActivity);
        assertEquals("当前版本号0.9", text(R.id.tv_app_version));
        driver.click(R.id.tv_app_version);
        Activity dialog = driver.settle();
        assertTrue(dialog instanceof AutoupdateDialogActivity);

        new File(AppConfig.PATH_CACHE_DEFAULT).mkdirs(); // made by the app at its start on the phone
        // the update server answers an error, then can't be reached: nothing is installed and the
        // button offers the download again
        int port = server.getPort();
        driver.stopServer();
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        broken.createContext("/", exchange -> {
            // A 404 with length -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        broken.start();
        downloadFails(dialog);
        // Once stopped, nothing answers on the port, so the second attempt cannot connect.
        broken.stop(0);
        downloadFails(dialog);
        server = driver.startServer();
        dialog.findViewById(R.id.layout_dialog_yes).performClick();
        assertEquals("正在下载", ((TextView) dialog.findViewById(R.id.text_btn1)).getText().toString());
        // Polls for up to 10 seconds, running the main looper each time, so that progress posted
        // from the download reaches the dialog.
        long end = System.currentTimeMillis() + 10000;
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Runs any last posts before the dialog's state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isFinishing());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.dialog_progress_text)).getText().toString());
        // The download ends by starting an ACTION_VIEW intent for the APK file.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // Asks the server for the version's file URL and compares that file with the downloaded
        // APK byte for byte.
        String fileUrl = JSON.parseObject(post(server.getBaseUrl() + "version", "type=1")).getJSONObject("data").getString("fileUrl");
        assertTrue(Arrays.equals(getBytes(fileUrl), Files.readAllBytes(apk.toPath())));
    }

    private void downloadFails(Activity dialog) {
        // The button reads "正在下载" while the download runs; after the failure it goes back to
        // "立即更新" and the dialog stays open.
        dialog.findViewById(R.id.layout_dialog_yes).performClick();
        assertEquals("正在下载", ((TextView) dialog.findViewById(R.id.text_btn1)).getText().toString());
        driver.waitFor(() -> "立即更新".equals(((TextView) dialog.findViewById(R.id.text_btn1)).getText().toString()), 10000);
        assertFalse(dialog.isFinishing());
    }

    private Activity logIn() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        return logIn(main);
    }

    /** Logs in on the user tab, which then shows the user centre. */
    private Activity logIn(Activity main) {
        driver.click(R.id.tab_user);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        // Waits until the logout button exists and the username is filled in, which shows that the
        // user centre has loaded.
        driver.waitFor(() -> main.findViewById(R.id.btn_logout) != null && !text(R.id.tv_username).isEmpty(), 5000);
        return main;
    }

    private void assertOpens(int entry, Class<? extends Activity> screen) {
        Activity main = driver.current();
        driver.click(entry);
        Activity opened = driver.settle();
        // On failure, the message names the expected screen and the entry's resource name.
        assertTrue(screen.getSimpleName() + " from " + app.getResources().getResourceEntryName(entry), screen.isInstance(opened));
        opened.finish();
        driver.settle();
        assertTrue(driver.current() == main);
    }

    /** Opens the page of an entry and gives its title, checking the page the server answers. */
    private String page(int entry, Class<? extends Activity> screen, String content) throws IOException {
        Activity main = driver.current();
        driver.click(entry);
        Activity page = driver.settle();
        // The page must be the expected kind of screen before its URL is fetched and the content
        // searched.
        assertTrue(screen.isInstance(page));
        String html = get(loadedUrl(page));
        assertTrue(html, html.contains(content));
        // The title is read before finishing, while the page is still in front.
        String title = text(R.id.tv_menuname);
        page.finish();
        driver.settle();
        assertTrue(driver.current() == main);
        return title;
    }

    /** What the order centre's lists hold for the logged-in user. */
    private int ordersInTheOrderCentre() throws IOException {
        String token = DataManager.getInstance().getSecurityEntity().getToken();
        int count = 0;
        // The three order lists are asked for with the same token and a range from 0 of length
        // 100.
        for (String list : new String[] {"timeshare_order", "shortrent_order", "transport_order"}) {
            String answer = post(server.getBaseUrl() + list, "token=" + token + "&from=0&length=100");
            // A list the server answers with 404 counts as empty.
            if (answer != null) {
                count += JSON.parseObject(answer).getJSONArray("data").size();
            }
        }
        return count;
    }

    private String text(int id) {
        TextView view = driver.current().findViewById(id);
        // Fails with a clear assertion when the current screen has no such view.
        assertNotNull(view);
        return view.getText().toString();
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String get(String url) throws IOException {
        return new String(getBytes(url), StandardCharsets.UTF_8);
    }

    private static byte[] getBytes(String url) throws IOException {
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The answer of a POST, null when the server has no such key. */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The status is checked before getInputStream, which would throw on a 404.
        if (c.getResponseCode() == 404) {
            return null;
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
