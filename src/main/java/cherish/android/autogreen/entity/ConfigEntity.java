/*
 * Aggregates one city's configuration as a city code, a list of selectable cities and several
 * nested objects and lists. Accessors hand back the stored references, so changing a returned list
 * changes this object.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * api_config 的返回：当前城市的配置，缓存为 SpfUtils 的 "appConfig"（JSON）。
 */
public class ConfigEntity extends BaseEntity {

    private String city;// 城市编码，为空表示暂不支持该城市
    /**
     * Starts empty so that a config without cities still gives an empty list.
     */
    private ArrayList<ConfigCityEntity> citys = new ArrayList<ConfigCityEntity>();
    private SplashEntity splash;// 启动页
    private String deposit;// 押金
    private ElectricPileEntity electricPile;// 充电桩筛选条件
    /**
     * Unlike citys, areas and brand start as null, so their getters return null until set.
     */
    private List<AreaConfig> areas;// 区域
    private List<IdNameEntity> brand;// 充电桩品牌
    private ShortRentConfig shortRent;// 短租费用
    private PromptEntity prompt;// 短租温馨提示

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ArrayList<ConfigCityEntity> getCitys() {
        return citys;
    }

    /**
     * Accepts null, which replaces the empty default and makes getCitys return null.
     */
    public void setCitys(ArrayList<ConfigCityEntity> citys) {
        this.citys = citys;
    }

    public SplashEntity getSplash() {
        return splash;
    }

    public void setSplash(SplashEntity splash) {
        this.splash = splash;
    }

    /**
     * Deposit is kept as a string, so callers parse it before any arithmetic.
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public ElectricPileEntity getElectricPile() {
        return electricPile;
    }

    public void setElectricPile(ElectricPileEntity electricPile) {
        this.electricPile = electricPile;
    }

    public List<AreaConfig> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaConfig> areas) {
        this.areas = areas;
    }

    public List<IdNameEntity> getBrand() {
        return brand;
    }

    public void setBrand(List<IdNameEntity> brand) {
        this.brand = brand;
    }

    public ShortRentConfig getShortRent() {
        return shortRent;
    }

    public void setShortRent(ShortRentConfig shortRent) {
        this.shortRent = shortRent;
    }

    public PromptEntity getPrompt() {
        return prompt;
    }

    public void setPrompt(PromptEntity prompt) {
        this.prompt = prompt;
    }
}
