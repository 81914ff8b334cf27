package cherish.android.autogreen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.ChangePasswordActivity;
import cherish.android.autogreen.ui.ForgetPasswordActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.RenamePasswordActivity;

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

/** Forgot password (SMS code, new password, logged in) and change password from the user centre. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PasswordJobTest {
    private static final String MOBILE = "13900139000";
    private final AppDriver driver = new AppDriver();
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        app = RuntimeEnvironment.getApplication();
        SpfUtils.saveInt(app, "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() {
        Activity main = openForgetPassword();
        String code = requestCode(MOBILE);
        driver.type(R.id.et_renameverificationcode, code);
        driver.click(R.id.btn_renameverificater);
        assertTrue(driver.settle() instanceof RenamePasswordActivity);
        driver.type(R.id.et_renamepassword, "abcd1234");
        driver.type(R.id.et_renamepasswordagain, "abcd1234");
        driver.click(R.id.btn_donerename);
        driver.waitFor(() -> driver.current() == main && SecurityHelper.isLogin(), 5000);
        driver.waitFor(() -> userCentreShown(main), 5000);
        assertTrue(server.getStore().checkPassword(server.getStore().findUserByMobile(MOBILE), "abcd1234"));
        assertEquals("abcd1234", SpfUtils.getString(app, "password"));
    }

    @Test
    public void forgotPasswordCatchesMistakesAndTheServerRefusesAnUnknownNumber() {
        openForgetPassword();
        driver.click(R.id.btn_renameverificater);
        assertEquals("请输入手机号或验证码", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.et_renamephone, "13700137000");
        driver.click(R.id.tv_getrenamecode);
        driver.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("获取验证码", text(driver.current(), R.id.tv_getrenamecode));

        driver.type(R.id.et_renamephone, MOBILE);
        driver.type(R.id.et_renameverificationcode, "123456");
        driver.click(R.id.btn_renameverificater);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // the phone holds the code, the app does not: the server refuses a wrong one with the
        // new password, which stays unset
        String code = requestCode(MOBILE);
        driver.type(R.id.et_renameverificationcode, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        driver.click(R.id.btn_renameverificater);
        assertTrue(driver.settle() instanceof RenamePasswordActivity);
        driver.type(R.id.et_renamepassword, "abcd1234");
        driver.type(R.id.et_renamepasswordagain, "abcd1234");
        driver.click(R.id.btn_donerename);
        driver.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(driver.current() instanceof RenamePasswordActivity);
        assertFalse(SecurityHelper.isLogin());
        assertFalse(server.getStore().checkPassword(server.getStore().findUserByMobile(MOBILE), "abcd1234"));
    }

    @Test
    public void changePasswordFromTheUserCentre() {
        SpfUtils.saveString(app, "loginCode", MOBILE);
        SpfUtils.saveString(app, "password", "abc123");
        driver.launch();
        Activity main = driver.settle();
        assertTrue(SecurityHelper.isLogin());
        driver.click(R.id.tab_user);
        driver.click(R.id.rl_changepassword);
        assertTrue(driver.settle() instanceof ChangePasswordActivity);

        changePassword("", "abcd1234", "abcd1234");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        changePassword("abc124", "abcd1234", "abcd1234");
        driver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);

        changePassword("abc123", "abcd1234", "abcd1234");
        driver.waitFor(() -> driver.current() == main, 5000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Store.User user = server.getStore().findUserByMobile(MOBILE);
        assertTrue(server.getStore().checkPassword(user, "abcd1234"));
        assertFalse(server.getStore().checkPassword(user, "abc123"));
        assertEquals("abcd1234", SpfUtils.getString(app, "password"));
    }

    private Activity openForgetPassword() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        driver.click(R.id.tab_user);
        driver.click(R.id.tv_forgetpassword);
        assertTrue(driver.settle() instanceof ForgetPasswordActivity);
        return main;
    }

    /** Asks for the SMS code and reads it as the phone would get it: from the server. */
    private String requestCode(String mobile) {
        driver.type(R.id.et_renamephone, mobile);
        driver.click(R.id.tv_getrenamecode);
        driver.waitFor(() -> server.getStore().findVerifyCode(mobile) != null, 5000);
        driver.settle();
        return server.getStore().findVerifyCode(mobile);
    }

    private void changePassword(String old, String password, String again) {
        driver.type(R.id.et_pre_password, old);
        driver.type(R.id.et_new_password, password);
        driver.type(R.id.et_sure_password, again);
        driver.click(R.id.btn_change_password);
    }

    /** The user centre is on the user tab with the user loaded from api_user_info. */
    private static boolean userCentreShown(Activity main) {
        String name = text(main, R.id.tv_username);
        return name != null && !name.isEmpty() && main.findViewById(R.id.btn_logout).isShown();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
