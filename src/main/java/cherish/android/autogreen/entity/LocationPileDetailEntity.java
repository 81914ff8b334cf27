/*
 * Holds the detail of one charging station: id, image, free and total counts of quick and slow
 * piles, name, address, distance, tariffs, parking text and opening hours. The two tariffs are
 * boxed Double, unlike the other numbers, so an absent fee stays null instead of turning into 0.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 充电网点详情页的数据。
 */
public class LocationPileDetailEntity extends BaseEntity {

    /**
     * A primitive int key for this station, so it reads 0 when unset.
     */
    private int pileDotId;
    private String image;
    /**
     * Pair each free count with its total for display; for example freeQuickNumber 3 and
     * totalQuickNumber 8 give 3/8. Nothing here checks that the free count stays within the total.
     */
    private int freeQuickNumber;
    private int totalQuickNumber;
    private int freeSlowNumber;
    private int totalSlowNumber;
    private String name;
    private String address;
    private double distance;// 距离（公里）
    /**
     * Null-check before unboxing, because assigning a null Double to a double throws
     * NullPointerException.
     */
    private Double electricFee;// 电费，元/度
    private Double serviceFee;// 服务费，元/度
    private String parkingFeeDescp;
    /**
     * beginTime and endTime are plain strings, so the caller must parse them for any comparison
     * with the current time.
     */
    private String beginTime;// 开放时间
    private String endTime;

    public int getPileDotId() {
        return pileDotId;
    }

    public void setPileDotId(int pileDotId) {
        this.pileDotId = pileDotId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFreeQuickNumber() {
        return freeQuickNumber;
    }

    public void setFreeQuickNumber(int freeQuickNumber) {
        this.freeQuickNumber = freeQuickNumber;
    }

    public int getTotalQuickNumber() {
        return totalQuickNumber;
    }

    public void setTotalQuickNumber(int totalQuickNumber) {
        this.totalQuickNumber = totalQuickNumber;
    }

    public int getFreeSlowNumber() {
        return freeSlowNumber;
    }

    public void setFreeSlowNumber(int freeSlowNumber) {
        this.freeSlowNumber = freeSlowNumber;
    }

    public int getTotalSlowNumber() {
        return totalSlowNumber;
    }

    public void setTotalSlowNumber(int totalSlowNumber) {
        this.totalSlowNumber = totalSlowNumber;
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

    public Double getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(Double electricFee) {
        this.electricFee = electricFee;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getParkingFeeDescp() {
        return parkingFeeDescp;
    }

    public void setParkingFeeDescp(String parkingFeeDescp) {
        this.parkingFeeDescp = parkingFeeDescp;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
