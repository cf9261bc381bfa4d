// Stand-in for the Baidu bike-navigation node kind.
package com.baidu.mapapi.bikenavi.params;

public enum BikeRouteNodeType {
    LOCATION,
    KEYWORD
}
