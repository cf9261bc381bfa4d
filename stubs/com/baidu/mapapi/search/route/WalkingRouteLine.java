// Stand-in for the Baidu Search SDK walking route: length (m) and time (s).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<RouteStep> {
    WalkingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }
}
