/*
 * Drives, under Robolectric against a stub server, the profile screen reached from the user tab.
 * It covers the text editors, their own checks, the server's refusals, and the certificate states
 * and score-deduct switch shown for two users in the store. setUp only starts the server, and each
 * test logs in through openProfile with the account it needs. edit carries one value through an
 * editor screen and back, so a test can chain several edits on one profile screen. Assertions read
 * the texts on screen, the resource id of the switch image and the store user's profile.
 */
package cherish.android.autogreen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.ModifyNickNameActivity;
import cherish.android.autogreen.ui.PerfectInformationActivity;
import cherish.android.autogreen.ui.ViewCardPhotoActivity;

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

import java.time.Duration;

/** Personal details: the profile screen from the user tab, its editors and the score-deduct switch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PersonalDetailsJobTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Assigned in setUp; its store is read to see what the server kept or refused.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    /** Starts the app with saved credentials, as a returning user, and opens the profile screen. */
    private Activity openProfile(String mobile, String password) {
        // Saved before launch, so the app starts as that user; the assertion message names the
        // activity reached if it is not MainActivity.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "loginCode", mobile);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "password", password);
        driver.launch();
        Activity main = driver.settle();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        driver.click(R.id.tab_user);
        driver.click(R.id.rl_completefiles);
        Activity profile = driver.settle();
        assertTrue(profile instanceof PerfectInformationActivity);
        return profile;
    }

    /** Opens an editor from its row, types the value and saves it; returns the profile screen. */
    private Activity edit(int row, int field, int save, String value) {
        // The profile screen is captured before the row is clicked, because the click makes the
        // editor current.
        Activity profile = driver.current();
        driver.click(row);
        Activity editor = driver.current();
        idle(); // the user takes a moment to type
        driver.type(field, value);
        driver.click(save);
        // The callers use the value resultOf returns for the editor and the profile screen as the
        // profile screen.
        return driver.resultOf(editor, profile);
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running whatever was posted for that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    @Test
    public void eachEditorSavesItsFieldAndTheUserTabShowsTheNewNickname() {
        openProfile("13800138000", "123456");
        // The user name field shows the login mobile.
        assertEquals("13800138000", text(R.id.tv_user_name));

        edit(R.id.tv_nickname, R.id.et_modify_nickname, R.id.btn_modify_nickname, "小张");
        edit(R.id.et_mail, R.id.et_modify_mail, R.id.btn_modify_mail, "zhangsan@example.com");
        edit(R.id.et_qq, R.id.et_modify_qq, R.id.btn_modify_qq, "123456789");
        edit(R.id.et_address, R.id.et_modify_address, R.id.btn_modify_address, "上海市黄浦区人民大道1号");
        edit(R.id.et_emergency_contact_number, R.id.et_modify_emergency_contact, R.id.btn_modify_emergency_contact, "13700137001");
        Activity profile = edit(R.id.et_id_number, R.id.et_modify_id_number, R.id.btn_modify_id_number, "11010519491231002X");
        assertEquals("小张", text(R.id.tv_nickname));
        assertEquals("11010519491231002X", text(R.id.et_id_number));

        // the user tab has the new nickname; the profile opened again shows what the server kept
        profile.finish();
        // After the profile screen finishes, the user tab is current again and already shows the
        // new nickname.
        assertEquals("小张", text(R.id.tv_username));
        driver.click(R.id.rl_completefiles);
        // These values come from the profile screen opened anew, not from the screen that did the
        // editing.
        assertEquals("zhangsan@example.com", text(R.id.et_mail));
        assertEquals("123456789", text(R.id.et_qq));
        assertEquals("上海市黄浦区人民大道1号", text(R.id.et_address));
        assertEquals("13700137001", text(R.id.et_emergency_contact_number));
        assertEquals("11010519491231002X", text(R.id.et_id_number));
    }

    @Test
    public void mistakesAndRefusalsLeaveTheProfileAsItWas() {
        Activity profile = openProfile("13800138000", "123456");
        driver.click(R.id.tv_nickname);
        // An empty nickname is refused by the editor itself with a toast, so the editor stays open
        // and is finished by hand.
        driver.type(R.id.et_modify_nickname, "");
        driver.click(R.id.btn_modify_nickname);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        driver.current().finish();
        driver.settle();

        // the ID editor checks nothing itself: the server refuses an empty number
        driver.click(R.id.et_id_number);
        idle();
        driver.type(R.id.et_modify_id_number, "");
        driver.click(R.id.btn_modify_id_number);
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        // After the refusal the store holds no ID number at all.
        assertNull(server.getStore().findUserByMobile("13800138000").profile.get("idCardNo"));
        driver.current().finish();
        driver.settle();

        // 张三 has no approved ID card: the server refuses the score deduction and the switch is
        // off again, the page still working
        ImageView deduct = profile.findViewById(R.id.iv_gredit_automatic_deduction);
        driver.click(R.id.iv_gredit_automatic_deduction);
        assertEquals("开通信用分自动扣款须先通过身份证认证", ShadowToast.getTextOfLatestToast());
        // The switch state is read from the resource id of the drawable: it must be back to
        // shortrent_off.
        assertEquals(R.drawable.shortrent_off, shadowOf(deduct.getDrawable()).getCreatedFromResId());
        // The page still opens its editors after the refusal.
        driver.click(R.id.tv_nickname);
        assertTrue(driver.current() instanceof ModifyNickNameActivity);
    }

    @Test
    public void reviewedCertificatesShowTheirStatesAndTheScoreDeductSwitchIsSaved() {
        // 李四's ID card is approved, his driving licence failed review, the deduction is on
        Activity profile = openProfile("13900139000", "abc123");
        assertEquals("审核通过", text(R.id.tv_id_card_state_again));
        // The state text is compared trimmed.
        assertEquals("审核失败", text(R.id.tv_drivers_licence_state).trim());
        ImageView deduct = profile.findViewById(R.id.iv_gredit_automatic_deduction);
        assertEquals(R.drawable.shortrent_on, shadowOf(deduct.getDrawable()).getCreatedFromResId());
        driver.click(R.id.iv_gredit_automatic_deduction);
        // Tapping turns the switch off on screen, and the store then keeps scoreDeduct as 0.
        assertEquals(R.drawable.shortrent_off, shadowOf(deduct.getDrawable()).getCreatedFromResId());
        assertEquals(0, server.getStore().findUserByMobile("13900139000").profile.getIntValue("scoreDeduct"));

        // an approved card is only viewed: there is nothing to upload again
        driver.click(R.id.iv_id_licence);
        assertTrue(driver.current() instanceof ViewCardPhotoActivity);
        assertEquals("审核通过", text(R.id.tv_state_descp));
        // For an approved card the viewer does not show its submit button.
        assertFalse(driver.current().findViewById(R.id.tv_submit).isShown());
    }
}
