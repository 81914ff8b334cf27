/*
 * Gathers the short-rent booking form as it is filled in. It holds two service flags, the cities,
 * addresses and store ids for pick-up and return, both times, the day count, and the chosen car
 * with its price and promotion. It only stores values; no check, such as the return time falling
 * after the pick-up time, is made here.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 短租下单表单：取还车的城市、地址、门店和时间，选中的车型，在各页面间传递
 */
public class ShortRentUIEntity extends BaseEntity {
    /**
     * send and isReturn are independent flags, so both may be true at once.
     */
    private boolean send;// 送车上门
    /**
     * Its setter is named setReturn, without the is prefix of the field.
     */
    private boolean isReturn;// 上门取车
    private String takeCity;
    private String returnCity;
    private String takeAddress;
    private String returnAddress;
    /**
     * takeId and returnId are store ids that read 0 until set, since an int cannot be null.
     */
    private int takeId;// 取车门店
    private int returnId;// 还车门店
    /**
     * Both times are free text; this class fixes no format and checks none.
     */
    private String takeCarTime;
    private String returnCarTime;
    /**
     * Held as a string, not a number, so it must be parsed before any arithmetic with price.
     */
    private String days;
    /**
     * Model text, alongside carId for its id; both need setting together to stay consistent.
     */
    private String carType;
    private double price;// 元/天
    private int carId;
    private String promotion;

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public void setReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public void setTakeCity(String takeCity) {
        this.takeCity = takeCity;
    }

    public void setReturnCity(String returnCity) {
        this.returnCity = returnCity;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public int getTakeId() {
        return takeId;
    }

    public void setTakeId(int takeId) {
        this.takeId = takeId;
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getReturnCarTime() {
        return returnCarTime;
    }

    public void setReturnCarTime(String returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
