/*
 * Plain pair of latitude and longitude for the vehicle's position; no conversion or validation
 * happens here, so values are stored exactly as given.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 车辆位置（GPS 坐标），寻车和步行导航用。
 */
public class PointEntity extends BaseEntity {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
