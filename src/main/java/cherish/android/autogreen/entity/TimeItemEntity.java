/*
 * Plain holder for one departure entry: an int id and the time as text, so no parsing or range
 * check happens here.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * One departure time of a shuttle-bus line.
 */
public class TimeItemEntity extends BaseEntity {

    private int id;
    private String time;// HH:mm

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
