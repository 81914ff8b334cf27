/*
 * Plain holder for one nearby car's identity, pricing, battery and location fields; every accessor
 * stores or returns the value unchanged.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 附近可预约车辆列表中的一行。
 */
public class CarDetailEntity extends BaseEntity {

    /**
     * Car id as an int; 0 is the default when the field is never set.
     */
    private int id;
    private String imgUrl;
    private String model;
    private double price;// 元/分钟
    private int electricityPer;// 剩余电量百分比
    private String dotName;
    private double distance;// 距离（公里）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored percentage as given; no clamping to 0-100 is applied.
     */
    public int getElectricityPer() {
        return electricityPer;
    }

    public void setElectricityPer(int electricityPer) {
        this.electricityPer = electricityPer;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    /**
     * Returned as stored; any unit conversion for display is left to the caller.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
