// Stand-in for the Baidu walk-navigation mode-switch callback (normal / AR view).
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
    void onSuccess();

    void onFail();
}
