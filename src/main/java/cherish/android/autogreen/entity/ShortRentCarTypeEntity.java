/*
 * Holds one car model offered for short rent: id, picture address, model name, daily price,
 * fuel-type text, seat count, maximum range and promotion text. It has only plain getters and
 * setters, and nothing is derived or checked.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Car model offered for short rent (api_shortrent_cartype_list).
 */
public class ShortRentCarTypeEntity extends BaseEntity {

    private int id;
    private String imgUrl;
    private String model;
    private double price;// 日租金
    private String fuelTypeDescp;
    private int seatNumber;
    /**
     * Whole kilometres as an int, while ShortRentOrderEntity keeps the same range as a double.
     */
    private int maxMileage;// 最大续航里程(公里)
    /**
     * Null until set, and the getter returns it unchanged, so readers check it before showing it.
     */
    private String promotion;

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

    public int getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
