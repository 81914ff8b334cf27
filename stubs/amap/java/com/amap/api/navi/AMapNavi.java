// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// Routes are not fetched from AMap: a walking route is the straight line between its two ends.
// Callbacks come from the main looper, as AMap's do.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private final List<AMapNaviView> views = new ArrayList<AMapNaviView>();
    private NaviLatLng routeStart;
    private NaviLatLng routeEnd;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** The listener is told onInitNaviSuccess() from the main looper. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Makes the straight-line route from -> to and tells the listeners onCalculateRouteSuccess()
     * from the main looper. Returns false (and calls nothing) when a point is missing.
     */
    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        routeStart = new NaviLatLng(from.getLatitude(), from.getLongitude());
        routeEnd = new NaviLatLng(to.getLatitude(), to.getLongitude());
        // Never fails once both points are given, unlike AMap, which can report that a route
        // failed.
        showOnViews();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                    listener.onCalculateRouteSuccess();
                }
            }
        });
        return true;
    }

    /** Starts following the calculated route; false when there is none. */
    public boolean startNavi(int naviType) {
        // naviType is ignored, though AMap runs GPS or emulated navigation by it; nothing moves
        // along the route.
        if (routeStart == null) {
            return false;
        }
        navigating = true;
        showOnViews();
        return true;
    }

    public void stopNavi() {
        navigating = false;
        showOnViews();
    }

    public void destroy() {
        stopNavi();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        views.clear();
        routeStart = null;
        routeEnd = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    void attachView(AMapNaviView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        view.showGuide(guide());
    }

    void detachView(AMapNaviView view) {
        views.remove(view);
    }

    private void showOnViews() {
        String guide = guide();
        for (AMapNaviView view : views) {
            view.showGuide(guide);
        }
    }

    /** What the navigation view shows, e.g. "步行导航中 · 全程 850 米". */
    private String guide() {
        if (routeStart == null) {
            return "";
        }
        long meters = Math.round(distance(routeStart, routeEnd));
        return (navigating ? "步行导航中 · 全程 " : "步行路线 · 全程 ") + meters + " 米";
    }

    /** Great-circle distance in meters. */
    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
