/*
 * Checks station 101's page reached from the map panel. It covers the facts shown, the parking-fee
 * page fetched through its link, and the comment list. The comment test follows the count through
 * each step: "(2)" at first, "(3)" after a comment, "(4)" after a reply. A comment the server
 * refuses leaves "(4)", and the map panel shows "(4)" after returning.
 */
package cherish.android.autogreen.charge;

import static cherish.android.autogreen.charge.FindPilesJobTest.map;
import static cherish.android.autogreen.charge.FindPilesJobTest.marker;
import static cherish.android.autogreen.charge.FindPilesJobTest.openPileMode;
import static cherish.android.autogreen.charge.FindPilesJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.PileDetailActivity;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** A charging station's page from the map's pile panel: its facts, its parking fees, its comments. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PileDetailJobTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        driver.startServer();
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void aStationsPageShowsItsFactsAndItsParkingFees() throws Exception {
        openStation(R.id.ll_detail);
        Activity station = driver.current();
        assertEquals("人民广场网点", text(station, R.id.tv_address));
        assertEquals("黄浦区人民大道200号", text(station, R.id.tv_address2));
        assertEquals("0.27km", text(station, R.id.tv_distance));
        assertEquals("空闲1/", text(station, R.id.tv_rapid_free));
        assertEquals("总数2", text(station, R.id.tv_slow_sum));
        assertEquals("1.20元/度", text(station, R.id.tv_charge));
        assertEquals("0.80元/度", text(station, R.id.tv_service));
        assertEquals("充电期间免停车费", text(station, R.id.tv_parkingfee));
        assertEquals("07:00~22:00", text(station, R.id.tv_opentime));
        assertEquals("(2)", text(station, R.id.tv_comment_num));

        driver.click(R.id.iv_parking_descp);
        Activity page = driver.settle();
        assertTrue(page instanceof DefaultWebViewActivity);
        assertEquals("停车收费说明", text(page, R.id.tv_menuname));
        try (InputStream in = new URL(page.getIntent().getStringExtra("link")).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The downloaded HTML is the assertion's message, so a failure shows what the page
            // held.
            assertTrue(html, html.contains("人民广场网点：充电期间免停车费"));
        }
    }

    @Test
    public void commentsAreReadWrittenAndRepliedTo() {
        Activity main = openStation(R.id.ll_comment);
        // One top-level row while the count reads "(2)": the count includes the row's one reply,
        // shown inside it.
        assertEquals(1, comments());
        View first = driver.row(R.id.ptr_content, 0);
        assertEquals("李四", text(first, R.id.tv_comm_name));
        assertEquals("张三", text(replies(first).getChildAt(0), R.id.tv_comm_next_name));

        // writing asks for a login first
        driver.type(R.id.et_comm, "充电很快");
        driver.click(R.id.tv_comm_send);
        // Sending while logged out opens the login screen first; logging in there returns to the
        // same station page.
        assertTrue(driver.settle() instanceof GeneralLoginActivity);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        assertTrue(driver.settle() instanceof PileDetailActivity);
        assertTrue(SecurityHelper.isLogin());

        // an empty comment is not sent
        driver.type(R.id.et_comm, "  ");
        driver.click(R.id.tv_comm_send);
        // Only spaces are refused on the phone, with an immediate toast.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        driver.type(R.id.et_comm, "充电很快");
        driver.click(R.id.tv_comm_send);
        driver.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, comments());
        // The new comment is listed first, pushing the comment by 李四 to row 1.
        assertEquals("张三", text(driver.row(R.id.ptr_content, 0), R.id.tv_comm_name));
        assertEquals("充电很快", text(driver.row(R.id.ptr_content, 0), R.id.tv_comm_content));
        assertEquals("(3)", text(driver.current(), R.id.tv_comment_num));

        // a reply to 李四
        driver.row(R.id.ptr_content, 1).findViewById(R.id.tv_comm_reply).performClick();
        assertEquals("回复：李四", ((TextView) driver.current().findViewById(R.id.et_comm)).getHint().toString());
        driver.type(R.id.et_comm, "谢谢分享");
        driver.click(R.id.tv_comm_send);
        driver.settle();
        assertEquals(2, comments());
        LinearLayout replies = replies(driver.row(R.id.ptr_content, 1));
        assertEquals(2, replies.getChildCount());
        assertEquals("谢谢分享", text(replies.getChildAt(1), R.id.tv_comm_next_content));
        assertEquals("(4)", text(driver.current(), R.id.tv_comment_num));

        // the server refuses an over-long comment
        driver.type(R.id.et_comm, "长".repeat(201));
        driver.click(R.id.tv_comm_send);
        driver.settle();
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
        assertEquals("(4)", text(driver.current(), R.id.tv_comment_num));

        // the map's panel has the new count
        driver.current().finish();
        assertTrue(driver.settle() == main);
        assertEquals("(4)", text(main.findViewById(R.id.rl_top_info), R.id.tv_comment_num));
    }

    /** Opens station 101 from its panel on the map by the given entry (detail or comments). */
    private Activity openStation(int entry) {
        Activity main = openPileMode(driver);
        map(main).clickMarker(marker(map(main), 101));
        driver.settle(300, 5000);
        driver.click(entry);
        assertTrue(driver.settle() instanceof PileDetailActivity);
        return main;
    }

    /** The rows of the comment list, once loaded and its pull-to-refresh header back (as its minimum loading time passes). */
    private int comments() {
        driver.settle(300, 5000);
        // Advancing the main looper by one second between the two settles lets the refresh
        // header's minimum time pass before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        driver.settle(300, 5000);
        return ((android.widget.ListView) driver.current().findViewById(R.id.ptr_content)).getAdapter().getCount();
    }

    /**
     * The container inside a comment row that holds that comment's replies.
     */
    private static LinearLayout replies(View row) {
        return row.findViewById(R.id.ll_replies);
    }
}
