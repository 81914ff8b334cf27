/*
 * Holds the option list for each charging-pile filter category, one list of IdNameEntity per
 * category, with plain getters and setters. Nothing here initialises the fields, so each list is
 * null until it is set, and callers must handle null as well as an empty list.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 充电桩的筛选条件，每一类都是 id 和名称的列表。
 */
public class ElectricPileEntity extends BaseEntity {

    /**
     * Every category shares the IdNameEntity shape, so code that renders one id-and-name list can
     * render any of them.
     */
    private List<IdNameEntity> interfaces;// 接口类型
    private List<IdNameEntity> types;// 快充、慢充
    private List<IdNameEntity> charges;// 交流、直流
    private List<IdNameEntity> properties;// 公共、专用
    private List<IdNameEntity> payTypes;// 支付方式
    /**
     * Price and distance ranges arrive as named options, not numeric bounds, so only an id and a
     * display name are available for them.
     */
    private List<IdNameEntity> priceZones;// 价格区间
    private List<IdNameEntity> distanceZones;// 距离范围

    public List<IdNameEntity> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<IdNameEntity> interfaces) {
        this.interfaces = interfaces;
    }

    public List<IdNameEntity> getTypes() {
        return types;
    }

    public void setTypes(List<IdNameEntity> types) {
        this.types = types;
    }

    public List<IdNameEntity> getCharges() {
        return charges;
    }

    public void setCharges(List<IdNameEntity> charges) {
        this.charges = charges;
    }

    public List<IdNameEntity> getProperties() {
        return properties;
    }

    public void setProperties(List<IdNameEntity> properties) {
        this.properties = properties;
    }

    public List<IdNameEntity> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<IdNameEntity> payTypes) {
        this.payTypes = payTypes;
    }

    public List<IdNameEntity> getPriceZones() {
        return priceZones;
    }

    public void setPriceZones(List<IdNameEntity> priceZones) {
        this.priceZones = priceZones;
    }

    public List<IdNameEntity> getDistanceZones() {
        return distanceZones;
    }

    public void setDistanceZones(List<IdNameEntity> distanceZones) {
        this.distanceZones = distanceZones;
    }
}
