/*
 * Holds the user's charging status, plus the station name, address, fee rates and opening time. It
 * is passed in an Intent to the start-charging page, so its fields travel with the Intent.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 用户当前的充电状态，也随 Intent 传给开始充电页。
 */
public class PileChargeStateEntity extends BaseEntity {

    /**
     * A boxed Integer that stays null until set. Use equals or a null check before comparing,
     * because unboxing null throws.
     */
    private Integer status;// 1 充电中, 2 已结算, 9 空闲
    private String name;
    private String address;
    /**
     * The electricity and service rates are kept apart and never summed here; a caller wanting a
     * total per kWh must add them.
     */
    private double electricFee;// 电费，元/度
    private double serviceFee;// 服务费，元/度
    private String opentime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(double electricFee) {
        this.electricFee = electricFee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }
}
