/*
 * Wraps an AMap location client that reports fixes to a subclass cache and to an optional watcher.
 * locate replaces any previous client, registers this object as the listener and starts periodic
 * high-accuracy updates. Each result arrives in onLocationChanged, which caches good fixes through
 * the abstract cacheNewLocation before notifying the watcher, or passes the error text to the
 * watcher. pause stops updates on the current client, and destroy releases it and forgets the
 * watcher and options.
 */
package cherish.android.autogreen.location;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

public abstract class LocationMachine implements AMapLocationListener {
    public interface LocationWatcher{
        public void location(LatLng latLng, String city);
        public void fail(String errorInfo);
    }

    private LocationWatcher mLocationWatcher;

    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;

    /**
     * Only one client is kept: calling this again destroys the previous one and replaces the
     * watcher, so earlier callers stop hearing results. With a 2000 ms interval, callbacks keep
     * coming until pause or destroy.
     */
    public void locate(Context context, LocationWatcher locationWatcher){
        this.mLocationWatcher = locationWatcher;
        // 再次定位时先销毁上一个定位客户端
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    public void pause(){
        mlocationClient.stopLocation();//停止定位
    }

    /**
     * Can be called when no client exists; clearing the watcher stops onLocationChanged from
     * notifying the last caller.
     */
    public void destroy(){
        //销毁定位客户端
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mLocationWatcher = null;
        mLocationOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String city = amapLocation.getCity();
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // An empty SDK city is cached as defaultCityName, but the watcher below receives
                // the city exactly as the SDK returned it.
                cacheNewLocation(latLng, TextUtils.isEmpty(city) ? LocationHelper.defaultCityName : city);
                if(mLocationWatcher != null)
                    mLocationWatcher.location(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), amapLocation.getCity());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                if(mLocationWatcher != null)
                    mLocationWatcher.fail(amapLocation.getErrorInfo());
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    protected abstract void cacheNewLocation(LatLng latLng, String cityName);
}
