// Stand-in for the Baidu car-navigation guidance listener.
package com.baidu.navisdk.adapter;

public abstract class IBNaviListener {
    public void onNaviGuideEnd() { }

    public void onYawingSuccess() { }
}
