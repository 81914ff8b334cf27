/*
 * Holds one recognised label and value pair as two strings, so finding a given field means
 * scanning a card's item list and comparing desc.
 */
package cherish.android.autogreen.ocr.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 证件上识别出的一个字段：desc 是字段名（如“证号”），content 是内容
 */
public class ItemsEntity extends BaseEntity {

    private String desc;
    private String content;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
