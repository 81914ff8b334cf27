/*
 * Holds the detail of one enterprise time-share order: the car, the station, the tariff, the
 * timestamps and the fee outcome. These are plain fields with getters and setters, added to
 * whatever BaseOrderEntity carries. Times are kept as strings exactly as received, and amounts as
 * doubles; none of them is derived or checked here.
 */
package cherish.android.autogreen.entity;

/**
 * Enterprise time-share order detail (api_order_detail_enterprise).
 */
public class EnterpriseOrderDetailEntity extends BaseOrderEntity {

    /**
     * A primitive int defaults to 0 until set, and 0 matches neither of the listed codes.
     */
    private int state;// 4 已完成, 10 已取消
    private String frontImg;
    private String modelDescp;
    private String fuelTypeDescp;
    private int seatNumber;
    /**
     * maxMileage is a whole number of kilometres; an unset value reads as 0.
     */
    private int maxMileage;// 最大续航里程(公里)
    private String plateNumber;
    /**
     * The per-minute rate is a primitive double, so 0 is also the value before it is set, and a
     * free rate cannot be told apart from a missing one.
     */
    private double pricePerMinute;
    /**
     * Check for both sentinels before showing a per-km price; testing only 0 would print a rate of
     * -1.
     */
    private double pricePerKm;// -1 或 0 表示不按里程收费
    private String dotName;
    /**
     * reserveTime, beginTime and endTime are plain strings with no parsing here, so callers must
     * do any formatting or duration arithmetic themselves.
     */
    private String reserveTime;
    private double km;// 行驶里程
    private String beginTime;
    private String endTime;
    /**
     * totalFee and fee arrive as separate values and the gap between them is not computed here, so
     * display code should show each one as given.
     */
    private double totalFee;// 应付金额
    private double fee;// 实付金额
    /**
     * Null-check before reading any coupon field.
     */
    private CouponEntity coupon;// 未使用优惠券时为 null
    /**
     * Stays null until set, so check it before formatting.
     */
    private String cancelTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public double getPricePerMinute() {
        return pricePerMinute;
    }

    public void setPricePerMinute(double pricePerMinute) {
        this.pricePerMinute = pricePerMinute;
    }

    public double getPricePerKm() {
        return pricePerKm;
    }

    public void setPricePerKm(double pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public double getKm() {
        return km;
    }

    public void setKm(double km) {
        this.km = km;
    }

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

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }
}
