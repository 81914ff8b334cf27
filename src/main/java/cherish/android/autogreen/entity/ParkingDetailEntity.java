/*
 * Holds one parking lot's image, name, address, fee and opening texts, description, distance and
 * coordinates. distance is a boxed Double and stays null until set, while latitude and longitude
 * are primitives that default to 0.0.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 停车场详情。
 */
public class ParkingDetailEntity extends BaseEntity {

    private String imgUrl;
    private String name;
    private String address;
    private String parkingFeeDescp;
    private String openTimeDescp;
    private String descp;
    /**
     * Unbox only after a null check. A missing distance throws NullPointerException when it is
     * assigned to a double or used in arithmetic.
     */
    private Double distance;// 距离（公里）
    /**
     * 0.0 is a real coordinate, so these fields cannot show an unset position.
     */
    private double latitude;
    private double longitude;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParkingFeeDescp() {
        return parkingFeeDescp;
    }

    public void setParkingFeeDescp(String parkingFeeDescp) {
        this.parkingFeeDescp = parkingFeeDescp;
    }

    public String getOpenTimeDescp() {
        return openTimeDescp;
    }

    public void setOpenTimeDescp(String openTimeDescp) {
        this.openTimeDescp = openTimeDescp;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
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
