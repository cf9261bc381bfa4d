// Stand-in for the Baidu Map SDK overlay description (what addOverlay turns into an Overlay).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
