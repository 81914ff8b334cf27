/*
 * Holds user data: id, name, a content token, status and flag integers, cancellation counters and
 * an attached OrderEntity. It extends BaseEntity and only stores and returns values, with no
 * checks or derived fields.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

public class UserEntity extends BaseEntity {

    private int id;
    private String name;
    /**
     * rendFlag, chargeFlag and status are raw ints with no range set here, and each reads 0 until
     * it is set.
     */
    private int rendFlag;
    private String contentToken;
    private String pileOrderNo;// 设备充电时的订单号.
    /**
     * Held by reference and null until setOrder is called, so callers of getOrder must handle
     * null.
     */
    private OrderEntity order;
    private int chargeFlag;// 充电状态.
    private int timeshareCancelLimit;// 取消订单次数上限.
    private int cancelNum;// 取消订单次数.
    private int status;



    /**
     * This class never compares cancelNum with timeshareCancelLimit; any limit check must be done
     * by code that reads both.
     */
    public int getCancelNum() {
        return cancelNum;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public int getTimeshareCancelLimit() {
        return timeshareCancelLimit;
    }

    public void setTimeshareCancelLimit(int timeshareCancelLimit) {
        this.timeshareCancelLimit = timeshareCancelLimit;
    }

    public int getId() {

        return id;
    }

    public void setId(int id) {

        this.id = id;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getContentToken() {

        return contentToken;
    }

    public void setContentToken(String contentToken) {

        this.contentToken = contentToken;
    }

    public OrderEntity getOrder() {

        return order;
    }

    public void setOrder(OrderEntity order) {

        this.order = order;
    }

    public int getRendFlag() {

        return rendFlag;
    }

    public void setRendFlag(int rendFlag) {

        this.rendFlag = rendFlag;
    }

    public int getChargeFlag() {

        return chargeFlag;
    }

    public void setChargeFlag(int chargeFlag) {

        this.chargeFlag = chargeFlag;
    }

    public String getPileOrderNo() {

        return pileOrderNo;
    }

    public void setPileOrderNo(String pileOrderNo) {

        this.pileOrderNo = pileOrderNo;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
