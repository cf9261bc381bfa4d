// Stand-in for the Baidu walk-navigation planning error.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    ENGINE_NOT_INIT,
    NODE_WITHOUT_LOCATION_OR_TOO_NEAR
}
