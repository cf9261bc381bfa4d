// Stand-in for the Baidu car-navigation guidance-screen listener.
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {
    enum Action { OPEN_SETTING, CONTINUE_NAVI, STOP_NAVI }

    void onMainInfoPanCLick();

    void onNaviTurnClick();

    void onFullViewButtonClick(boolean isFullView);

    void onFullViewWindowClick(boolean isFullView);

    void onNaviBackClick();

    void onBottomBarClick(Action action);

    void onNaviSettingClick();

    void onRefreshBtnClick();

    void onZoomLevelChange(int level);

    void onMapClicked(double x, double y);

    void onMapMoved();

    void onFloatViewClicked();
}
