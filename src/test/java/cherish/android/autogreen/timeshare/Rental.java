package cherish.android.autogreen.timeshare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.tordavia.android2.base.util.SpfUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;


/** What the time-share jobs share: the user, the map, touches on the remote control, photos. */
final class Rental {
    /**
     * The user in the stub server's store. openMap saves these as the app's login, and the HTTP
     * helpers log in with them too.
     */
    static final String MOBILE = "13800138000";
    static final String PASSWORD = "123456";

    private Rental() {
    }

    /**
     * Robolectric binds the app's own service (BlueToothInfoService) as Android does, instead of
     * answering a bind with no service; true from the test's start to its end.
     */
    static void bindRealServices(boolean on) {
        if (on) {
            // A JVM-wide property, so it outlives the test unless cleared. That is why tearDown
            // passes false.
            System.setProperty("robolectric.bindRealServices", "true");
        } else {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** Starts the app logged in (saved credentials) and waits for the map's markers. */
    static Activity openMap(AppDriver driver) {
        Application app = RuntimeEnvironment.getApplication();
        // These preferences must be written before launch because the app reads them as it starts.
        SpfUtils.saveInt(app, "isFirst", 1);
        SpfUtils.saveString(app, "loginCode", MOBILE);
        SpfUtils.saveString(app, "password", PASSWORD);
        driver.launch();
        Activity main = driver.settle();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AMap map = map(main);
        // Markers appear only after the dots arrive from the server, so this waits up to 10 s for
        // them.
        driver.waitFor(() -> map.getMapScreenMarkers().size() > 0, 10000);
        return main;
    }

    static AMap map(Activity main) {
        return ((TextureMapView) main.findViewById(R.id.map)).getMap();
    }

    /** The user's current order on the server (null when none). */
    static JSONObject order(StubServer server) {
        return server.getStore().findUserByMobile(MOBILE).order;
    }

    /**
     * Books the car for the user from another phone (user_login, order_reserve over HTTP), before
     * the app starts; answers the order's id.
     */
    static int reserve(StubServer server, int carId) throws IOException {
        // The token goes into a form body, so it is URL-encoded.
        JSONObject login = post(server, "user_login", "mobile=" + MOBILE + "&password=" + PASSWORD);
        String token = login.getJSONObject("data").getString("token");
        JSONObject order = post(server, "order_reserve", "token=" + URLEncoder.encode(token, "UTF-8")
                + "&carId=" + carId + "&no_car=1&dotId=-1&money=0");
        return order.getJSONObject("data").getIntValue("id");
    }

    /**
     * Rents the car from another phone (over HTTP: reserve, open, return) after km on its odometer;
     * the order is left to pay. Answers its id.
     */
    static int rentAndReturn(StubServer server, int carId, double km) throws IOException {
        int id = reserve(server, carId);
        String token = "token=" + URLEncoder.encode(post(server, "user_login", "mobile=" + MOBILE + "&password=" + PASSWORD)
                .getJSONObject("data").getString("token"), "UTF-8");
        post(server, "remote_open", token + "&orderId=" + id);
        // Mileage is added between open and return so the server charges for it, at 1 yuan per km.
        server.getStore().map.findCar(carId).totalMileage += km;
        post(server, "remote_return", token + "&orderId=" + id);
        return id;
    }

    /** A login over HTTP, as another phone: the server brings the user's order up to now. */
    static void login(StubServer server) throws IOException {
        post(server, "user_login", "mobile=" + MOBILE + "&password=" + PASSWORD);
    }

    private static JSONObject post(StubServer server, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // Writing a body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status throws from getInputStream. A non-zero code in the answer is turned
        // into an IOException carrying the server's msg.
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.getIntValue("code") != 0) {
                throw new IOException(answer.getString("msg"));
            }
            return answer;
        }
    }

    static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A press and release on a button of the remote control (its buttons act on touches). */
    static void touch(AppDriver driver, View view) {
        // Both events share one down time and one point, 50 ms apart, so the view sees a tap and
        // not a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        driver.settle(300, 5000);
    }

    /** The swipe to the right that confirms on OpenCarActivity. */
    static void swipe(View view) {
        long now = SystemClock.uptimeMillis();
        // The move goes 400 px to the right along the same row, which OpenCarActivity takes as the
        // confirming swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 420, 30, 0));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * For views outside an activity's own content, such as a dialog's content or a fragment page.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
