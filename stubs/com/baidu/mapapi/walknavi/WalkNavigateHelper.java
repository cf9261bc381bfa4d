// Stand-in for the Baidu walk-navigation engine, a device-like host: the engine init succeeds, a
// route plan between the two nodes succeeds unless a node lacks a location or they coincide,
// guidance reports the remaining distance and time computed from the nodes, a mode switch is
// kept and confirmed, and quit() ends the guidance through onNaviExit. Callbacks run on the main
// looper.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.Guidance;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public class WalkNavigateHelper {
    private static WalkNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWRouteGuidanceListener guidanceListener;
    private IWNaviStatusListener statusListener;
    private IWTTSPlayer ttsPlayer;
    private WalkNaviDisplayOption displayOption;
    private boolean engineReady;
    private Guidance route;
    private boolean guiding;
    private int mode = 1;
    private boolean camera;
    private TextView view;

    private WalkNavigateHelper() { }

    public static synchronized WalkNavigateHelper getInstance() {
        if (instance == null) instance = new WalkNavigateHelper();
        return instance;
    }

    public void initNaviEngine(Context context, IWEngineInitListener listener) {
        // Always reports engineInitSuccess one main-looper turn later and never calls
        // engineInitFail, whereas the Baidu engine can report a failed init through
        // engineInitFail.
        handler.post(() -> {
            engineReady = true;
            if (listener != null) listener.engineInitSuccess();
        });
    }

    public boolean isInitEngine() { return engineReady; }

    public void unInitNaviEngine() {
        engineReady = false;
        route = null;
        guiding = false;
    }

    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        LatLng s = param == null || param.getStartNodeInfo() == null ? null : param.getStartNodeInfo().getLocation();
        LatLng e = param == null || param.getEndNodeInfo() == null ? null : param.getEndNodeInfo().getLocation();
        handler.post(() -> {
            if (listener == null) return;
            listener.onRoutePlanStart();
            Guidance g = engineReady ? Guidance.plan(s, e, Guidance.WALK_SPEED) : null;
            if (g == null) {
                listener.onRoutePlanFail(engineReady ? WalkRoutePlanError.NODE_WITHOUT_LOCATION_OR_TOO_NEAR : WalkRoutePlanError.ENGINE_NOT_INIT);
            } else {
                route = g;
                listener.onRoutePlanSuccess();
            }
        });
    }

    public View onCreate(Activity activity) {
        view = Guidance.view(activity, route);
        return view;
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) { displayOption = option; }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) { statusListener = listener; }

    public void setTTsPlayer(IWTTSPlayer player) { ttsPlayer = player; }

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) { guidanceListener = listener; }

    /** Starts guidance on the planned route; false when no route is planned. */
    public boolean startWalkNavi(Activity activity) {
        Guidance g = route;
        if (g == null) return false;
        guiding = true;
        Guidance.show(view, g);
        handler.post(() -> {
            if (!guiding) return;
            if (ttsPlayer != null) ttsPlayer.playTTSText("开始步行导航，全程" + g.distanceText() + "，约" + g.timeText(), true);
            IWRouteGuidanceListener l = guidanceListener;
            if (l == null) return;
            l.onRoadGuideTextUpdate("沿当前道路步行" + g.distanceText(), "沿当前道路步行" + g.distanceText());
            l.onRemainDistanceUpdate(g.metres);
            l.onRemainTimeUpdate(g.seconds);
            l.onRemainDistanceUpdate(g.distanceText());
            l.onRemainTimeUpdate(g.timeText());
        });
        return true;
    }

    /** Mode 1 = normal guidance, 2 = AR view (needs the camera). */
    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
        handler.post(() -> {
            if (mode != 1 && mode != 2) {
                if (listener != null) listener.onFail();
                return;
            }
            this.mode = mode;
            if (listener != null) listener.onSuccess();
        });
    }

    /**
     * Only records a flag and opens no camera, unlike the Baidu helper, which starts the camera
     * preview for the AR view.
     */
    public void startCameraAndSetMapView(Activity activity) { camera = true; }

    public void resume() { }

    public void pause() { }

    public void quit() {
        boolean was = guiding;
        guiding = false;
        route = null;
        camera = false;
        handler.removeCallbacksAndMessages(null);
        if (was && statusListener != null) statusListener.onNaviExit();
    }
}
