/*
 * Holds one walking-route step copied field by field from a route plan result. polyline keeps the
 * step's points as the map library's LatLonPoint type.
 */
package cherish.android.autogreen.entity;

import com.amap.api.services.core.LatLonPoint;
import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 步行路线的一段，由路线规划结果复制而来，供路线详情列表显示。
 */
public class NavStepEntity extends BaseEntity {

    private String action;// 导航动作，如 "左转"
    private String assistantAction;
    /**
     * distance is in metres and duration in seconds, both stored as floats as received.
     */
    private float distance;// 米
    private float duration;// 秒
    private String instruction;
    /**
     * The setter stores the list reference as given, so later changes to that list show through
     * this object.
     */
    private List<LatLonPoint> polyline;
    private String road;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssistantAction(String assistantAction) {
        this.assistantAction = assistantAction;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public void setRoad(String road) {
        this.road = road;
    }
}
