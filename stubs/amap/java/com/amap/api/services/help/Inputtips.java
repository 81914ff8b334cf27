// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// AMap's servers can't be had: tips come from a small list of places in the classpath file
// com/amap/api/services/pois.json (a JSON array of {name, district, city, lat, lon}, lat/lon in
// GCJ-02 like AMap's). A tip is a place whose name contains the keyword (ignoring case) in the
// query's city ("上海" and "上海市" are the same city).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    /** AMap's result code for success. */
    private static final int SUCCESS = 1000;
    private static final String PLACES = "/com/amap/api/services/pois.json";

    private static JSONArray places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        /** rCode 1000 means success. */
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Looks the keyword up now; the listener gets the answer from the main looper. */
    public void requestInputtipsAsyn() {
        // The search runs on the caller's thread, unlike AMap's, which asks its servers in the
        // background; only the answer is posted.
        final List<Tip> tips = search(query.getKeyword(), query.getCity());
        final InputtipsListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always 1000: unlike AMap, no error code is ever passed; a missing or bad place
                // list throws instead.
                target.onGetInputtips(tips, SUCCESS);
            }
        });
    }

    private static List<Tip> search(String keyword, String city) {
        List<Tip> tips = new ArrayList<Tip>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return tips;
        }
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        String wantedCity = cityName(city);
        JSONArray all = places();
        for (int i = 0; i < all.length(); i++) {
            JSONObject place = all.optJSONObject(i);
            String name = place.optString("name");
            String placeCity = place.optString("city");
            if (!name.toLowerCase(Locale.ROOT).contains(word)) {
                continue;
            }
            if (!wantedCity.isEmpty() && !wantedCity.equals(cityName(placeCity))) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(place.optDouble("lat"), place.optDouble("lon"));
            tips.add(new Tip(name, placeCity + place.optString("district"), point));
        }
        return tips;
    }

    private static String cityName(String city) {
        if (city == null) {
            return "";
        }
        String name = city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            InputStream in = Inputtips.class.getResourceAsStream(PLACES);
            if (in == null) {
                throw new IllegalStateException(PLACES + " is not on the classpath");
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                places = new JSONArray(bytes.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + PLACES, e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
        return places;
    }
}
