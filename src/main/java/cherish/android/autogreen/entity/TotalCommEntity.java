/*
 * Holds a single int count, which as a primitive reads 0 until its setter is called.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 充电网点的评论总数。
 */
public class TotalCommEntity extends BaseEntity {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
