/*
 * Pairs an integer id with a display name, so one shape serves every filter option list, such as
 * the category lists in ElectricPileEntity.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 一个 id 和名称组成的筛选项（品牌、接口类型、价格区间等）。
 */
public class IdNameEntity extends BaseEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
