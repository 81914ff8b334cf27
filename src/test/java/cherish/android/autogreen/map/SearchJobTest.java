/*
 * Drives the three searches reachable from the map against the stub server: the dot search, the
 * parking-lot search and the place search for the send-car address. Each test opens the map, taps
 * the search entry, types into the screen's field with driver.type, picks a result and checks that
 * the main screen is back with its camera centred on the result, via assertCentre, and its window
 * or panel filled. The dot test also covers searching while cars are shown, and the place test
 * checks that a city switch clears the chosen address.
 */
package cherish.android.autogreen.map;

import static cherish.android.autogreen.map.MapTabTest.map;
import static cherish.android.autogreen.map.MapTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.SearchCarActivity;
import cherish.android.autogreen.ui.SearchCarPosActivity;
import cherish.android.autogreen.ui.SearchDotActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Searching from the map: dots, parking lots and places; the chosen result pans the map. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchJobTest {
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
    public void aFoundDotIsShownOnTheMap() {
        Activity main = openMap();
        driver.click(R.id.rl_search);
        Activity search = driver.settle();
        assertTrue(search instanceof SearchDotActivity);
        // the first page is asked before an area is chosen: every dot of the city
        assertEquals(5, rows(search));

        // a search without a keyword is refused
        driver.click(R.id.tv_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        driver.type(R.id.et_address, "外滩");
        driver.click(R.id.tv_search);
        // The keyword narrows the list to one dot, whose address row 0 shows.
        assertEquals(1, rows(search));
        assertEquals("黄浦区中山东一路18号", text(driver.row(R.id.ptr_content, 0), R.id.tv_address_detail));
        driver.row(R.id.ptr_content, 0).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        // Picking the result returns to the map centred on that dot, with its window showing the
        // same address.
        assertCentre(main, 31.2400, 121.4903);
        assertEquals("黄浦区中山东一路18号", text(main.findViewById(R.id.map), R.id.tv_address));

        // showing cars, a dot found (its marker gone with the dots) only pans the map
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_car);
        driver.click(R.id.rl_search);
        driver.type(R.id.et_address, "外滩");
        driver.click(R.id.tv_search);
        driver.row(R.id.ptr_content, 0).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        assertCentre(main, 31.2400, 121.4903);
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void aFoundParkingLotShowsItsPanel() {
        Activity main = openMap();
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_carpos);
        driver.click(R.id.rl_search);
        Activity search = driver.settle();
        assertTrue(search instanceof SearchCarPosActivity);
        driver.type(R.id.et_address, "人民");
        driver.click(R.id.tv_search);
        assertEquals(1, rows(search));
        driver.row(R.id.ptr_content, 0).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        assertCentre(main, 31.2318, 121.4760);
        // The parking panel comes back filled with the chosen lot's free spaces.
        assertEquals("空闲12/", text(main, R.id.tv_parkingfree_carpos));
    }

    @Test
    public void aPlaceFoundForTheSendAddressPansTheMap() {
        Activity main = openMap();
        driver.click(R.id.hoz_menu_send_car);
        // The send-car menu's address field opens SearchCarActivity, which suggests places as the
        // user types.
        driver.click(R.id.ct_send_address);
        Activity search = driver.settle();
        assertTrue(search instanceof SearchCarActivity);
        driver.type(R.id.auto_search, "外滩");
        // No search button is pressed; settling lets the suggestions for the typed text load into
        // lv_address.
        driver.settle(300, 5000);
        ListView tips = search.findViewById(R.id.lv_address);
        assertEquals(1, tips.getCount());
        tips.performItemClick(driver.row(R.id.lv_address, 0), 0, 0);
        assertTrue(driver.settle() instanceof MainActivity);
        // Place coordinates carry six decimals, compared within the 1e-6 tolerance of
        // assertCentre.
        assertCentre(main, 31.240052, 121.490317);
        assertEquals("上海市黄浦区外滩", text(main, R.id.tv_send_address));

        // the address is dropped when the user moves to another city
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_choose);
        MapTabTest.cityRow("北京市").performClick();
        // Waits until both the city label has changed and the send address is empty; the distance
        // then shows -- with no address to measure to.
        driver.waitFor(() -> "北京市".equals(text(main, R.id.tv_choose)) && text(main, R.id.tv_send_address).isEmpty(), 10000);
        assertEquals("--", text(main, R.id.tv_send_kilometer));
    }

    private Activity openMap() {
        driver.launch();
        Activity main = driver.settle();
        AMap map = map(main);
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        return main;
    }

    /**
     * Reads the camera target of the main screen's map and compares each coordinate within 1e-6.
     */
    private static void assertCentre(Activity main, double latitude, double longitude) {
        LatLng centre = map(main).getCameraPosition().target;
        assertEquals(latitude, centre.latitude, 1e-6);
        assertEquals(longitude, centre.longitude, 1e-6);
    }

    /**
     * Settles first so the adapter holds the latest answer, then counts adapter items.
     */
    private int rows(Activity search) {
        driver.settle(300, 5000);
        return ((ListView) search.findViewById(R.id.ptr_content)).getAdapter().getCount();
    }
}
