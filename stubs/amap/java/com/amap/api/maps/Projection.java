// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// A simple linear projection around the camera: the camera's target is the view's centre, and
// one degree of longitude is 256 * 2^zoom / 360 pixels (latitude stretched by 1 / cos(latitude)),
// which is what Web Mercator gives near the centre.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;
    private final View view;

    Projection(AMap map, View view) {
        this.map = map;
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    PointF toScreen(LatLng latLng) {
        // Bearing and tilt are ignored, unlike AMap, whose projection follows a rotated or tilted
        // camera.
        CameraPosition camera = map.getCameraPosition();
        double perDegree = pixelsPerDegree(camera);
        double cos = Math.cos(Math.toRadians(camera.target.latitude));
        float x = (float) (view.getWidth() / 2.0
                + (latLng.longitude - camera.target.longitude) * perDegree);
        float y = (float) (view.getHeight() / 2.0
                - (latLng.latitude - camera.target.latitude) * perDegree / cos);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double perDegree = pixelsPerDegree(camera);
        double cos = Math.cos(Math.toRadians(camera.target.latitude));
        double longitude = camera.target.longitude + (x - view.getWidth() / 2.0) / perDegree;
        double latitude = camera.target.latitude - (y - view.getHeight() / 2.0) * cos / perDegree;
        return new LatLng(latitude, longitude);
    }

    private static double pixelsPerDegree(CameraPosition camera) {
        return 256 * Math.pow(2, camera.zoom) / 360.0;
    }
}
