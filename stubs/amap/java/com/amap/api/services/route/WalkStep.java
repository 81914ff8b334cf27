// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// Besides the getters the app reads, the SDK's public setters are here so that a route can be
// built (the stand-in runs no route search).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** One step of a walking route. */
public class WalkStep implements Parcelable {
    private String instruction;
    private String road;
    private float distance;
    private float duration;
    private List<LatLonPoint> polyline = new ArrayList<LatLonPoint>();
    private String action;
    private String assistantAction;

    public WalkStep() {
    }

    private WalkStep(Parcel in) {
        instruction = in.readString();
        road = in.readString();
        distance = in.readFloat();
        duration = in.readFloat();
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
        action = in.readString();
        assistantAction = in.readString();
    }

    /** E.g. "向东步行120米右转". */
    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    /** Meters. */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    /** The turn, e.g. "右转". */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /** An extra hint, e.g. "到达目的地". */
    public String getAssistantAction() {
        return assistantAction;
    }

    public void setAssistantAction(String assistantAction) {
        this.assistantAction = assistantAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(instruction);
        out.writeString(road);
        out.writeFloat(distance);
        out.writeFloat(duration);
        out.writeTypedList(polyline);
        out.writeString(action);
        out.writeString(assistantAction);
    }

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel in) {
            return new WalkStep(in);
        }

        @Override
        public WalkStep[] newArray(int size) {
            return new WalkStep[size];
        }
    };
}
