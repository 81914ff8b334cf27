// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// The app only passes it along in an Intent; it reads nothing from it.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkRouteResult implements Parcelable {
    public WalkRouteResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike AMap's, which parcels its paths.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<WalkRouteResult> CREATOR = new Creator<WalkRouteResult>() {
        @Override
        public WalkRouteResult createFromParcel(Parcel in) {
            return new WalkRouteResult();
        }

        @Override
        public WalkRouteResult[] newArray(int size) {
            return new WalkRouteResult[size];
        }
    };
}
