/*
 * Drives the map's pile mode against the stub server's station data: the search screen with its
 * keyword, area and brand filters, the condition chooser that feeds the pile list, and a station's
 * panel on the map. Its static helpers (openPileMode, map, marker, text) are imported by
 * ChargeJobTest and PileDetailJobTest, so changing them changes those tests too.
 */
package cherish.android.autogreen.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.PileConditionChooseNewActivity;
import cherish.android.autogreen.ui.PileDetailActivity;
import cherish.android.autogreen.ui.PileListActivity;
import cherish.android.autogreen.ui.SearchPileActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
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
import org.robolectric.shadows.ShadowToast;

/** Finding a charging station from the map's pile mode: its search, its filtered list, its panel. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FindPilesJobTest {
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
    public void aStationIsSearchedByAreaAndBrandAndShownOnTheMap() {
        Activity main = openPileMode(driver);
        driver.click(R.id.rl_search);
        Activity search = driver.settle();
        assertTrue(search instanceof SearchPileActivity);
        // first page: the first area (黄浦区) and brand (北汽新能源) of the settings
        assertEquals(1, rows(search));
        assertEquals("人民广场网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_address));

        // a search without a keyword is refused
        driver.click(R.id.tv_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        driver.type(R.id.et_address, "充电站");
        driver.click(R.id.tv_search);
        // Keyword, area and brand all filter together: "充电站" matches nothing under the default
        // area and nothing after the area changes, and only a match once the brand changes as
        // well.
        assertEquals(0, rows(search));
        pick(R.id.ll_area, 1); // 浦东新区
        assertEquals(0, rows(search));
        pick(R.id.ll_brand, 1); // 荣威
        assertEquals(1, rows(search));
        assertEquals("世纪公园充电站", text(driver.row(R.id.ptr_content, 0), R.id.tv_address));

        // Picking a result returns to MainActivity, centred on the station to within 1e-6 degrees,
        // with its panel filled.
        driver.row(R.id.ptr_content, 0).performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        LatLng centre = map(main).getCameraPosition().target;
        assertEquals(31.2165, centre.latitude, 1e-6);
        assertEquals(121.5520, centre.longitude, 1e-6);
        View panel = main.findViewById(R.id.rl_top_info);
        assertEquals("世纪公园充电站", text(panel, R.id.tv_address));
        assertEquals("空闲1/", text(panel, R.id.tv_rapid_free));
        assertEquals("总数3", text(panel, R.id.tv_rapid_sum));
        assertEquals("(1)", text(panel, R.id.tv_comment_num));
    }

    @Test
    public void theListIsFilteredByTheChooserAndOpensAStation() {
        openPileMode(driver);
        driver.click(R.id.iv_show_list);
        // The chooser is already current after the click, without settling.
        assertTrue(driver.current() instanceof PileConditionChooseNewActivity);

        // quick piles within 3 km, nearest first
        driver.click(R.id.btn_type1);
        driver.click(R.id.btn_distance2);
        driver.click(R.id.rl_confirm);
        Activity list = driver.settle();
        assertTrue(list instanceof PileListActivity);
        // Quick piles within the distance leave two stations, nearest first; the second is 2.9 km
        // away.
        assertEquals(2, rows(list));
        assertEquals("人民广场网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));
        assertEquals("1", text(driver.row(R.id.ptr_content, 0), R.id.tv_rapid));
        assertEquals("陆家嘴网点", text(driver.row(R.id.ptr_content, 1), R.id.tv_carname));
        assertEquals("2.9km", text(driver.row(R.id.ptr_content, 1), R.id.tv_distance));
        // Closing the list returns to the chooser, where the right menu resets the earlier choices
        // before the interface is picked.
        list.finish();
        driver.settle();

        // the Tesla interface, after a reset of the rest
        driver.click(R.id.tv_rightmenu);
        driver.click(R.id.btn_inteface_2);
        driver.click(R.id.rl_confirm);
        list = driver.settle();
        assertEquals(2, rows(list));
        assertEquals("徐家汇网点", text(driver.row(R.id.ptr_content, 0), R.id.tv_carname));
        assertEquals("0.90元/度", text(driver.row(R.id.ptr_content, 0), R.id.tv_price));
        assertEquals("世纪公园充电站", text(driver.row(R.id.ptr_content, 1), R.id.tv_carname));

        // a row opens its station, with its own comment count
        driver.row(R.id.ptr_content, 0).performClick();
        Activity station = driver.settle();
        assertTrue(station instanceof PileDetailActivity);
        assertEquals("徐家汇网点", text(station, R.id.tv_address));
        // This station's own count "(5)" differs from station 101's "(2)", which shows the page
        // loaded the station that was clicked.
        assertEquals("(5)", text(station, R.id.tv_comment_num));
    }

    @Test
    public void aStationGoneFromTheServerIsTold() {
        Activity main = openPileMode(driver);
        Marker marker = marker(map(main), 101);
        ((PileLocationEntity) marker.getObject()).setId(999);
        map(main).clickMarker(marker);
        driver.settle(300, 5000);
        assertEquals("网点不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.findViewById(R.id.rl_top_info).isShown());
    }

    /** Launches the app and switches the map to its charging piles. */
    static Activity openPileMode(AppDriver driver) {
        driver.launch();
        Activity main = driver.settle();
        AMap map = map(main);
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_electricpile);
        driver.waitFor(() -> map.getMapScreenMarkers().get(0).getObject() instanceof PileLocationEntity, 10000);
        return main;
    }

    static AMap map(Activity main) {
        return ((TextureMapView) main.findViewById(R.id.map)).getMap();
    }

    /** The pile marker of a station. */
    static Marker marker(AMap map, int stationId) {
        // A linear scan of the markers on screen; a missing station throws an AssertionError
        // naming the id, so it shows as a test failure.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof PileLocationEntity && ((PileLocationEntity) m.getObject()).getId() == stationId) {
                return m;
            }
        }
        throw new AssertionError("no pile marker " + stationId);
    }

    /**
     * Both overloads cast the found view to TextView, so the id must name a text view present on
     * the screen or in the given parent.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks a row of the popup list that the header drops down. */
    private void pick(int header, int position) {
        driver.click(header);
        // The dropdown is read from Robolectric's latest popup window, so this must run right
        // after the header click opens it.
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = menu.findViewById(R.id.listview);
        // getChildAt counts only laid-out children, so position must be a row that is already
        // inflated.
        list.performItemClick(list.getChildAt(position), position, 0);
        driver.settle(300, 5000);
    }

    private int rows(Activity screen) {
        driver.settle(300, 5000);
        // Settles first, then counts the adapter's items, which includes rows not laid out.
        return ((ListView) screen.findViewById(R.id.ptr_content)).getAdapter().getCount();
    }
}
