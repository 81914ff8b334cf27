/*
 * Wraps the one image address returned by the upload call; image stays null until its setter is
 * called.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * api_upload_img 的返回：上传后图片的地址。
 */
public class UploadImgEntity extends BaseEntity {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
