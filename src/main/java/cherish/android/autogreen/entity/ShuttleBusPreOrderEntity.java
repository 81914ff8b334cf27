/*
 * Plain data holder with no logic, filled through its setters, so any check on the score or the
 * seat count is left to the caller.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Shuttle-bus pre-order answer (api_shuttle_bus_preorder): usable score and seats left.
 */
public class ShuttleBusPreOrderEntity extends BaseEntity {

    private Integer availableScore;// 可用积分, 100 分抵 1 元
    /**
     * A primitive, so it reads 0 until set, whereas the boxed availableScore stays null until set
     * and throws if unboxed while null.
     */
    private int remainNumber;

    public Integer getAvailableScore() {
        return availableScore;
    }

    public void setAvailableScore(Integer availableScore) {
        this.availableScore = availableScore;
    }

    public int getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }
}
