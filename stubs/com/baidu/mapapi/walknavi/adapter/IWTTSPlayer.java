// Stand-in for the Baidu walk-navigation speech output the app supplies.
package com.baidu.mapapi.walknavi.adapter;

public interface IWTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
