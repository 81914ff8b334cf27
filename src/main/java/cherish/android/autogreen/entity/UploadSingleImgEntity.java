/*
 * Mirrors the two-level reply of the upload server, an outer data object holding the image url, so
 * the address is read through getData() and then getUrl().
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 上传服务器直接返回的 {"data":{"url":...}}，由调用方用 fastjson 解析。
 */
public class UploadSingleImgEntity extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * getData() is null until set, so the getData().getUrl() chain needs a null check on the outer
     * level.
     */
    public static class DataEntity extends BaseEntity {

        private String url;// 图片地址

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
