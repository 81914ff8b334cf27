/*
 * Drives the app end to end under Robolectric against a stub server started through AppDriver, and
 * checks the screens reached from the map: a dot's detail page with its photo gallery and walking
 * route, the car list with its sort menu and the login asked for by a booking, and the parking
 * list with a lot's page. Each test starts at openMap, which launches the app and waits for
 * markers, then moves from screen to screen by clicking views and calling driver.settle, whose
 * returned activity is type-checked before its text views are read. The map, marker and text
 * helpers come from MapTabTest.
 */
package cherish.android.autogreen.map;

import static cherish.android.autogreen.map.MapTabTest.map;
import static cherish.android.autogreen.map.MapTabTest.marker;
import static cherish.android.autogreen.map.MapTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.DotEntity;
import cherish.android.autogreen.ui.CarListActivity;
import cherish.android.autogreen.ui.CarPosListActivity;
import cherish.android.autogreen.ui.DotDetailActivity;
import cherish.android.autogreen.ui.GalleryUrlActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.NavigationActivity;
import cherish.android.autogreen.ui.ParkingDetailActivity;

import com.amap.api.maps.AMap;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.util.SpfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A dot's page and its photos, the car list and the parking list with a lot's page, from the map. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DetailsAndListsTest {
    /**
     * A fresh driver per test, since JUnit builds a new instance for every test method, so no
     * screen or server state is carried from one test to the next.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        driver.startServer();
        // Written to the application's preferences before any test launches the app, so the
        // launched app already reads isFirst as 1.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        // Screens are finished first and the stub server is stopped last.
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void aDotsPageShowsItsFactsPhotosAndWayThere() {
        Activity main = openMap();
        AMap map = map(main);
        // Each on-screen marker's object is cast to DotEntity, which relies on openMap leaving the
        // map in its dots mode.
        map.clickMarker(marker(map, m -> ((DotEntity) m.getObject()).getId() == 101));
        driver.settle(300, 5000);
        // The dot's window is searched under the map view, which holds the tapped dot's window.
        main.findViewById(R.id.map).findViewById(R.id.ll_info).performClick();
        Activity detail = driver.settle();
        assertTrue(detail instanceof DotDetailActivity);
        // The same dot reads 0.27km in the map window (see MapTabTest) but 0.3km here, so this
        // page shows one decimal: 0.27 rounds to 0.3.
        assertEquals("0.3km", text(detail, R.id.tv_distance));
        assertEquals(" x 2", text(detail, R.id.tv_carnum));
        assertEquals("人民广场地下车库B2层A区", text(detail, R.id.tv_address_detail));
        assertEquals("07:00-22:00", text(detail, R.id.tv_time));
        assertEquals("10元/小时", text(detail, R.id.tv_park));
        assertEquals("021-63270001", text(detail, R.id.tv_contact));
        assertTrue(!detail.findViewById(R.id.ct_only_for_business).isShown());

        AdapterView<?> photos = detail.findViewById(R.id.fancyCoverFlow);
        // Three photos; tapping position 0 opens the gallery at 1/3, so its index is one-based
        // over the photo count.
        assertEquals(3, photos.getCount());
        photos.performItemClick(photos.getSelectedView(), 0, 0);
        Activity gallery = driver.settle();
        assertTrue(gallery instanceof GalleryUrlActivity);
        assertEquals("1/3", text(gallery, R.id.tv_gallery_index));
        // Closing the gallery and settling brings the detail page back on top, so the next click
        // finds its tv_distance.
        gallery.finish();
        driver.settle();

        driver.click(R.id.tv_distance);
        assertTrue(driver.settle() instanceof NavigationActivity);
        // The visible texts are passed as the failure message, so a missing route line prints
        // everything that was on screen.
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 269 米"));
    }

    @Test
    public void theCarListSortsAndABookingAsksForALogin() {
        openMap();
        driver.click(R.id.iv_show_list);
        Activity list = driver.settle();
        assertTrue(list instanceof CarListActivity);
        // Four cars, at first listed cheapest per minute first, so row 0 shows 0.40.
        assertEquals(4, rows(list));
        // cheapest first
        assertEquals("北汽EC180", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));
        assertEquals("0.40", text(driver.row(R.id.ptr_content, 0), R.id.tv_miniute));

        // After tv_3 the fully charged car leads; after tv_2 the nearest dot, at 0.3km, leads.
        sortBy(R.id.tv_3);
        assertEquals("荣威ei5", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));
        assertEquals("100%", text(driver.row(R.id.ptr_content, 0), R.id.tv_electricity));
        sortBy(R.id.tv_2);
        assertEquals("人民广场网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_dotname));
        assertEquals("0.3km", text(driver.row(R.id.ptr_content, 0), R.id.tv_distance));

        // booking a car needs a login
        driver.row(R.id.ptr_content, 0).findViewById(R.id.ll_top).performClick();
        // No test here logs in, so booking from row 0 lands on the login screen.
        assertTrue(driver.settle() instanceof GeneralLoginActivity);
    }

    @Test
    public void theParkingListOpensALotsPageAndTheWayThere() {
        openMap();
        // The filter is switched to parking before the list icon is tapped, so iv_show_list opens
        // the parking list rather than the car list.
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_carpos);
        driver.click(R.id.iv_show_list);
        Activity list = driver.settle();
        assertTrue(list instanceof CarPosListActivity);
        // cheapest first: the free lot, then 10 and 15 yuan an hour
        assertEquals(3, rows(list));
        assertEquals("徐家汇网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));
        assertEquals("免费停车", text(driver.row(R.id.ptr_content, 0), R.id.tv_price));
        // tv_2 brings the nearest lot, at 0.3km, ahead of the free one.
        sortBy(R.id.tv_2);
        assertEquals("人民广场网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));

        driver.row(R.id.ptr_content, 0).performClick();
        Activity lot = driver.settle();
        assertTrue(lot instanceof ParkingDetailActivity);
        assertEquals("人民广场网点", text(lot, R.id.tv_address));
        assertEquals("黄浦区人民大道200号", text(lot, R.id.tv_address2));
        assertEquals("0.3km", text(lot, R.id.tv_distance));
        assertEquals("10元/小时", text(lot, R.id.tv_parkingfee));
        assertEquals("车库入口在人民大道，限高2.1米", text(lot, R.id.tv_descp));

        driver.click(R.id.tv_distance);
        assertTrue(driver.settle() instanceof NavigationActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 269 米"));
    }

    /**
     * Launches, takes the main screen from settle and waits until the map shows at least one
     * marker, so marker lookups that follow have something to search.
     */
    private Activity openMap() {
        driver.launch();
        Activity main = driver.settle();
        AMap map = map(main);
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        return main;
    }

    /** Picks an entry of the list's sort menu. */
    private void sortBy(int entry) {
        // The sort menu is a popup window outside the activity's views, so it is reached through
        // Robolectric's latest popup; tv_rightmenu must be clicked first so that this menu is the
        // latest popup.
        driver.click(R.id.tv_rightmenu);
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(entry).performClick();
        // Lets the list reload in its new order before row 0 is read.
        driver.settle(300, 5000);
    }

    /**
     * Settles first so the adapter holds the latest load, then counts adapter items rather than
     * child views, so rows scrolled out of sight still count.
     */
    private int rows(Activity list) {
        driver.settle(300, 5000);
        return ((ListView) list.findViewById(R.id.ptr_content)).getAdapter().getCount();
    }
}
