/*
 * Plain holder of an area's numeric id and name, with getters and setters that do no checking.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 当前城市的一个区域，搜索网点、充电桩、车位时用作筛选条件。
 */
public class AreaConfig extends BaseEntity {

    private int id;
    private String descp;// 区域名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }
}
