/*
 * Feeds push-service custom messages into the app as broadcasts and checks what follows: rows
 * stored through MessageDao, notifications read from Robolectric's NotificationManager shadow, and
 * the message centre's two tabs, user messages in NormalMsgFragment and system notices in
 * SystemNoticeFragment. Most tests log in through SecurityHelper, push JSON with push, wait on
 * notification or table counts, then open the centre either by sending a notification's
 * PendingIntent or by starting it directly. The row helpers read the laid-out child views of the
 * current MsgCenterActivity's fragments, and tearDown empties the message table because the
 * database helper outlives each test's application.
 */
package cherish.android.autogreen.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.db.MessageDao;
import cherish.android.autogreen.jpush.MessageHelper;
import cherish.android.autogreen.security.model.LoginModel;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.MsgCenterActivity;
import cherish.android.autogreen.ui.fragment.BaseMsgFragment;
import cherish.android.autogreen.ui.fragment.NormalMsgFragment;
import cherish.android.autogreen.ui.fragment.SystemNoticeFragment;

import cn.jpush.android.api.JPushInterface;

import com.facebook.soloader.SoLoader;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Pushed messages: received and stored, read in the message centre (from a notification or the user centre), deleted from its lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageJobTest {
    private final AppDriver driver = new AppDriver();
    private Application app;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        driver.startServer();
        app = RuntimeEnvironment.getApplication();
        SpfUtils.saveInt(app, "isFirst", 1);
    }

    @After
    public void tearDown() throws Exception {
        // the app keeps one database helper for the process, which outlives this test's application
        dao().getDbDao().deleteBuilder().delete();
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void aPushedMessageIsNotifiedAndReadInTheMessageCentre() throws Exception {
        login();
        push("{\"type\":1,\"title\":\"充电完成\",\"content\":\"您的车辆已充满电\"}");
        // A type 1 message to a logged-in user raises exactly one notification.
        driver.waitFor(() -> notifications().size() == 1, 5000);

        // the notification opens the message centre on the user's messages
        notifications().get(0).contentIntent.send();
        Activity centre = driver.settle();
        assertTrue(centre instanceof MsgCenterActivity);
        View row = row(NormalMsgFragment.class, "充电完成");
        assertEquals("您的车辆已充满电", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_unread).isShown());
        // Counts the unread messages that are not of type 7, the type the system-notice pushes
        // here use: one before the row is tapped, none after.
        assertEquals(1, dao().countUnreadByUserAndNotType(1, 7));

        row.performClick();
        driver.settle(300, 3000);
        assertFalse(row.findViewById(R.id.iv_unread).isShown());
        assertEquals(0, dao().countUnreadByUserAndNotType(1, 7));

        // a system notice arriving while the centre is open shows in its own tab, with no notification
        push("{\"type\":7,\"title\":\"系统维护\",\"content\":\"今晚停机维护\"}");
        driver.waitFor(() -> titles(SystemNoticeFragment.class).contains("系统维护"), 5000);
        driver.click(R.id.tv_system_notice);
        assertTrue(row(SystemNoticeFragment.class, "系统维护").isShown());
        assertEquals(1, notifications().size());
        assertEquals(List.of("充电完成"), titles(NormalMsgFragment.class));
    }

    @Test
    public void theUserCentreOpensTheMessageCentreOnASystemNotice() throws Exception {
        login();
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        driver.click(R.id.tab_user);
        // The user tab's view is built after the click, so the test waits until the message icon
        // exists.
        driver.waitFor(() -> main.findViewById(R.id.iv_msg_center) != null, 5000);
        push("{\"type\":7,\"title\":\"系统维护\",\"content\":\"今晚停机维护\"}");
        // A system notice raises no notification even when the centre is not open.
        assertTrue(notifications().isEmpty());

        driver.click(R.id.iv_msg_center);
        assertTrue(driver.settle() instanceof MsgCenterActivity);
        driver.click(R.id.tv_system_notice);
        assertTrue(row(SystemNoticeFragment.class, "系统维护").isShown());
    }

    @Test
    public void aLongPressDeletesTheMessage() throws Exception {
        login();
        push("{\"type\":1,\"title\":\"订单已完成\",\"content\":\"订单已结束\"}");
        push("{\"type\":2,\"title\":\"优惠券到账\",\"content\":\"获得一张优惠券\"}");
        driver.waitFor(() -> notifications().size() == 2, 5000);
        // Index 1 is the second push's notification; the message it names is read first, so after
        // the deletion the test can check that it is still read.
        notifications().get(1).contentIntent.send();
        driver.settle();
        View kept = row(NormalMsgFragment.class, "优惠券到账");
        kept.performClick();

        row(NormalMsgFragment.class, "订单已完成").performLongClick();
        // The long press opens an AlertDialog whose first item deletes the row, leaving one row on
        // screen and one in the table.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(0);
        driver.settle(300, 3000);

        assertEquals(List.of("优惠券到账"), titles(NormalMsgFragment.class));
        assertFalse(row(NormalMsgFragment.class, "优惠券到账").findViewById(R.id.iv_unread).isShown());
        assertEquals(1L, dao().getDbDao().countOf());
    }

    @Test
    public void deletingFromAFullPageStillLoadsTheRest() throws Exception {
        login();
        Set<String> all = new HashSet<>();
        // Twenty-one messages; after one is deleted, twenty remain for the paging check below.
        for (int i = 1; i <= 21; i++) {
            push("{\"type\":1,\"title\":\"消息" + i + "\",\"content\":\"第" + i + "条\"}");
            all.add("消息" + i);
        }
        driver.waitFor(() -> notifications().size() == 21, 10000);
        notifications().get(20).contentIntent.send();
        driver.settle();
        ListView list = fragment(NormalMsgFragment.class).getView().findViewById(R.id.ptr_content);
        assertEquals(21, list.getAdapter().getCount());

        View first = rows(NormalMsgFragment.class).get(0);
        // The deleted row's title is dropped from the expected set so the set then matches the
        // survivors.
        all.remove(((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performLongClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        driver.settle(300, 3000);

        // scrolling to the end loads the next page from the 20 rows left
        list.setSelection(list.getAdapter().getCount() - 1);
        driver.settle(300, 3000);
        List<String> titles = new ArrayList<>();
        int loadingRows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item wraps its data in a WrapDataEntity; one with null data is the
            // loading row, counted apart from the messages.
            MessageBean bean = (MessageBean) ((WrapDataEntity) list.getAdapter().getItem(i)).getData();
            if (bean == null) {
                loadingRows++;
            } else {
                titles.add(bean.getTitle());
            }
        }
        // Set equality with a size of 20 shows that every survivor is listed once, with no
        // duplicate and none missing.
        assertEquals(all, new HashSet<>(titles));
        assertEquals(20, titles.size());
        assertEquals(1, loadingRows);
    }

    @Test
    public void loggedOutOnlyNoticesAreKeptAndTheCentreAsksToLogIn() throws Exception {
        // Logged out: a malformed message, a type 1 message that is not stored, and a type 7
        // notice that is; after the count reaches one, settling and checking again shows nothing
        // else arrives, and none of the three raises a notification.
        push("{\"type\":1,");
        push("{\"type\":1,\"title\":\"给未登录者\",\"content\":\"不保存\"}");
        push("{\"type\":7,\"title\":\"春节放假通知\",\"content\":\"放假安排\"}");
        driver.waitFor(() -> dao().getDbDao().countOf() == 1, 5000);
        driver.settle();
        assertEquals(1L, dao().getDbDao().countOf());
        assertTrue(notifications().isEmpty());

        // with no notification, the centre is opened with the intent the notifications carry
        ViewPager pager = driver.start(new Intent(app, MsgCenterActivity.class)).findViewById(R.id.viewPager);
        driver.settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(row(SystemNoticeFragment.class, "春节放假通知").isShown());
        driver.click(R.id.tv_normal_msg);
        assertEquals(0, pager.getCurrentItem());
        // The user tab shows a login link because nobody is logged in.
        TextView gotoLogin = fragment(NormalMsgFragment.class).getView().findViewById(R.id.tv_gotologin);
        assertTrue(gotoLogin.isShown());

        gotoLogin.performClick();
        assertTrue(driver.settle() instanceof GeneralLoginActivity);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "654321");
        driver.click(R.id.btn_login);
        driver.settle();
        // A wrong password keeps the login screen and shows the server's error toast; the right
        // one returns to the centre.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        assertTrue(driver.settle() instanceof MsgCenterActivity);
        assertFalse(gotoLogin.isShown());
        // The logged-out type 1 message was never stored, so the user tab now shows its empty
        // view.
        assertTrue(fragment(NormalMsgFragment.class).getView().findViewById(R.id.tv_nodata).isShown());
    }

    /**
     * Logs in through the app's own security layer; a failure throws from inside the callback, and
     * the wait ends once SecurityHelper reports a login.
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
        driver.waitFor(SecurityHelper::isLogin, 5000);
    }

    /** Hands the app a custom message as the push service does. */
    private void push(String json) {
        // The category and package are the app's own, so the broadcast reaches only the app's
        // receiver, and settling afterwards lets the app store and show the message before the
        // caller checks.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, json);
        app.sendBroadcast(intent);
        driver.settle(100, 1000);
    }

    private List<Notification> notifications() {
        // All notifications the app has posted, as recorded by Robolectric's shadow.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The DAO comes from MessageHelper's static database helper, the one tearDown empties.
     */
    private static MessageDao dao() {
        return MessageHelper.getDbHelper().getMessageDao();
    }

    /**
     * Casts the driver's current screen to MsgCenterActivity, so it works only while the centre is
     * on top, and fails with the class name when the fragment is absent.
     */
    private BaseMsgFragment fragment(Class<? extends BaseMsgFragment> cls) {
        for (Fragment f : ((MsgCenterActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (BaseMsgFragment) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Collects the ListView's child views, so only rows laid out on screen are returned, not every
     * adapter item.
     */
    private List<View> rows(Class<? extends BaseMsgFragment> cls) {
        ListView list = fragment(cls).getView().findViewById(R.id.ptr_content);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> titles(Class<? extends BaseMsgFragment> cls) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(cls)) {
            titles.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the first row whose title matches; otherwise the AssertionError lists the titles
     * that are on screen.
     */
    private View row(Class<? extends BaseMsgFragment> cls, String title) {
        for (View row : rows(cls)) {
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(cls));
    }
}
