/*
 * Holds one charging site shown on the map when searching by charging pile: its id, its
 * coordinates, how many piles it has, and a marker layout type.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 按充电桩查找时地图上的一个充电网点。
 */
public class PileLocationEntity extends BaseEntity {

    /**
     * Boxed Integer, so it stays null when no id is set, unlike the int ids of the other entities
     * here.
     */
    private Integer id;
    private double latitude;
    private double longitude;
    private int count;// 充电桩数
    private int type;// 标记点的布局类型，由客户端设置

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }
}
