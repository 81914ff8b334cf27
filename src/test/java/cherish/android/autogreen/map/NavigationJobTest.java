/*
 * Covers walking navigation opened from a pile station's panel and from its page, and finding a
 * rented car whose order is placed straight into StubServer's store. The car's position and
 * walking route are fetched through ApiHelper.load by ask, which waits for either the answer or
 * the failure, and the answer is passed in an intent built by pointIntent to CarLocalActivity or
 * WalkNaviActivity, started directly by the driver. The last test checks the two server refusals:
 * a wrong order id and an order whose car has not been dispatched yet.
 */
package cherish.android.autogreen.map;

import static cherish.android.autogreen.map.MapTabTest.map;
import static cherish.android.autogreen.map.MapTabTest.marker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.entity.PointEntity;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.CarLocalActivity;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.NavigationActivity;
import cherish.android.autogreen.ui.PileDetailActivity;
import cherish.android.autogreen.ui.WalkNaviActivity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.facebook.soloader.SoLoader;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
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

/**
 * Walking navigation from the map's panels, and finding the rented car: its position from the
 * server (api_carLocation, api_walkNav, as RemoteControlDomain asks) shown on CarLocalActivity and
 * walked to on WalkNaviActivity, opened with the intent RemoteControlActivity gives them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NavigationJobTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Kept so a test can give the stored user an order before the app launches.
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
    public void aPileStationIsWalkedToFromItsPanelAndItsPage() {
        driver.launch();
        Activity main = driver.settle();
        AMap map = map(main);
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        driver.click(R.id.hoz_menu_dots);
        driver.click(R.id.tv_search_electricpile);
        // In pile mode every marker carries a PileLocationEntity, so the cast holds.
        map.clickMarker(marker(map, m -> ((PileLocationEntity) m.getObject()).getId() == 103));
        driver.settle(300, 5000);
        driver.click(R.id.ll_pile_navigation);
        Activity navi = driver.settle();
        assertTrue(navi instanceof NavigationActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 2887 米"));
        // the navigation view's exit closes it
        driver.clickText("退出");
        assertTrue(driver.settle() instanceof MainActivity);

        // the station's page walks the same way: from the user to the piles
        driver.click(R.id.ll_detail);
        Activity station = driver.settle();
        assertTrue(station instanceof PileDetailActivity);
        assertEquals("陆家嘴网点", MapTabTest.text(station, R.id.tv_address));
        driver.click(R.id.iv_navigation);
        // The route screen's intent carries start and end points: the start latitude is the user's
        // position (the same as the user marker in the rented-car test) and the end is the
        // station's; a missing extra reads as 0 and fails the comparison.
        Intent route = driver.settle().getIntent();
        assertEquals(31.2304, route.getDoubleExtra("latitude_startpoint", 0), 1e-9);
        assertEquals(31.2380, route.getDoubleExtra("latitude_endpoint", 0), 1e-9);
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 2887 米"));
    }

    @Test
    public void theRentedCarIsShownAndWalkedTo() {
        Application app = RuntimeEnvironment.getApplication();
        // The order goes into the store before the credentials are saved and the app launches, so
        // the first order fetch already sees a rented car.
        server.getStore().findUserByMobile("13800138000").order =
                JSON.parseObject("{\"id\":88,\"state\":2,\"orderType\":1,\"carNum\":\"沪A·D1005\",\"secondsRemain\":0}");
        // With saved credentials the launched app logs itself in, which the shown order state on
        // the next lines confirms.
        SpfUtils.saveString(app, "loginCode", "13800138000");
        SpfUtils.saveString(app, "password", "123456");
        driver.launch();
        Activity main = driver.settle();
        assertTrue(main.findViewById(R.id.fl_order_state).isShown());
        // The server's GPS point is converted with the map library's CoordinateConverter, so the
        // camera is compared against the converted point, not the raw coordinates.
        LatLng car = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(31.2268, 121.4698)).convert();

        // The raw answer to api_carLocation for order 88 is cast to PointEntity and handed over as
        // RemoteControlActivity would.
        Activity local = driver.start(pointIntent(CarLocalActivity.class, (PointEntity) ask(main, R.id.api_carLocation, 88)));
        driver.settle(300, 5000);
        AMap localMap = ((MapView) local.findViewById(R.id.mv_car_local)).getMap();
        assertEquals(car.latitude, localMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(car.longitude, localMap.getCameraPosition().target.longitude, 1e-9);
        // the user where the phone is, and the car
        assertEquals(2, localMap.getMapScreenMarkers().size());
        Marker mine = localMap.getMapScreenMarkers().get(0);
        assertEquals(31.2304, mine.getPosition().latitude, 1e-9);
        // The car screen is closed and settled before the walking screen starts, so texts() reads
        // only the walking screen.
        local.finish();
        driver.settle();

        driver.start(pointIntent(WalkNaviActivity.class, (PointEntity) ask(main, R.id.api_walkNav, 88)));
        driver.settle(300, 5000);
        assertTrue(driver.texts().toString(), driver.texts().contains("步行导航中 · 全程 619 米"));
    }

    @Test
    public void noCarIsFoundForAnotherOrderOrBeforeOneIsAssigned() {
        Application app = RuntimeEnvironment.getApplication();
        // This order is in state 1 with no car assigned yet, and its id is 88.
        server.getStore().findUserByMobile("13800138000").order =
                JSON.parseObject("{\"id\":88,\"state\":1,\"orderType\":3,\"carNum\":\"待定\",\"secondsRemain\":600}");
        SpfUtils.saveString(app, "loginCode", "13800138000");
        SpfUtils.saveString(app, "password", "123456");
        driver.launch();
        Activity main = driver.settle();

        // Order 87 is not the user's order, so the request fails and the toast shows the server's
        // message; order 88 then fails because its car is not yet dispatched.
        assertTrue(ask(main, R.id.api_carLocation, 87) instanceof AppException);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(ask(main, R.id.api_walkNav, 88) instanceof AppException);
        assertEquals("尚未完成车辆调度", ShadowToast.getTextOfLatestToast());
    }

    /** Sends the key with the order id through the app's request layer; the answer or the failure. */
    private Object ask(Activity screen, int key, int orderId) {
        // A one-element array lets the anonymous callback hand back its result; it holds either
        // the data or the AppException, and the wait ends once either is set. A success with null
        // data would leave it empty until the wait runs out.
        Object[] answer = new Object[1];
        Bundle pars = new Bundle();
        pars.putInt("orderId", orderId);
        ApiHelper.load(screen, key, pars, new DataCallback() {
            @Override
            public void onSuccess(int funcKey, Bundle p, Object data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int funcKey, Bundle p, AppException e) {
                answer[0] = e;
            }
        });
        driver.waitFor(() -> answer[0] != null, 10000);
        return answer[0];
    }

    /** The intent RemoteControlActivity.jump2CarLocationAct / jump2WalkNavi give. */
    private static Intent pointIntent(Class<? extends Activity> screen, PointEntity point) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("point", point);
        intent.putExtra("bundle", bundle);
        return intent;
    }
}
