// Stand-in for the Baidu Search SDK biking route: length (m) and time (s).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class BikingRouteLine extends RouteLine<RouteStep> {
    BikingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }
}
