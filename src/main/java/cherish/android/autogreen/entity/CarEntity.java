/*
 * Plain data for one rentable car on the map, covering position, identity, images, battery and
 * range, and per-minute and per-kilometre pricing. Accessors store and return values unchanged; no
 * method here interprets the coded values of red_packet, applicationRange or kmPrice.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 地图上的一辆可租车辆（按车辆查找时的标记点和车辆详情）。
 */
public class CarEntity extends BaseEntity {

    private int id;
    private int type;// 标记点的布局类型，由客户端设置
    private double latitude;// GPS 坐标，显示前转换为地图坐标
    private double longitude;
    private int red_packet;// 2 表示红包车
    private float money;// 红包金额
    private String applicationRange;// "4" 表示企业用车
    private String remark;// 企业用车说明
    private String model;
    private String modelDescp;
    private String imgLeft;
    private String imgFront;
    private String imgRight;
    private String plateNumber;
    private int electricityPer;// 剩余电量百分比
    private double restMileage;// 剩余续航里程（公里）
    private double totalMileage;// 总里程（公里）
    private double maxMileage;// 最大续航里程（公里）
    /**
     * Per-minute rate as a double; nothing in this class turns it into a trip cost.
     */
    private double price;// 元/分钟
    private Double kmPrice;// 元/公里，可能为空；-1 或 0 表示不按里程计费
    private String priceDescp;// 计费说明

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

    /**
     * Compare with 2 to tell a red-packet car; 0 is the default when the field is never set.
     */
    public int getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(int red_packet) {
        this.red_packet = red_packet;
    }

    /**
     * Float, while the other amounts here are double, so a value like 8.8 keeps fewer significant
     * digits.
     */
    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    /**
     * A String, so compare with "4" via equals rather than ==.
     */
    public String getApplicationRange() {
        return applicationRange;
    }

    public void setApplicationRange(String applicationRange) {
        this.applicationRange = applicationRange;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelDescp() {
        return modelDescp;
    }

    public void setModelDescp(String modelDescp) {
        this.modelDescp = modelDescp;
    }

    public String getImgLeft() {
        return imgLeft;
    }

    public void setImgLeft(String imgLeft) {
        this.imgLeft = imgLeft;
    }

    public String getImgFront() {
        return imgFront;
    }

    public void setImgFront(String imgFront) {
        this.imgFront = imgFront;
    }

    public String getImgRight() {
        return imgRight;
    }

    public void setImgRight(String imgRight) {
        this.imgRight = imgRight;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getElectricityPer() {
        return electricityPer;
    }

    public void setElectricityPer(int electricityPer) {
        this.electricityPer = electricityPer;
    }

    public double getRestMileage() {
        return restMileage;
    }

    /**
     * Each mileage value is independent; none is derived from another in this class.
     */
    public void setRestMileage(double restMileage) {
        this.restMileage = restMileage;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public double getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(double maxMileage) {
        this.maxMileage = maxMileage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the boxed value, so unboxing a null into a double throws NullPointerException; check
     * for null before testing for -1 or 0.
     */
    public Double getKmPrice() {
        return kmPrice;
    }

    /**
     * Pass null when no per-kilometre price exists; -1 and 0 also mean no kilometre charge, so
     * three values share that meaning.
     */
    public void setKmPrice(Double kmPrice) {
        this.kmPrice = kmPrice;
    }

    public String getPriceDescp() {
        return priceDescp;
    }

    public void setPriceDescp(String priceDescp) {
        this.priceDescp = priceDescp;
    }
}
