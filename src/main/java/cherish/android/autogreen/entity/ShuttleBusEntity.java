/*
 * Holds one shuttle-bus line: id, start and end names, unit fee, and a list of departure times as
 * TimeItemEntity objects.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;
import java.util.List;

/**
 * Shuttle-bus line with its timetable (api_carselection).
 */
public class ShuttleBusEntity extends BaseEntity {

    private int id;
    private String startPoint;
    private String destination;
    private double fee;// 单价
    /**
     * Null until set, and the getter hands back the same list object, so changes made through it
     * show up here.
     */
    private List<TimeItemEntity> timetalbe;// 发车时间, 名称照接口拼写

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public List<TimeItemEntity> getTimetalbe() {
        return timetalbe;
    }

    public void setTimetalbe(List<TimeItemEntity> timetalbe) {
        this.timetalbe = timetalbe;
    }
}
