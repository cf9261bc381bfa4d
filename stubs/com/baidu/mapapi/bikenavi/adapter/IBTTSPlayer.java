// Stand-in for the Baidu bike-navigation speech output the app supplies.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
