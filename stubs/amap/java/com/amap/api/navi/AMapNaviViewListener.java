// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    /** The navigation view's exit button was tapped. */
    void onNaviCancel();
}
