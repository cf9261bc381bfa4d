// Stand-in for the Baidu Search SDK route line base: total length (m), total time (s) and steps.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {
    protected int distance;
    protected int duration;
    protected List<T> steps;

    public int getDistance() { return distance; }

    public int getDuration() { return duration; }

    public List<T> getAllStep() { return steps; }
}
