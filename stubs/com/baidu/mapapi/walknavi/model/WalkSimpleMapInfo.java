// Stand-in for the Baidu walk-navigation small-map info (type only: never sent).
package com.baidu.mapapi.walknavi.model;

public class WalkSimpleMapInfo {
}
