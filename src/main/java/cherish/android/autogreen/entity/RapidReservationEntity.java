/*
 * Describes the car assigned by a reservation, together with its dot, pricing text and return-spot
 * details. Every field is a plain value with a getter and setter. Two fields keep underscore
 * names, dot_id and reservation_fee_str, unlike the camel-case rest, and their accessors follow
 * that spelling.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 预约用车时分配到的车辆，随 Intent 传给预约确认页。
 */
public class RapidReservationEntity extends BaseEntity {

    private int id;// 车辆 id
    /**
     * Id of the dot the car sits at; dotName holds its display name.
     */
    private int dot_id;
    /**
     * A float, unlike the double mileage fields, so amounts with many decimal places lose
     * precision.
     */
    private float money;// 红包金额
    private String plateNumber;
    private String dotName;
    /**
     * Fractional, while maxMileage below is a whole number of the same unit.
     */
    private double restMileage;// 剩余续航里程（公里）
    /**
     * priceDescp, modelDescp and fuelTypeDescp are ready-made text; no formatting is applied here.
     */
    private String priceDescp;
    private String modelDescp;
    private String fuelTypeDescp;
    private int seatNumber;
    private int maxMileage;// 最大续航里程（公里）
    private String rule;// 用车规则
    private String photo1;// 还车位置照片
    /**
     * Held as text, not a number, so it cannot be summed with other amounts without parsing.
     */
    private String reservation_fee_str;// 额外费用
    /**
     * Floor and space number are strings, so values containing letters or signs fit.
     */
    private String floor;// 还车楼层
    private String packingNum;// 还车车位号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDot_id() {
        return dot_id;
    }

    public void setDot_id(int dot_id) {
        this.dot_id = dot_id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public double getRestMileage() {
        return restMileage;
    }

    public void setRestMileage(double restMileage) {
        this.restMileage = restMileage;
    }

    public String getPriceDescp() {
        return priceDescp;
    }

    public void setPriceDescp(String priceDescp) {
        this.priceDescp = priceDescp;
    }

    public String getModelDescp() {
        return modelDescp;
    }

    public void setModelDescp(String modelDescp) {
        this.modelDescp = modelDescp;
    }

    public String getFuelTypeDescp() {
        return fuelTypeDescp;
    }

    public void setFuelTypeDescp(String fuelTypeDescp) {
        this.fuelTypeDescp = fuelTypeDescp;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public int getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getReservation_fee_str() {
        return reservation_fee_str;
    }

    public void setReservation_fee_str(String reservation_fee_str) {
        this.reservation_fee_str = reservation_fee_str;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPackingNum() {
        return packingNum;
    }

    public void setPackingNum(String packingNum) {
        this.packingNum = packingNum;
    }
}
