// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// The app only implements the listener; it never runs a POI search (its searches go through
// com.amap.api.services.help.Inputtips).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    /**
     * Not constructible, unlike AMap's PoiSearch(Context, Query).
     */
    private PoiSearch() {
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
