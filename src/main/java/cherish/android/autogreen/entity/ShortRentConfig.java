/*
 * Holds the short-rent fee settings from the configuration: two explanatory texts and three fixed
 * prices, each a double.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 配置中的短租费用说明，短租下单页面显示。
 */
public class ShortRentConfig extends BaseEntity {

    private String delayCharge;// 超时收费说明
    private String electricizeCharge;// 电量收费说明
    /**
     * Insurance and nonDeductible are per-day charges, so each adds its value once for every
     * rental day; for example, 30.0 over 3 days comes to 90.0.
     */
    private double insurance;// 基本保险，元/天
    private double nonDeductible;// 不计免赔，元/天
    /**
     * Charged per trip rather than per day, so it does not scale with the length of the rental.
     */
    private double homeDeliveries;// 送车上门，元/次

    public String getDelayCharge() {
        return delayCharge;
    }

    public void setDelayCharge(String delayCharge) {
        this.delayCharge = delayCharge;
    }

    public String getElectricizeCharge() {
        return electricizeCharge;
    }

    public void setElectricizeCharge(String electricizeCharge) {
        this.electricizeCharge = electricizeCharge;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public double getNonDeductible() {
        return nonDeductible;
    }

    public void setNonDeductible(double nonDeductible) {
        this.nonDeductible = nonDeductible;
    }

    public double getHomeDeliveries() {
        return homeDeliveries;
    }

    public void setHomeDeliveries(double homeDeliveries) {
        this.homeDeliveries = homeDeliveries;
    }
}
