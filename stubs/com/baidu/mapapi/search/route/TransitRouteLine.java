// Stand-in for the Baidu Search SDK transit route: walk, ride, walk steps; Parcelable.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;
import java.util.ArrayList;
import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> implements Parcelable {
    TransitRouteLine(List<TransitStep> steps) {
        this.steps = steps;
        for (TransitStep s : steps) {
            distance += s.getDistance();
            duration += s.getDuration();
        }
    }

    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType { BUSLINE, SUBWAY, WAKLING, DRIVING }

        private final TransitRouteStepType stepType;
        private final VehicleInfo vehicleInfo;

        TransitStep(TransitRouteStepType stepType, int distance, int duration, VehicleInfo vehicleInfo) {
            this.stepType = stepType;
            this.distance = distance;
            this.duration = duration;
            this.vehicleInfo = vehicleInfo;
        }

        public TransitRouteStepType getStepType() { return stepType; }

        public VehicleInfo getVehicleInfo() { return vehicleInfo; }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(steps.size());
        for (TransitStep s : steps) {
            dest.writeInt(s.getStepType().ordinal());
            dest.writeInt(s.getDistance());
            dest.writeInt(s.getDuration());
            VehicleInfo v = s.getVehicleInfo();
            dest.writeInt(v == null ? 0 : 1);
            if (v != null) {
                dest.writeString(v.getTitle());
                dest.writeInt(v.getPassStationNum());
            }
        }
    }

    public static final Creator<TransitRouteLine> CREATOR = new Creator<TransitRouteLine>() {
        @Override public TransitRouteLine createFromParcel(Parcel in) {
            int n = in.readInt();
            List<TransitStep> steps = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                TransitStep.TransitRouteStepType t = TransitStep.TransitRouteStepType.values()[in.readInt()];
                int d = in.readInt(), s = in.readInt();
                VehicleInfo v = in.readInt() == 1 ? new VehicleInfo(in.readString(), in.readInt()) : null;
                steps.add(new TransitStep(t, d, s, v));
            }
            return new TransitRouteLine(steps);
        }

        @Override public TransitRouteLine[] newArray(int size) { return new TransitRouteLine[size]; }
    };
}
