// Stand-in for the Baidu walk/bike-navigation manoeuvre kind (type only: never sent).
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    NORMAL
}
