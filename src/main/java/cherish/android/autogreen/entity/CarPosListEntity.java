/*
 * Holds one nearby parking lot's id, name, distance and text fields; accessors store and return
 * values unchanged.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 附近停车场列表中的一行。
 */
public class CarPosListEntity extends BaseEntity {

    private int spaceId;// 停车场 id
    private String dotName;
    private double distance;// 距离（公里）
    private String fee;// 收费
    private String location;

    public int getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Fee is free text, not a number, so it cannot be summed or compared without parsing.
     */
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Location is one string rather than a latitude and longitude pair.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
