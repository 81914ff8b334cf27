// Stand-in for the AMap location SDK: written from the app's callers.
// Like AMap's, it is an android.location.Location, so it can be handed to the map's
// LocationSource.OnLocationChangedListener.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    /** 0 means a fix was found. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
