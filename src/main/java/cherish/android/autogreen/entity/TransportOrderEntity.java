/*
 * Carries one shuttle-bus order: the line and departure ids, the route text, the seats, and the
 * price parts with the payment method. Amounts are doubles and codes are ints, all stored as set
 * with no checks. The state codes do not match those of TimeShareOrderEntity, so a state value has
 * meaning only together with the order type.
 */
package cherish.android.autogreen.entity;

/**
 * Shuttle-bus order: row of api_transport_order and answer of api_transport_order_detail.
 */
public class TransportOrderEntity extends BaseOrderEntity {

    private int orderId;
    /**
     * Here 1 means unpaid, while in TimeShareOrderEntity 1 means waiting for pickup, so the two
     * kinds of state must not be mixed.
     */
    private int state;// 1 待支付, 2 已支付, 3 已完成, 10 已取消
    private int lineId;
    private int timeId;
    private String startPoint;
    private String destination;
    /**
     * Splitting at the space gives two parts, date first and then time; if the string has no
     * space, it yields a single part.
     */
    private String departureTime;// "日期 时间", 以空格分开
    private int number;// 座位数
    private String orderTime;
    private double fee;// 单价
    /**
     * Kept separately and not computed here from fee and number.
     */
    private double totalFee;
    private CouponEntity coupon;// 未使用优惠券时为 null
    /**
     * Counted in yuan, unlike availableScore in ShuttleBusPreOrderEntity, which counts points at
     * 100 points to 1 yuan; a deduction of 3 here matches 300 points there.
     */
    private int deductionScore;// 积分抵扣(元)
    /**
     * Not checked against the four listed codes; an unset field reads 0, which is none of them.
     */
    private int payType;// 1 余额, 2 微信, 3 支付宝, 4 一网通
    private String memo;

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

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public int getDeductionScore() {
        return deductionScore;
    }

    public void setDeductionScore(int deductionScore) {
        this.deductionScore = deductionScore;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
