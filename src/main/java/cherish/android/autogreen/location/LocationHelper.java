/*
 * Keeps one shared cached user location and answers city name and city code queries with
 * fallbacks. LocationMachine's fix callback feeds coordinates and a city name in through
 * cacheNewLocation, other callers may overwrite just the name or the whole record, and
 * cacheCityCodeFromConfig sets the code from a ConfigEntity. The cached UserLocation is created
 * lazily by whichever method touches it first. The getters return defaultCityName or
 * defaultCityCode whenever the cache is absent or the field is empty.
 */
package cherish.android.autogreen.location;

import android.text.TextUtils;

import cherish.android.autogreen.entity.ConfigEntity;

import com.amap.api.maps.model.LatLng;
import com.tordavia.android2.base.util.LogUtils;

public class LocationHelper extends LocationMachine{
    public static final String defaultCityCode = "sh";
    public static final String defaultCityName = "上海市";

    private static LocationHelper ins;

    private UserLocation location;

    /**
     * Creates the instance on the first call; every later caller shares it and its cached
     * location.
     */
    public static LocationHelper getInstance(){
        if(ins == null){
            ins = new LocationHelper();
        }
        return ins;
    }

    public UserLocation getLocation(){
        if(location == null){
            location = new UserLocation();
        }
        return location;
    }


    @Override
    public void cacheNewLocation(LatLng latLng, String cityName) {
        if(location == null){
            location = new UserLocation();
        }
        location.setLatLng(latLng);
        location.setCityName(cityName);
    }


    /**
     * Takes latLng and cityName from tmp but leaves the cached cityCode as it was.
     */
    public void cacheNewLocation(UserLocation tmp) {
        if(location == null){
            location = new UserLocation();
        }
        location.copy(tmp);
    }


    public void cacheNewLocation(String city) {
        if(location == null){
            location = new UserLocation();
        }
        location.setCityName(city);
    }


    /**
     * Returns false and clears the cached code when config has no city, so getCityCode then falls
     * back to defaultCityCode; config itself must not be null.
     */
    public boolean cacheCityCodeFromConfig(ConfigEntity config) {
        if(location == null){
            location = new UserLocation();
        }
        boolean success = true;
        if (TextUtils.isEmpty(config.getCity())) {
            LogUtils.e("Location", "暂不支持此城市");
            location.setCityCode(null);
            success = false;
        } else {
            location.setCityCode(config.getCity());
        }
        return success;
    }

    public class UserLocation {
        private LatLng latLng;
        private String cityName;
        private String cityCode;

        public UserLocation(){}
        public UserLocation(String cityName){
            this.cityName = cityName;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void copy(UserLocation tmp) {
            this.latLng = tmp.latLng;
            this.cityName = tmp.cityName;
        }
    }


    /**
     * Example: with a cached code that is null or empty this returns sh, otherwise it returns the
     * cached code.
     */
    public String getCityCode() {
        if(location == null)
            return defaultCityCode;
        return TextUtils.isEmpty(location.getCityCode()) ? defaultCityCode : location.getCityCode();
    }

    public String getCityName() {
        if(location == null)
            return defaultCityName;
        return TextUtils.isEmpty(location.getCityName()) ? defaultCityName : location.getCityName();
    }
}
