/*
 * Describes one car model choice by image, name, price and capacity figures plus promotion text;
 * accessors do no checks.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 可选车型。
 */
public class CarTypeEntity extends BaseEntity {

    private String carImg;
    private String carModel;
    /**
     * Unit not stated here, unlike the per-minute price fields of the other car entities.
     */
    private double price;
    /**
     * A String code; compare with equals.
     */
    private String car_type;
    private int max_number;// 座位数
    private int max_mileage;// 最大续航里程（公里）
    private String promotion;// 促销说明

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public int getMax_number() {
        return max_number;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    /**
     * An int, whereas CarEntity keeps its maximum range as a double.
     */
    public int getMax_mileage() {
        return max_mileage;
    }

    public void setMax_mileage(int max_mileage) {
        this.max_mileage = max_mileage;
    }

    /**
     * May be null when never set; check before displaying.
     */
    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
