/*
 * Data holder for the start-page configuration: one image address, stored as given with no check
 * on its value.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 启动页配置，缓存为 SpfUtils 的 "splash"（JSON）。
 */
public class SplashEntity extends BaseEntity {

    private String imageUrl;// 启动页图片地址

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
