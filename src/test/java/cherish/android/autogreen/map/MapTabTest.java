/*
 * Drives the main screen's map tab against the stub server: the city's dot markers, a tapped dot's
 * window and car panel, the filter menu's car, pile and parking modes, the city switch, and server
 * answers that change while a screen is open. StubServer's store is held so a test can change what
 * the server returns mid-way. The static helpers map, marker, count, text and cityRow find the
 * map, pick markers by the entity they carry, read text views and reach popup rows; the other map
 * tests import them. Every test starts at openMap, which also checks that the launched screen is
 * MainActivity.
 */
package cherish.android.autogreen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.CarEntity;
import cherish.android.autogreen.entity.DotEntity;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.DotDetailActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.NavigationActivity;
import cherish.android.autogreen.ui.fragment.MainLocFragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.util.SpfUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** The map tab: the city's dots, a tapped dot's window and panels, the filter menu's modes, the city switch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MapTabTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Kept from startServer so a test can change the store's cars and dots while the app is
     * running.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    @Test
    public void aTappedDotShowsItsWindowItsCarsAndItsDetail() {
        Activity main = openMap();
        AMap map = map(main);
        // Right after openMap the map holds five dot markers.
        assertEquals(5, map.getMapScreenMarkers().size());

        // The instanceof check lets the predicate skip markers that carry another entity type
        // instead of throwing.
        map.clickMarker(marker(map, m -> m.getObject() instanceof DotEntity && ((DotEntity) m.getObject()).getId() == 101));
        driver.settle(300, 5000);
        View window = main.findViewById(R.id.map);
        assertTrue(window.findViewById(R.id.ll_location_dotdetail).isShown());
        assertEquals("黄浦区人民大道200号", text(window, R.id.tv_address));
        // Two decimals in the window, against one on the dot's page (0.27km against 0.3km).
        assertEquals("0.27km", text(window, R.id.tv_distance));
        assertEquals(" × 2", text(window, R.id.tv_carnum));
        assertEquals(" × 4", text(window, R.id.tv_pilenum));
        assertEquals(" × 12", text(window, R.id.tv_carposnum));

        // its free cars in the car panel
        window.findViewById(R.id.ll_car).performClick();
        driver.settle(300, 5000);
        assertTrue(main.findViewById(R.id.rl_carinfo).isShown());
        assertEquals("沪A·D1001", text(main, R.id.tv_carinfo_carnum));

        // the window's detail entry opens the dot's page
        window.findViewById(R.id.ll_info).performClick();
        Activity detail = driver.settle();
        assertTrue(detail instanceof DotDetailActivity);
        assertEquals("人民广场网点", text(detail, R.id.tv_name));
    }

    @Test
    public void theFilterMenuSwitchesToCarsPilesAndParking() {
        Activity main = openMap();
        AMap map = map(main);

        // Each mode switch first opens the drop-down with hoz_menu_dots; picking an entry closes
        // it again.
        driver.click(R.id.hoz_menu_dots);
        assertTrue(main.findViewById(R.id.ll_drop_down).isShown());
        driver.click(R.id.tv_search_car);
        assertTrue(!main.findViewById(R.id.ll_drop_down).isShown());
        assertEquals(4, count(map, m -> m.getObject() instanceof CarEntity));
        // Every marker is cast to CarEntity, which holds once the four car markers have replaced
        // the dots; a leftover dot would throw ClassCastException and fail the test.
        map.clickMarker(marker(map, m -> ((CarEntity) m.getObject()).getId() == 1003));
        driver.settle(300, 5000);
        assertEquals("沪A·D1003", text(main, R.id.tv_carinfo_carnum));
        // The price text holds a line break between the per-minute and per-kilometre prices.
        assertEquals("0.4元/分钟，\n1.0元/公里", text(main, R.id.tv_price));

        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_electricpile);
        assertEquals(4, count(map, m -> m.getObject() instanceof PileLocationEntity));
        map.clickMarker(marker(map, m -> ((PileLocationEntity) m.getObject()).getId() == 101));
        driver.settle(300, 5000);
        // The same rl_top_info panel is read again after the parking tap, so piles and parking
        // fill one shared view.
        View panel = main.findViewById(R.id.rl_top_info);
        assertEquals("人民广场网点", text(panel, R.id.tv_address));
        // Free and total counts sit in separate views: the free text ends with a slash and the
        // total follows in tv_rapid_sum.
        assertEquals("空闲1/", text(panel, R.id.tv_rapid_free));
        assertEquals("总数2", text(panel, R.id.tv_rapid_sum));
        assertEquals("空闲2/", text(panel, R.id.tv_slow_free));
        assertEquals("1.2元/度", text(panel, R.id.tv_charge));

        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_carpos);
        // Parking mode shows only three of the five dots.
        assertEquals(3, count(map, m -> m.getObject() instanceof DotEntity));
        map.clickMarker(marker(map, m -> ((DotEntity) m.getObject()).getId() == 104));
        driver.settle(300, 5000);
        assertEquals("徐家汇网点", text(panel, R.id.tv_address));
        assertEquals("空闲30/", text(panel, R.id.tv_parkingfree_carpos));
        assertEquals("免费停车", text(panel, R.id.tv_parkingfee));

        // walking there
        driver.click(R.id.ll_carpos_navigation);
        Activity navi = driver.settle();
        assertTrue(navi instanceof NavigationActivity);
        // Dot 104 is much farther away than dot 101, whose walk is 269 metres.
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 5223 米"));
    }

    @Test
    public void switchingTheCityShowsItsDots() {
        Activity main = openMap();
        AMap map = map(main);

        driver.click(R.id.tv_choose);
        cityRow("北京市").performClick();
        // Beijing's dots carry ids above 200 in the stub data, so three such markers and three
        // markers in all mean the old city's dots are gone.
        driver.waitFor(() -> count(map, m -> ((DotEntity) m.getObject()).getId() > 200) == 3, 10000);
        assertEquals(3, map.getMapScreenMarkers().size());
        assertEquals("北京市", text(main, R.id.tv_choose));
        // The city switch also updates the city code held by the LocationHelper singleton.
        assertEquals("bj", LocationHelper.getInstance().getCityCode());

        // closed, the main screen's map tab is no longer held by the event bus
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof MainLocFragment);
        main.finish();
        driver.settle(300, 5000);
        // Once the activity is finished and settled, the fragment must no longer be registered on
        // the default bus.
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void aCarTakenMeanwhileIsToldAndAVanishedDotGetsTheServersAnswer() {
        Activity main = openMap();
        AMap map = map(main);
        Marker dot102 = marker(map, m -> ((DotEntity) m.getObject()).getId() == 102);
        map.clickMarker(dot102);
        driver.settle(300, 5000);

        // someone else takes the dot's only car before the user taps it
        server.getStore().map.findCar(1003).state = 1;
        main.findViewById(R.id.map).findViewById(R.id.ll_car).performClick();
        driver.settle(300, 5000);
        assertEquals("当前车辆已被占用", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.findViewById(R.id.rl_carinfo).isShown());

        // the server refuses an unknown dot
        ((DotEntity) dot102.getObject()).setId(999);
        map.clickMarker(dot102);
        driver.settle(300, 5000);
        assertEquals("网点不存在", ShadowToast.getTextOfLatestToast());
    }

    private Activity openMap() {
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main instanceof MainActivity);
        AMap map = map(main);
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        return main;
    }

    /**
     * The map view is a TextureMapView; the cast fails if the layout uses another view under that
     * id.
     */
    static AMap map(Activity main) {
        return ((TextureMapView) main.findViewById(R.id.map)).getMap();
    }

    /**
     * Returns the first match in on-screen marker order; when none matches, the AssertionError
     * gives the marker count, so the test fails with a message instead of a later
     * NullPointerException.
     */
    static Marker marker(AMap map, Predicate<Marker> which) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (which.test(m)) {
                return m;
            }
        }
        throw new AssertionError("no such marker among " + map.getMapScreenMarkers().size());
    }

    static int count(AMap map, Predicate<Marker> which) {
        int n = 0;
        for (Marker m : map.getMapScreenMarkers()) {
            if (which.test(m)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Searches the whole screen; the View overload below searches only one subtree, which matters
     * when an id such as tv_address appears both in the dot's window and in the top panel.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of the city list that drops down from the city label. */
    static View cityRow(String city) {
        // Reads the latest popup window, so it must be called right after the click that opened
        // the city list; if no row matches it returns null and the caller's performClick throws.
        return find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), city);
    }

    /**
     * Depth-first search that returns the parent of the first TextView whose text equals the given
     * string, the row the test clicks; contentEquals compares the characters, so styled text also
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
