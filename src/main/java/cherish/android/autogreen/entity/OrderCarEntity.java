/*
 * Holds the plate, the remaining range and the remaining battery percentage of the car on the
 * current order.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 当前订单的车辆信息。
 */
public class OrderCarEntity extends BaseEntity {

    /**
     * Compare with the literal 待定 before treating carNum as a real plate.
     */
    private String carNum;// 车牌号，"待定" 表示还未分配车辆
    private double remainKilometres;// 剩余续航里程（公里）
    /**
     * An int percentage, so 0 also stands for unset.
     */
    private int remainPower;// 剩余电量百分比

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public double getRemainKilometres() {
        return remainKilometres;
    }

    public void setRemainKilometres(double remainKilometres) {
        this.remainKilometres = remainKilometres;
    }

    public int getRemainPower() {
        return remainPower;
    }

    public void setRemainPower(int remainPower) {
        this.remainPower = remainPower;
    }
}
