package cherish.android.autogreen;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cherish.android.autogreen.ui.GuidActivity;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

/**
 * The README's start: runs the stand-in server, launches the app from its launcher intent, lets it
 * settle (paging through the guide on a first run), then prints the screen reached and its text and writes target/start.png.
 * Run with: mvn test -Dtest=StartHarness
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHarness {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        driver.startServer();
    }

    @After
    public void tearDown() {
        driver.stopServer();
    }

    @Test
    public void start() throws Exception {
        driver.launch();
        Activity screen = driver.settle(3000, 30000);
        if (screen instanceof GuidActivity) {
            // First run: page through the guide and tap its last button, as a user does.
            System.out.println("==== first run: the guide, then " + screen.getString(R.string.guide_start));
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
            driver.click(R.id.tv_skip_item1);
            screen = driver.settle(3000, 30000);
        }
        System.out.println("==== screen reached: " + (screen == null ? "(app closed)" : screen.getClass().getName()));
        if (screen != null) {
            System.out.println("==== text on it: " + driver.texts());
            File png = new File("target/start.png");
            driver.screenshot(png);
            System.out.println("==== picture: " + png.getAbsolutePath());
        }
    }
}
