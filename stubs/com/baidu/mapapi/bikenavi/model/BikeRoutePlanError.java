// Stand-in for the Baidu bike-navigation planning error.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    ENGINE_NOT_INIT,
    NODE_WITHOUT_LOCATION_OR_TOO_NEAR,
    NO_ROUTE
}
