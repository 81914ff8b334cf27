/*
 * Holds a summary of the user's current order: id, state, order type, plate and seconds left to
 * pick up the car. id and state are boxed Integer and stay null until set. Comparing state with ==
 * against an int unboxes it and throws NullPointerException when it is null.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 用户当前的分时租赁订单（UserEntity.order），也是预约、还车接口的返回。
 */
public class OrderEntity extends BaseEntity {

    private Integer id;
    /**
     * 1 待取车, 2 用车中, 3 和 7 待支付, 4 已完成, 10 已取消.
     */
    private Integer state;
    private int orderType;// 3 送车上门
    private String carNum;// "待定" 表示还未分配车辆
    /**
     * A count of seconds, so 900 means 15 minutes left; 0 is also the value before it is set.
     */
    private int secondsRemain;// 取车剩余秒数

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public int getSecondsRemain() {
        return secondsRemain;
    }

    public void setSecondsRemain(int secondsRemain) {
        this.secondsRemain = secondsRemain;
    }
}
