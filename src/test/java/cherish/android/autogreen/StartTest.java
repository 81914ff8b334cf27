package cherish.android.autogreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cherish.android.autogreen.ui.GuidActivity;
import cherish.android.autogreen.ui.MainActivity;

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
import org.robolectric.shadows.ShadowProcess;

/** The start: LoadingActivity locates, loads the settings, logs in again, then guide or main. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        driver.startServer();
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        driver.launch();
        Activity guide = driver.settle();
        assertTrue(guide instanceof GuidActivity);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2);
        driver.click(R.id.tv_skip_item1);
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals(1, SpfUtils.getInt(RuntimeEnvironment.getApplication(), "isFirst"));
    }

    @Test
    public void laterRunLogsInWithTheSavedCredentials() {
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "loginCode", "13800138000");
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "password", "123456");
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        assertTrue(SecurityHelper.isLogin());
        assertEquals("sh", AppContext.getInstance().getConfig().getCity());
    }

    @Test
    public void settingsFailureFallsBackToTheCachedSettings() {
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "appConfig", "{\"city\":\"bj\"}");
        driver.stopServer();
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals("bj", AppContext.getInstance().getConfig().getCity());
    }

    @Test
    public void settingsFailureWithoutCacheClosesTheApp() {
        driver.stopServer();
        driver.launch();
        assertNull(driver.settle());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
