/*
 * Holds a coupon's id, title and face value with plain accessors.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 订单上使用的优惠券。
 */
public class CouponEntity extends BaseEntity {

    private int id;
    private String title;
    private double denominations;// 面额（元）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Face value in yuan as a double, so arithmetic with it is subject to binary rounding.
     */
    public double getDenominations() {
        return denominations;
    }

    public void setDenominations(double denominations) {
        this.denominations = denominations;
    }
}
