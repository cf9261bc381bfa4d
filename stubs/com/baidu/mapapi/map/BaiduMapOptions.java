// Stand-in for the Baidu Map SDK map options (no option is set by the app).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
