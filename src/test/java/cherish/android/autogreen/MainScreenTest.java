package cherish.android.autogreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.ShortRentActivity;
import cherish.android.autogreen.ui.ShuttleBusActivity;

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

/** The main screen: its three tabs and the more tab's entries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainScreenTest {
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
    public void eachTabShowsItsPageAndTheMoreEntriesOpenTheirScreens() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.vp_main_loc).isShown());

        driver.click(R.id.tab_more);
        assertFalse(main.findViewById(R.id.vp_main_loc).isShown());
        assertOpens(R.id.rl_more_shortrent, ShortRentActivity.class);
        assertOpens(R.id.rl_more_shuttle_bus, ShuttleBusActivity.class);
        // check-in needs a login first
        assertOpens(R.id.rl_more_sign, GeneralLoginActivity.class);

        driver.click(R.id.tab_user);
        assertTrue(main.findViewById(R.id.et_phonenumber).isShown());
        assertFalse(main.findViewById(R.id.rl_more_sign).isShown());
    }

    private void assertOpens(int entry, Class<? extends Activity> screen) {
        driver.click(entry);
        Activity opened = driver.settle();
        assertTrue(screen.getSimpleName() + " expected, got " + opened, screen.isInstance(opened));
        opened.finish();
        driver.settle();
    }
}
