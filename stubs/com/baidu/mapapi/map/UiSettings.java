// Stand-in for the Baidu Map SDK map UI settings: keeps the compass switch.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled = true;

    /**
     * This stub only keeps the flag and draws no compass, unlike the Baidu SDK.
     */
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
}
