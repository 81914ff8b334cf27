/*
 * Holds one short-rent order on top of BaseOrderEntity. It covers order id and state, a cancel
 * flag, the car model's picture and details, pick-up and return addresses, the rental period,
 * daily price, order time, fee and fee breakdown. State and cancel flag are numeric codes read
 * against the values noted beside them. Times are kept as formatted strings, not dates.
 */
package cherish.android.autogreen.entity;

/**
 * Short-rent order: row of api_shortrent_order and answer of api_shortrent_order_detail_by_id.
 */
public class ShortRentOrderEntity extends BaseOrderEntity {

    private int orderId;
    /**
     * Codes outside 1, 2 and 10 are stored unchanged; a new object holds 0, which matches none of
     * them.
     */
    private int state;// 1 进行中, 2 已完成, 10 已取消
    /**
     * Any value other than 1 or 0 is stored unchanged, and a new object reads 0, the renew case.
     */
    private int cancelFlag;// 1 可取消, 0 可续租
    private String image;
    private String modelDescp;
    private String fuelTypeDescp;
    private int seatNumber;
    /**
     * A double here, though ShortRentCarTypeEntity holds the same range as an int.
     */
    private double maxMileage;// 最大续航里程(公里)
    private String pickAddress;
    private String returnAddress;
    /**
     * Kept as text, so any time arithmetic needs parsing with this pattern first; string order
     * matches time order because every part of the pattern is zero-padded.
     */
    private String beginTime;// yyyy/MM/dd HH:mm
    private String endTime;// yyyy/MM/dd HH:mm
    /**
     * Stored apart from fee; nothing here ties fee to the daily price multiplied by the number of
     * days.
     */
    private double pricePerDay;
    /**
     * Its format is not fixed by this class, unlike beginTime and endTime.
     */
    private String orderTime;
    private double fee;
    private String priceDescp;// 费用明细

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(int cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModelDescp() {
        return modelDescp;
    }

    public void setModelDescp(String modelDescp) {
        this.modelDescp = modelDescp;
    }

    public String getFuelTypeDescp() {
        return fuelTypeDescp;
    }

    public void setFuelTypeDescp(String fuelTypeDescp) {
        this.fuelTypeDescp = fuelTypeDescp;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public double getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(double maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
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

    public double getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(double pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getPriceDescp() {
        return priceDescp;
    }

    public void setPriceDescp(String priceDescp) {
        this.priceDescp = priceDescp;
    }
}
