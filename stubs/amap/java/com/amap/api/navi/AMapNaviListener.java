// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// Only the two callbacks the app overrides (in the SDK version the app was written for, both
// take no arguments).
package com.amap.api.navi;

public interface AMapNaviListener {
    /** Navigation is ready: routes can be calculated. */
    void onInitNaviSuccess();

    /** The route asked for with calculateWalkRoute is ready; startNavi can follow it. */
    void onCalculateRouteSuccess();
}
