// Stand-in for the AMap location SDK (the device's position and AMap's servers can't be had).
// Where the phone is comes from the app's settings: the string resources location_latitude,
// location_longitude and location_city. Without them a location error (code 12) is reported.
package com.amap.api.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports the position at once on the main thread, then once per interval. */
    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String latitude = setting("location_latitude");
        String longitude = setting("location_longitude");
        try {
            return new AMapLocation(0, "success", Double.parseDouble(latitude),
                    Double.parseDouble(longitude), setting("location_city"));
        } catch (RuntimeException e) {
            return new AMapLocation(12, "缺少定位设置", 0, 0, null);
        }
    }

    private String setting(String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }
}
