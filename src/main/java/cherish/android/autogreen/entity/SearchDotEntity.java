/*
 * Holds one row of a dot, charging-pile or parking search: id, name, address, distance and
 * coordinates. A type set by the client lets this one class serve all three result kinds.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 网点、充电桩、停车场搜索结果中的一行；选中后经 EventBus 发给地图。
 */
public class SearchDotEntity extends BaseEntity {

    private int id;
    private String name;
    private String address;
    /**
     * Stored as given, in kilometres; no rounding happens here, so any display formatting is left
     * to the reader.
     */
    private double distance;// 距离（公里）
    private double latitude;
    private double longitude;
    /**
     * Codes other than 1, 3 and 4 are stored unchanged; nothing here checks them, and a new object
     * holds 0 until set.
     */
    private int type;// 1 网点, 3 充电桩, 4 停车场，由客户端设置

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
