// Stand-in for the Baidu walk-navigation display switches (kept; the plain guidance view has none).
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    private boolean imageToAr = true;
    private boolean calorieLayout;
    private boolean locationImage = true;

    public WalkNaviDisplayOption showImageToAr(boolean show) { imageToAr = show; return this; }

    public WalkNaviDisplayOption showCalorieLayoutEnable(boolean show) { calorieLayout = show; return this; }

    public WalkNaviDisplayOption showLocationImage(boolean show) { locationImage = show; return this; }
}
