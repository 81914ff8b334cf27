// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// No map is drawn: the map keeps its markers, camera and listeners, and calls the listeners as
// AMap would. A tap on the map view goes through clickMarker (on a marker's icon) or the map
// click listener; tests can call clickMarker and getMapScreenMarkers directly.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int MAP_TYPE_NORMAL = 1;

    /** Size in pixels of a marker without an icon, for taps. */
    private static final int DEFAULT_ICON_SIZE = 48;

    public interface OnMarkerClickListener {
        /** Returns true when the tap was handled; otherwise the map centres on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** A marker with what was copied from its options when it was added. */
    private static final class Placed {
        final Marker marker;
        final String title;
        final BitmapDescriptor icon;

        Placed(Marker marker, String title, BitmapDescriptor icon) {
            this.marker = marker;
            this.title = title;
            this.icon = icon;
        }
    }

    private final ViewGroup view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final List<Placed> markers = new ArrayList<Placed>();

    /** AMap opens on Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerDragListener markerDragListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;

    private LocationSource locationSource;
    private LocationSource activeSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle myLocationStyle;
    private int mapType = MAP_TYPE_NORMAL;

    private boolean loadPosted;
    private boolean destroyed;
    private Marker infoWindowMarker;
    private View infoWindow;

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void remove(Marker marker) {
            Placed placed = find(marker);
            if (placed != null) {
                if (marker == infoWindowMarker) {
                    AMap.this.hideInfoWindow();
                }
                markers.remove(placed);
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                AMap.this.hideInfoWindow();
            }
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // The fix is only recorded here, while AMap also draws it on the map as
                        // the my-location dot.
                        myLocation = new Location(location);
                    }
                }
            };

    AMap(ViewGroup view) {
        this.view = view;
        this.projection = new Projection(this, view);
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, options.getPosition());
        markers.add(new Placed(marker, options.getTitle(), options.getIcon()));
        return marker;
    }

    /** Removes every marker (and the open info window). */
    public void clear() {
        hideInfoWindow();
        markers.clear();
    }

    /** The markers on the map, oldest first; nothing is drawn, so all of them are "on screen". */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> list = new ArrayList<Marker>();
        for (Placed placed : markers) {
            list.add(placed.marker);
        }
        return list;
    }

    /**
     * Stand-in hook: what a tap on the marker's icon does (the map view's touch handling uses
     * it too). Gives the tap to the OnMarkerClickListener; when that does not handle it, the
     * map centres on the marker and shows its info window if it has a title, as AMap does.
     * Returns whether the app's listener handled the tap; false for a marker not on the map.
     */
    public boolean clickMarker(Marker marker) {
        Placed placed = find(marker);
        if (placed == null) {
            return false;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        if (placed.title != null && find(marker) != null) {
            showInfoWindow(marker);
        }
        return false;
    }

    // ---- camera ----

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        placeInfoWindow();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        // The type is only kept here, while AMap redraws the map in it.
        mapType = type;
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        deactivateSource();
        locationSource = source;
        if (myLocationEnabled) {
            activateSource();
        }
    }

    /** true activates the location source with a listener that records the fixes it is given. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
    }

    public void setMyLocationType(int type) {
        // The type is only kept here and has no effect, unlike in AMap.
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is only kept here, since no my-location dot is drawn.
        myLocationStyle = style;
    }

    /** The last fix the location source gave the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    // ---- listeners ----

    /** The map "loads" once: the first listener set is called from the main looper. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (!loadPosted) {
            loadPosted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed && mapLoadedListener != null) {
                        mapLoadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Kept only: markers cannot be dragged in the stand-in. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    // ---- used by the map views ----

    /** A tap at (x, y) in the map view: on the topmost marker icon there, else on the map. */
    void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Placed placed = markers.get(i);
            if (placed.marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreen(placed.marker.getPosition());
            Bitmap bitmap = placed.icon == null ? null : placed.icon.getBitmap();
            int width = bitmap == null ? DEFAULT_ICON_SIZE : bitmap.getWidth();
            int height = bitmap == null ? DEFAULT_ICON_SIZE : bitmap.getHeight();
            // The icon's bottom centre is on the marker's position.
            if (x >= p.x - width / 2f && x <= p.x + width / 2f && y >= p.y - height && y <= p.y) {
                clickMarker(placed.marker);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreen(x, y));
        }
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        deactivateSource();
        clear();
    }

    // ---- private ----

    private Placed find(Marker marker) {
        for (Placed placed : markers) {
            if (placed.marker == marker) {
                return placed;
            }
        }
        return null;
    }

    private void activateSource() {
        if (activeSource == null && locationSource != null && !destroyed) {
            activeSource = locationSource;
            activeSource.activate(locationListener);
        }
    }

    private void deactivateSource() {
        if (activeSource != null) {
            LocationSource source = activeSource;
            activeSource = null;
            source.deactivate();
        }
    }

    /**
     * The window is the adapter's getInfoWindow view (else its getInfoContents view), shown
     * as a child of the map view above the marker's icon.
     */
    private void showInfoWindow(final Marker marker) {
        if (find(marker) == null) {
            return;
        }
        hideInfoWindow();
        infoWindowMarker = marker;
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        // With no adapter view, nothing is shown here, while AMap falls back to its own window
        // showing the title.
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (!window.hasOnClickListeners()) {
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
        }
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    private void placeInfoWindow() {
        if (infoWindow == null || infoWindowMarker.getPosition() == null) {
            return;
        }
        Placed placed = find(infoWindowMarker);
        Bitmap bitmap = placed == null || placed.icon == null ? null : placed.icon.getBitmap();
        int iconHeight = bitmap == null ? DEFAULT_ICON_SIZE : bitmap.getHeight();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        infoWindow.measure(unspecified, unspecified);
        PointF p = projection.toScreen(infoWindowMarker.getPosition());
        infoWindow.setTranslationX(p.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(p.y - iconHeight - infoWindow.getMeasuredHeight());
    }
}
