// Stand-in for the Baidu bike-navigation route detail (type only: the stand-in never sends one).
package com.baidu.mapapi.bikenavi.model;

public class BikeRouteDetailInfo {
}
