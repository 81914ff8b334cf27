/*
 * Holds a package's id, description and amount plus a client-side selection flag; the accessors
 * copy values without checks.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Top-up package offered on the recharge screen (api_user_package).
 */
public class BasePackageEntity extends BaseEntity {

    private int id;
    private String desc;
    /**
     * Amount as a double, so sums of several packages can carry binary rounding error.
     */
    private double money;
    private boolean chosed;// 界面选中状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
