// Stand-in for the Baidu bike-navigation route node.
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

public class BikeRouteNodeInfo {
    private LatLng location;
    private String keyword;
    private BikeRouteNodeType type;

    public void setLocation(LatLng location) { this.location = location; }

    public LatLng getLocation() { return location; }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public void setType(BikeRouteNodeType type) { this.type = type; }
}
