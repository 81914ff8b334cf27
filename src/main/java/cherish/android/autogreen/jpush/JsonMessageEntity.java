/*
 * Plain holder for one pushed message: a numeric type plus the title, content and image text. Only
 * the type number tells kinds apart, and it is not checked, so an unset type reads 0.
 */
package cherish.android.autogreen.jpush;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Push message as sent in the JPush JSON (type 7 = system notice).
 */
public class JsonMessageEntity extends BaseEntity {

    private int type;
    private String title;
    private String content;
    private String image;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
