// Stand-in for the Baidu bike-navigation display switches (kept; the plain guidance view has none).
package com.baidu.mapapi.bikenavi.model;

public class BikeNaviDisplayOption {
    private boolean speedLayout = true;
    private boolean topGuideLayout = true;
    private boolean locationImage = true;

    public BikeNaviDisplayOption showSpeedLayout(boolean show) { speedLayout = show; return this; }

    public BikeNaviDisplayOption showTopGuideLayout(boolean show) { topGuideLayout = show; return this; }

    public BikeNaviDisplayOption showLocationImage(boolean show) { locationImage = show; return this; }
}
