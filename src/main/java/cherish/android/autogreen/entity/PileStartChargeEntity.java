/*
 * Wraps the start-charging answer, whose one field is the charge order number, kept as text.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 开始充电的返回。
 */
public class PileStartChargeEntity extends BaseEntity {

    private String chargeOrderNo;// 充电订单号

    public String getChargeOrderNo() {
        return chargeOrderNo;
    }

    public void setChargeOrderNo(String chargeOrderNo) {
        this.chargeOrderNo = chargeOrderNo;
    }
}
