/*
 * Pairs a store id with its address text; both are stored and returned unchanged, with id 0 and
 * address null until set.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Short-rent store (api_shortrent_store_list), picked as pick-up or return store.
 */
public class ShortRentStoreEntity extends BaseEntity {

    private int id;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
