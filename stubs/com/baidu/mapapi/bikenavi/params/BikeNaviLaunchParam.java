// Stand-in for the Baidu bike-navigation route request.
package com.baidu.mapapi.bikenavi.params;

public class BikeNaviLaunchParam {
    private BikeRouteNodeInfo start;
    private BikeRouteNodeInfo end;

    public BikeNaviLaunchParam startNodeInfo(BikeRouteNodeInfo start) { this.start = start; return this; }

    public BikeNaviLaunchParam endNodeInfo(BikeRouteNodeInfo end) { this.end = end; return this; }

    public BikeRouteNodeInfo getStartNodeInfo() { return start; }

    public BikeRouteNodeInfo getEndNodeInfo() { return end; }
}
