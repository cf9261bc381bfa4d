// Stand-in for the Baidu Search SDK route step base: length in metres, time in seconds.
package com.baidu.mapapi.search.core;

public class RouteStep {
    protected int distance;
    protected int duration;

    public int getDistance() { return distance; }

    public int getDuration() { return duration; }
}
