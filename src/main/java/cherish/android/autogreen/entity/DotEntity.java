/*
 * Describes one site marker on the map with counts of cars, charging piles and spaces, coded
 * flags, address, distance and description; supportNoCar is the only method that interprets a
 * flag, testing no_car against 2.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 地图上的一个网点（全部网点、按车位查找时的标记点和弹窗）。
 */
public class DotEntity extends BaseEntity {

    private int id;
    private int type;// 标记点的布局类型，由客户端设置：1 网点, 2 车辆, 3 充电桩, 4 停车场
    /**
     * Boxed coordinates may be null, so check both before building a map position.
     */
    private Double latitude;
    private Double longitude;
    private int red_packet;// 2 表示有红包车
    private int carNumber;
    private int pileNumber;
    private int spaceNumber;
    private int no_car;// 2 表示无车时也可预约
    /**
     * Compare with "2" via equals, since it is a String.
     */
    private String dotState;// "2" 表示仅限企业用户
    private String address;
    private double distance;// 距离（公里）
    private String parkingType;// "3" 时显示网点说明
    private String dotDesc;// 网点说明

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns 0 when never set, so such a site reads as having no red-packet car.
     */
    public int getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(int red_packet) {
        this.red_packet = red_packet;
    }

    /**
     * carNumber, pileNumber and spaceNumber are separate counts; none is derived from the others.
     */
    public int getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(int carNumber) {
        this.carNumber = carNumber;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public int getSpaceNumber() {
        return spaceNumber;
    }

    public void setSpaceNumber(int spaceNumber) {
        this.spaceNumber = spaceNumber;
    }

    public int getNo_car() {
        return no_car;
    }

    public void setNo_car(int no_car) {
        this.no_car = no_car;
    }

    public String getDotState() {
        return dotState;
    }

    public void setDotState(String dotState) {
        this.dotState = dotState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Primitive here, unlike the nullable Double distance of the detail entities, so it reads 0
     * when unset.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Also a String code; with "3".equals(...) a null value simply fails the test rather than
     * throwing.
     */
    public String getParkingType() {
        return parkingType;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public String getDotDesc() {
        return dotDesc;
    }

    public void setDotDesc(String dotDesc) {
        this.dotDesc = dotDesc;
    }

    /**
     * 网点无车时是否仍可预约（no_car 为 2）。
     */
    public boolean supportNoCar() {
        // Example: no_car 2 gives true; 0 (the default when never set) or 1 gives false.
        return no_car == 2;
    }
}
