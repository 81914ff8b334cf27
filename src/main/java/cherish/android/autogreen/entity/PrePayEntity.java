/*
 * Collects the shuttle-bus order for the pay screen: line and route names, unit fee, chosen date
 * and departure, seat count, coupon, points used, pay method and memo. It only stores values and
 * computes no total. Setters and getters are paired except for the coupon amount, which is written
 * through setCouponMoney and read through getCouponFee.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Shuttle-bus order being paid, passed from the confirm-order screen to the pay screen.
 */
public class PrePayEntity extends BaseEntity {

    /**
     * Id of the shuttle line; timeId names one departure within it, with timeText as its display
     * form.
     */
    private int lineId;
    private String startPoint;
    private String destination;
    private double fee;// 单价
    /**
     * Kept as text in the slash form noted, not as a Date, so no parsing or time zone applies
     * here.
     */
    private String date;// yyyy/MM/dd
    private int timeId;
    private String timeText;// HH:mm
    private int number;// 座位数
    /**
     * couponDescp and couponMoney only carry meaning when this is non-zero.
     */
    private int couponId;// 0 表示未使用优惠券
    private String couponDescp;
    private double couponMoney;// 优惠券面额, 由 getCouponFee() 读出
    /**
     * An int, so only whole amounts fit; a fractional deduction cannot be stored.
     */
    private int scoreUsed;// 积分抵扣(元)
    /**
     * Any other value is stored unchanged; nothing here checks the range.
     */
    private int payType;// 1 余额, 2 微信, 3 支付宝, 4 一网通
    private String memo;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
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

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponDescp() {
        return couponDescp;
    }

    public void setCouponDescp(String couponDescp) {
        this.couponDescp = couponDescp;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * The coupon amount set with setCouponMoney (the callers name one value two ways).
     */
    public double getCouponFee() {
        return couponMoney;
    }

    public int getScoreUsed() {
        return scoreUsed;
    }

    public void setScoreUsed(int scoreUsed) {
        this.scoreUsed = scoreUsed;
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
