// Stand-in for the Baidu Search SDK driving route: steps with the traffic lights on each.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    DrivingRouteLine(int distance, int duration, List<DrivingStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public static class DrivingStep extends RouteStep {
        private final int[] trafficList;

        /** trafficList: one entry per traffic light, its distance in metres from the step start. */
        DrivingStep(int distance, int duration, int[] trafficList) {
            this.distance = distance;
            this.duration = duration;
            this.trafficList = trafficList;
        }

        public int[] getTrafficList() { return trafficList; }
    }
}
