/*
 * Carries one time-share car order, with fields for the car, the pricing, the times and the fee
 * parts. Money values are doubles stored as set, and this class computes no totals and does no
 * rounding. Some values are markers rather than amounts: -1 in pricePerKm and reservation_fee, and
 * a null coupon. Code that shows or sums fees has to test for these before using the numbers.
 */
package cherish.android.autogreen.entity;

/**
 * Time-share order: row of api_timeshare_order and answer of api_timeshare_order_detail.
 */
public class TimeShareOrderEntity extends BaseOrderEntity {

    private int orderId;
    /**
     * The codes are only listed in the comment, and the setter accepts any int, so an unlisted
     * value passes through unchanged; until set, the primitive reads 0, which is none of the
     * listed codes.
     */
    private int state;// 1 待取车, 2 用车中, 3 和 7 待支付, 4 已完成, 10 已取消
    private String plateNumber;
    /**
     * Every time value here (orderTime, reserveTime, beginTime, endTime, cancelTime) is plain
     * text; nothing in this class parses, compares or orders them.
     */
    private String orderTime;
    /**
     * fee and totalFee are separate fields, and nothing here derives one from the other or from
     * the fee parts further down.
     */
    private double fee;// 实付金额
    private String frontImg;
    private String modelDescp;
    private String fuelTypeDescp;
    private int seatNumber;
    /**
     * An int, so only whole kilometres can be held.
     */
    private int maxMileage;// 最大续航里程(公里)
    private double pricePerMinute;
    /**
     * Both markers mean no per-km charge, and an unset primitive also reads 0.0, so a missing
     * value falls into the no-charge case as well.
     */
    private double pricePerKm;// -1 或 0 表示不按里程收费
    private String dotName;
    private String reserveTime;
    /**
     * -1 is a marker, not an amount: adding this field into a sum without testing for it first
     * would make the sum 1 lower.
     */
    private double reservation_fee;// 送车费, -1 表示待定
    private double money;// 红包金额
    private double backCar;// 还车费
    private double km;// 行驶里程
    private String beginTime;
    private String endTime;
    private double totalFee;// 应付金额
    /**
     * Null is a normal value here, unlike the number fields, which as primitives always hold some
     * value.
     */
    private CouponEntity coupon;// 未使用优惠券时为 null
    private String cancelTime;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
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

    public double getReservation_fee() {
        return reservation_fee;
    }

    public void setReservation_fee(double reservation_fee) {
        this.reservation_fee = reservation_fee;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBackCar() {
        return backCar;
    }

    public void setBackCar(double backCar) {
        this.backCar = backCar;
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
