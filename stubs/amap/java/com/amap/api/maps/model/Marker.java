// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
package com.amap.api.maps.model;

/** A point on the map, made by AMap.addMarker. */
public final class Marker {
    /**
     * How a marker reaches the map that holds it. The stand-in's AMap is the only
     * implementation (the real SDK hands its markers an internal delegate the same way).
     */
    public interface Host {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private Object object;

    public Marker(Host host, LatLng position) {
        this.host = host;
        this.position = position;
    }

    public void remove() {
        host.remove(this);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Asks the map's InfoWindowAdapter for the window's view and shows it over the marker. */
    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public LatLng getPosition() {
        return position;
    }
}
