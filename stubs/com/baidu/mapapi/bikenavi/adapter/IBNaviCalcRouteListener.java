// Stand-in for the Baidu bike-navigation route-calculation listener.
package com.baidu.mapapi.bikenavi.adapter;

import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;

public interface IBNaviCalcRouteListener {
    void onNaviCalcRouteSuccess();

    void onNaviCalcRouteFail(BikeRoutePlanError error);
}
