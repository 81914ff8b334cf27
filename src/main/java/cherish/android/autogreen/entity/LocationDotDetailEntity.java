/*
 * Holds the detail of one station: name, address and distance; counts of cars, charging piles and
 * parking spaces; descriptive texts; coordinates; a return fee; and a list of images. All fields
 * are plain, with getters and setters. The nested CarImg type holds one image URL, so the image
 * list maps element by element.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 网点详情页的数据。
 */
public class LocationDotDetailEntity extends BaseEntity {

    private String name;
    private double distance;// 距离（公里）
    private String address;
    /**
     * The three counts are primitive ints, so an unset count reads the same as a real zero.
     */
    private int carNumber;
    private int pileNumber;
    private int spaceNumber;
    private String position;// 详细位置
    private String typeDescp;
    private String openTimeDescp;
    private String parkingFeeDescp;
    private String contact;// 联系电话
    /**
     * Compare with 2 to decide whether the enterprise note in bpRemark applies; other values have
     * no names here.
     */
    private int dotState;// 2 表示仅限企业用户
    private String bpRemark;// 企业网点说明
    /**
     * latitude and longitude default to 0.0, which is a valid point, so these fields alone cannot
     * show that a position is missing.
     */
    private double latitude;
    private double longitude;
    /**
     * backCar is a primitive double, so a zero fee and an unset fee look the same.
     */
    private double backCar;// 还车费
    /**
     * Null until set; check it for null and for empty before iterating.
     */
    private List<CarImg> carImg;// 网点图片

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTypeDescp() {
        return typeDescp;
    }

    public void setTypeDescp(String typeDescp) {
        this.typeDescp = typeDescp;
    }

    public String getOpenTimeDescp() {
        return openTimeDescp;
    }

    public void setOpenTimeDescp(String openTimeDescp) {
        this.openTimeDescp = openTimeDescp;
    }

    public String getParkingFeeDescp() {
        return parkingFeeDescp;
    }

    public void setParkingFeeDescp(String parkingFeeDescp) {
        this.parkingFeeDescp = parkingFeeDescp;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getDotState() {
        return dotState;
    }

    public void setDotState(int dotState) {
        this.dotState = dotState;
    }

    public String getBpRemark() {
        return bpRemark;
    }

    public void setBpRemark(String bpRemark) {
        this.bpRemark = bpRemark;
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

    public double getBackCar() {
        return backCar;
    }

    public void setBackCar(double backCar) {
        this.backCar = backCar;
    }

    public List<CarImg> getCarImg() {
        return carImg;
    }

    public void setCarImg(List<CarImg> carImg) {
        this.carImg = carImg;
    }

    /**
     * 网点的一张图片。
     */
    public static class CarImg extends BaseEntity {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
