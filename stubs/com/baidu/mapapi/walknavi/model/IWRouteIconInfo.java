// Stand-in for the Baidu walk-navigation turn icon (the stand-in never sends one).
package com.baidu.mapapi.walknavi.model;

import android.graphics.drawable.Drawable;

public class IWRouteIconInfo {
    private Drawable iconDrawable;
    private String iconName;

    public Drawable getIconDrawable() { return iconDrawable; }

    public String getIconName() { return iconName; }
}
