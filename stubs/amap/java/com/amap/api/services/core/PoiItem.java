// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// The app only names this type (in PoiSearch.OnPoiSearchListener); the stand-in makes none.
package com.amap.api.services.core;

public class PoiItem {
    private PoiItem() {
    }
}
