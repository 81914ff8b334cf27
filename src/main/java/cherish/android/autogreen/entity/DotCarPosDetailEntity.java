/*
 * Holds a tapped parking site's name, space counts, distance, fee text and coordinates; accessors
 * store and return values unchanged.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 地图上点选的停车场网点详情。
 */
public class DotCarPosDetailEntity extends BaseEntity {

    private String name;
    /**
     * Free and total counts are independent; nothing here keeps free at or below total.
     */
    private int freeSpaceNumber;
    private int totalSpaceNumber;
    /**
     * Boxed so it can be null; getDistance may return null and must not be unboxed unchecked.
     */
    private Double distance;// 距离（公里）
    /**
     * Free text, not a number.
     */
    private String parkingFeeDescp;
    /**
     * Primitive, so an unset coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFreeSpaceNumber() {
        return freeSpaceNumber;
    }

    public void setFreeSpaceNumber(int freeSpaceNumber) {
        this.freeSpaceNumber = freeSpaceNumber;
    }

    public int getTotalSpaceNumber() {
        return totalSpaceNumber;
    }

    public void setTotalSpaceNumber(int totalSpaceNumber) {
        this.totalSpaceNumber = totalSpaceNumber;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getParkingFeeDescp() {
        return parkingFeeDescp;
    }

    public void setParkingFeeDescp(String parkingFeeDescp) {
        this.parkingFeeDescp = parkingFeeDescp;
    }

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
