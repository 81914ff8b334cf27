/*
 * Single-field holder with a plain getter and setter and no other behaviour.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 配置中的一个可选城市；descp 是城市名，切换城市时作为 "city" 参数发送。
 */
public class ConfigCityEntity extends BaseEntity {

    private String descp;// 城市名

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }
}
