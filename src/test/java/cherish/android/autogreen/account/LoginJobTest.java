package cherish.android.autogreen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.LoginTimeoutDialog;
import cherish.android.autogreen.ui.MainActivity;

import com.facebook.soloader.SoLoader;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in from the user tab, log out from the user centre, and a login that timed out on the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginJobTest {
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
    public void logInFromTheUserTabThenLogOut() {
        Activity main = openUserTab();
        logIn("13800138000", "123456");
        driver.waitFor(() -> userCentreShown(main), 5000);
        assertEquals("13800138000", SpfUtils.getString(app, "loginCode"));
        assertEquals("123456", SpfUtils.getString(app, "password"));
        String token = DataManager.getInstance().getSecurityEntity().getToken();

        driver.click(R.id.btn_logout);
        driver.waitFor(() -> server.getStore().findSession(token) == null, 5000);
        assertFalse(SecurityHelper.isLogin());
        assertTrue(main.findViewById(R.id.et_phonenumber).isShown());
        assertNull(SpfUtils.getString(app, "password"));
    }

    @Test
    public void loginCatchesEmptyFieldsAndTheServerRefusesAWrongPassword() {
        openUserTab();
        driver.click(R.id.btn_login);
        assertEquals("手机号或密码不能为空", ShadowToast.getTextOfLatestToast());

        logIn("13800138000", "654321");
        driver.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(SecurityHelper.isLogin());
        assertNull(SpfUtils.getString(app, "loginCode"));
    }

    @Test
    public void aLoginTimedOutOnTheServerAsksToLogInAgain() {
        Activity main = openUserTab();
        logIn("13800138000", "123456");
        driver.waitFor(() -> userCentreShown(main), 5000);
        server.getStore().closeSession(DataManager.getInstance().getSecurityEntity().getToken());

        // choosing the user tab again reloads the user with the dropped token
        driver.click(R.id.tab_location);
        driver.click(R.id.tab_user);
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginTimeoutDialog, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(SecurityHelper.isLogin());
        assertTrue(main.findViewById(R.id.et_phonenumber).isShown());

        dialog.findViewById(R.id.tv_dialog_base_cancel).performClick();
        assertTrue(driver.settle() instanceof GeneralLoginActivity);
        logIn("13800138000", "123456");
        driver.waitFor(() -> driver.current() == main && userCentreShown(main), 5000);
    }

    private Activity openUserTab() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        driver.click(R.id.tab_user);
        return main;
    }

    private void logIn(String mobile, String password) {
        driver.type(R.id.et_phonenumber, mobile);
        driver.type(R.id.et_password, password);
        driver.click(R.id.btn_login);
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
