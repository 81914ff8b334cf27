/*
 * Holds one row of the nearby charging list: station id, name, distance, free slow and quick pile
 * counts, electricity fee and coordinates. Unlike LocationPileDetailEntity, every number here is a
 * primitive, so missing values read as 0 rather than null.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 附近充电桩列表中的一行。
 */
public class PileDetailEntity extends BaseEntity {

    /**
     * Shares its name with the pileDotId field in LocationPileDetailEntity, which ties a list row
     * to a detail record.
     */
    private int pileDotId;
    private String dotName;
    private double distance;// 距离（公里）
    private int freeSlowNumber;
    private int freeQuickNumber;
    /**
     * A primitive double, so a fee of 0 and an unset fee look the same in the list.
     */
    private double electricFee;// 电费，元/度
    /**
     * Coordinates default to 0.0, a real point, so these fields cannot show an unset position.
     */
    private double latitude;
    private double longitude;

    public int getPileDotId() {
        return pileDotId;
    }

    public void setPileDotId(int pileDotId) {
        this.pileDotId = pileDotId;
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

    public int getFreeSlowNumber() {
        return freeSlowNumber;
    }

    public void setFreeSlowNumber(int freeSlowNumber) {
        this.freeSlowNumber = freeSlowNumber;
    }

    public int getFreeQuickNumber() {
        return freeQuickNumber;
    }

    public void setFreeQuickNumber(int freeQuickNumber) {
        this.freeQuickNumber = freeQuickNumber;
    }

    public double getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(double electricFee) {
        this.electricFee = electricFee;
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
}
