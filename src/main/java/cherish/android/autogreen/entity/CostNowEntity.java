/*
 * Holds the running or final cost of a time-share order together with the state, car, pricing and
 * trip figures needed to show it; accessors store and return values unchanged.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 分时订单的当前费用，也是还车后的账单。
 */
public class CostNowEntity extends BaseEntity {

    private int state;// 订单状态，同 OrderEntity
    private Integer doorState;// 车门状态，1 表示已开
    private int secondsRemain;// 取车剩余秒数
    private String carNum;
    private double fee;// 费用（元）
    private CouponEntity coupon;// 系统选用的优惠券，可能为空
    private String frontImg;
    private double pricePerMinute;
    private double pricePerKm;// -1 或 0 表示不按里程计费
    private String modelDescp;
    private String plateNumber;
    private int seatNumber;
    private int maxMileage;// 最大续航里程（公里）
    private String beginTime;
    private String endTime;
    private double money;// 红包金额
    private double backCar;// 还车费
    private double km;// 行驶里程（公里）

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Boxed, so compare with 1 using equals or a null check first; unboxing null throws
     * NullPointerException.
     */
    public Integer getDoorState() {
        return doorState;
    }

    public void setDoorState(Integer doorState) {
        this.doorState = doorState;
    }

    /**
     * Whole seconds; for example 125 splits as 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
     */
    public int getSecondsRemain() {
        return secondsRemain;
    }

    public void setSecondsRemain(int secondsRemain) {
        this.secondsRemain = secondsRemain;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * Yuan as a double; round to two decimals when showing, since binary doubles cannot hold most
     * cent values exactly.
     */
    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * Check for null before reading the coupon's denominations.
     */
    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public double getPricePerMinute() {
        return pricePerMinute;
    }

    public void setPricePerMinute(double pricePerMinute) {
        this.pricePerMinute = pricePerMinute;
    }

    /**
     * A primitive double, unlike CarEntity.kmPrice, so it is never null; test for -1 or 0 instead.
     */
    public double getPricePerKm() {
        return pricePerKm;
    }

    public void setPricePerKm(double pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public String getModelDescp() {
        return modelDescp;
    }

    public void setModelDescp(String modelDescp) {
        this.modelDescp = modelDescp;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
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

    /**
     * Times are returned as strings in whatever format they were set; nothing here parses them.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Return-car fee held separately; fee is not adjusted by it or by money within this class.
     */
    public double getBackCar() {
        return backCar;
    }

    public void setBackCar(double backCar) {
        this.backCar = backCar;
    }

    /**
     * Kilometres driven; fee is stored as given, not recomputed from km and the prices here.
     */
    public double getKm() {
        return km;
    }

    public void setKm(double km) {
        this.km = km;
    }
}
