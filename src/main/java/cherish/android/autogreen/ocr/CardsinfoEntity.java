/*
 * Groups the fields read from one recognised card as a list of ItemsEntity; the list is null until
 * set, and its order is the order it was set in.
 */
package cherish.android.autogreen.ocr;

import cherish.android.autogreen.ocr.entity.ItemsEntity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 识别结果中的一张证件：识别出的各个字段
 */
public class CardsinfoEntity extends BaseEntity {

    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }
}
