/*
 * Holds a tapped charging site's pile counts, distance, per-kWh fees, parking text, comment count
 * and coordinates. Counts and distance are boxed and may be null; fees and coordinates are
 * primitives that read 0 when unset.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 地图上点选的充电网点详情；桩数为空时只显示标签。
 */
public class DotPileDetailEntity extends BaseEntity {

    /**
     * Primitive id; 0 when never set.
     */
    private int pileDotId;
    private String dotName;
    private Integer freeQuickNumber;// 空闲快充桩数
    /**
     * May be null independently of freeQuickNumber; check each before unboxing or dividing.
     */
    private Integer totalQuickNumber;
    private Integer freeSlowNumber;// 空闲慢充桩数
    private Integer totalSlowNumber;
    private Double distance;// 距离（公里）
    private double electricFee;// 电费，元/度
    private double serviceFee;// 服务费，元/度
    private String parkingFee;// 停车费说明
    private Integer commentNumber;// 评论数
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

    /**
     * Boxed: unboxing a null throws NullPointerException, so test for null before showing a count
     * such as 3/8.
     */
    public Integer getFreeQuickNumber() {
        return freeQuickNumber;
    }

    public void setFreeQuickNumber(Integer freeQuickNumber) {
        this.freeQuickNumber = freeQuickNumber;
    }

    public Integer getTotalQuickNumber() {
        return totalQuickNumber;
    }

    public void setTotalQuickNumber(Integer totalQuickNumber) {
        this.totalQuickNumber = totalQuickNumber;
    }

    public Integer getFreeSlowNumber() {
        return freeSlowNumber;
    }

    public void setFreeSlowNumber(Integer freeSlowNumber) {
        this.freeSlowNumber = freeSlowNumber;
    }

    public Integer getTotalSlowNumber() {
        return totalSlowNumber;
    }

    public void setTotalSlowNumber(Integer totalSlowNumber) {
        this.totalSlowNumber = totalSlowNumber;
    }

    /**
     * May return null; unboxing it directly into a double throws.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public double getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(double electricFee) {
        this.electricFee = electricFee;
    }

    /**
     * Example: electricFee 1.0 plus serviceFee 0.8 gives 1.8 yuan per kWh; this class does not
     * compute the sum.
     */
    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    /**
     * Boxed like the pile counts, so null is possible and must be checked before unboxing.
     */
    public Integer getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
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
