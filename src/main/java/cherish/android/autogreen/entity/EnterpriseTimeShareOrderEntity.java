/*
 * Summary of one enterprise order for list display: id, state, plate, order time and amount paid,
 * with plain accessors and no logic.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Row of the enterprise time-share order list (api_order_list_enterprise).
 */
public class EnterpriseTimeShareOrderEntity extends BaseEntity {

    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int orderId;
    /**
     * Uses the same state codes as EnterpriseOrderDetailEntity; 1 to 3 have no names here.
     */
    private int state;// 1, 2, 3, 4 已完成, 10 已取消
    private String plateNumber;
    private String orderTime;
    private double fee;// 实付金额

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
}
