/*
 * Drives the registration flow through the app's screens against a StubServer, and checks the
 * server's store to confirm what the screens report. The successful path opens the register screen
 * from the user tab and checks the agreement page's text. It then reads the SMS code from the
 * store and fills the info screen until the success screen appears and the user is logged in. The
 * second test covers refusals made on the phone (no number, malformed number, weak password) and
 * refusals made by the server (taken number, wrong code, unknown recommender), and checks that no
 * account was stored.
 */
package cherish.android.autogreen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.RegisterActivity;
import cherish.android.autogreen.ui.RegisterInfoActivity;
import cherish.android.autogreen.ui.RegisterSuccessActivity;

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

/** Register from the user tab: phone and SMS code, password and name, then the main screen logged in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RegisterJobTest {
    /**
     * The number registered in the first test; the second test checks that it never reaches the
     * store while registration is refused.
     */
    private static final String MOBILE = "13700137000";
    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Switched to test mode before any screen is launched, since the app is loaded lazily
        // under Robolectric.
        SoLoader.setInTestMode();
        server = driver.startServer();
        // Written before any launch; openRegister then expects the first settled screen to be
        // MainActivity.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void registerFromTheUserTabEndsOnTheMainScreenLoggedIn() throws Exception {
        openRegister();
        // The web screen does not render the page here, so the test opens the intent's "link"
        // extra itself and checks the downloaded text.
        driver.click(R.id.tv_user_rules);
        Activity web = driver.settle();
        assertTrue(web instanceof DefaultWebViewActivity);
        try (InputStream in = new URL(web.getIntent().getStringExtra("link")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
        // Closing the web screen and settling returns control to the register screen, where the
        // next clicks must land.
        web.finish();
        driver.settle();

        String code = requestCode(MOBILE);
        // The rules box is ticked after the code request and before verifying, the same order the
        // second test uses.
        driver.click(R.id.iv_registerallowrules);
        driver.type(R.id.et_registerverificationcode, code);
        driver.click(R.id.btn_btnverificater);
        assertTrue(driver.settle() instanceof RegisterInfoActivity);
        // The recommender 13800138000 is already registered (the second test is refused that
        // number as taken); the second test shows that an unregistered recommender is rejected.
        fillInfo("abcd1234", "王五", "13800138000");
        driver.waitFor(() -> driver.current() instanceof RegisterSuccessActivity, 5000);
        assertTrue(SecurityHelper.isLogin());

        driver.click(R.id.btn_jump_2_mian);
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        driver.click(R.id.tab_user);
        // The name appears only after the user tab loads from the server, so this polls for up to
        // 5000 ms instead of asserting at once.
        driver.waitFor(() -> "王五".equals(((TextView) main.findViewById(R.id.tv_username)).getText().toString()), 5000);
        // The store is checked directly so the password and recommender are known to be saved, not
        // just shown.
        Store.User user = server.getStore().findUserByMobile(MOBILE);
        assertTrue(server.getStore().checkPassword(user, "abcd1234"));
        assertEquals("13800138000", user.recommandedMobile);
    }

    @Test
    public void registerCatchesMistakesAndTheServerRefusesATakenNumber() {
        openRegister();
        driver.click(R.id.tv_getcode);
        // With the phone field empty, the check happens on the phone and the toast is already
        // there, with no wait.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // the login form would refuse this number, so register refuses it too
        driver.type(R.id.et_registerphone, "19912345678");
        driver.click(R.id.tv_getcode);
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        // Settling lets any request finish; a null code in the store proves the malformed number
        // never reached the server.
        driver.settle();
        assertNull(server.getStore().findVerifyCode("19912345678"));
        driver.type(R.id.et_registerphone, "13800138000");
        driver.click(R.id.tv_getcode);
        driver.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The button keeps its initial label, so no countdown started for the refused number.
        assertEquals("获取验证码", ((TextView) driver.current().findViewById(R.id.tv_getcode)).getText().toString());

        String code = requestCode(MOBILE);
        driver.click(R.id.iv_registerallowrules);
        // the phone holds the code, the app does not: the server refuses a wrong one at the end
        driver.type(R.id.et_registerverificationcode, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        driver.click(R.id.btn_btnverificater);
        Activity info = driver.settle();
        // The app moves on to the info screen without checking the code; the wrong code only fails
        // at the final submit.
        assertTrue(info instanceof RegisterInfoActivity);
        fillInfo("abcd1234", "王五", "");
        driver.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The refused submit left no user behind.
        assertNull(server.getStore().findUserByMobile(MOBILE));
        // Closing the info screen returns to the register screen, where the right code is entered
        // and verified again.
        info.finish();
        driver.settle();
        driver.type(R.id.et_registerverificationcode, code);
        driver.click(R.id.btn_btnverificater);

        // a recommender does not let a weak password through
        fillInfo("123456", "王五", "13800138000");
        // The weak password is refused on the phone, so the toast is checked at once, even with a
        // recommender given.
        assertEquals("密码须同时包含字母和数字", ShadowToast.getTextOfLatestToast());
        fillInfo("abcd1234", "王五", "13600136000");
        // 13600136000 has no account, so the server refuses it as recommender.
        driver.waitFor(() -> "推荐人手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the refusal the app stays on the info screen, not logged in, with nothing stored.
        assertTrue(driver.current() instanceof RegisterInfoActivity);
        assertFalse(SecurityHelper.isLogin());
        assertNull(server.getStore().findUserByMobile(MOBILE));
    }

    /**
     * Each test starts here: launch, confirm MainActivity, then the user tab's register button,
     * ending on RegisterActivity.
     */
    private void openRegister() {
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        driver.click(R.id.tab_user);
        driver.click(R.id.btn_redirectregister);
        assertTrue(driver.settle() instanceof RegisterActivity);
    }

    /** Asks for the SMS code and reads it as the phone would get it: from the server. */
    private String requestCode(String mobile) {
        driver.type(R.id.et_registerphone, mobile);
        driver.click(R.id.tv_getcode);
        // Waits up to 5000 ms for the store to hold a code, then settles so the screen has handled
        // the response before the code is read again and returned.
        driver.waitFor(() -> server.getStore().findVerifyCode(mobile) != null, 5000);
        driver.settle();
        return server.getStore().findVerifyCode(mobile);
    }

    /**
     * Types the same password into both fields, then name and recommender (an empty recommender
     * leaves the field blank), and submits. It neither settles nor waits, so each caller checks a
     * toast or screen afterwards.
     */
    private void fillInfo(String password, String name, String recommender) {
        driver.type(R.id.et_passwordforsure, password);
        driver.type(R.id.et_password_for_sure_again, password);
        driver.type(R.id.et_register_name, name);
        driver.type(R.id.et_recommer_phone, recommender);
        driver.click(R.id.btn_registe_done);
    }
}
