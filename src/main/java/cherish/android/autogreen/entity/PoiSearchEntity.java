/*
 * Holds one place suggestion from the map search: a display name, its district and an optional
 * point of the map library's LatLonPoint type.
 */
package cherish.android.autogreen.entity;

import com.amap.api.services.core.LatLonPoint;
import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 地点搜索的一条输入提示；选中后经 EventBus 发给地图。
 */
public class PoiSearchEntity extends BaseEntity {

    private String addressName;
    private String district;
    /**
     * Null for a suggestion without coordinates, so any reader must check it before moving the
     * map.
     */
    private LatLonPoint point;// 可能为空

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }
}
