// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera move made by CameraUpdateFactory: a new target, and a new zoom unless NaN. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition from) {
        LatLng newTarget = target != null ? target : from.target;
        // The zoom is not clamped here, unlike AMap.
        float newZoom = Float.isNaN(zoom) ? from.zoom : zoom;
        return new CameraPosition(newTarget, newZoom, from.tilt, from.bearing);
    }
}
