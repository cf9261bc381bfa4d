// Stand-in for the Baidu bike-navigation engine, a device-like host: the engine init succeeds, a
// route plan between the two nodes succeeds unless a node lacks a location or they coincide,
// guidance reports the remaining distance and time computed from the nodes, and quit() ends the
// guidance through onNaviExit. Callbacks run on the main looper.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBNaviCalcRouteListener;
import com.baidu.mapapi.bikenavi.adapter.IBNaviStatusListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.Guidance;

public class BikeNavigateHelper {
    public interface AuthListener {
        void onAuthResult(int type, int code);
    }

    private static BikeNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AuthListener authListener;
    private IBRouteGuidanceListener guidanceListener;
    private IBNaviStatusListener statusListener;
    private IBTTSPlayer ttsPlayer;
    private BikeNaviDisplayOption displayOption;
    private boolean engineReady;
    private Guidance route;
    private boolean guiding;
    private TextView view;

    private BikeNavigateHelper() { }

    public static synchronized BikeNavigateHelper getInstance() {
        if (instance == null) instance = new BikeNavigateHelper();
        return instance;
    }

    public void setAuthListener(AuthListener listener) { authListener = listener; }

    /**
     * Init always succeeds here after one main-looper post, with auth result (0, 0); the Baidu
     * engine can fail and then calls engineInitFail.
     */
    public void initNaviEngine(Context context, IBEngineInitListener listener) {
        handler.post(() -> {
            engineReady = true;
            if (authListener != null) authListener.onAuthResult(0, 0);
            if (listener != null) listener.engineInitSuccess();
        });
    }

    public void unInitNaviEngine() {
        engineReady = false;
        route = null;
        guiding = false;
    }

    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        LatLng s = param == null || param.getStartNodeInfo() == null ? null : param.getStartNodeInfo().getLocation();
        LatLng e = param == null || param.getEndNodeInfo() == null ? null : param.getEndNodeInfo().getLocation();
        handler.post(() -> {
            if (listener == null) return;
            listener.onRoutePlanStart();
            Guidance g = engineReady ? Guidance.plan(s, e, Guidance.BIKE_SPEED) : null;
            if (g == null) {
                listener.onRoutePlanFail(engineReady ? BikeRoutePlanError.NODE_WITHOUT_LOCATION_OR_TOO_NEAR : BikeRoutePlanError.ENGINE_NOT_INIT);
            } else {
                route = g;
                listener.onRoutePlanSuccess();
            }
        });
    }

    /** Picks route {@code index} of the plan; the stand-in plans a single route. */
    public void naviCalcRoute(int index, IBNaviCalcRouteListener listener) {
        handler.post(() -> {
            if (listener == null) return;
            if (route != null && index == 0) listener.onNaviCalcRouteSuccess();
            else listener.onNaviCalcRouteFail(BikeRoutePlanError.NO_ROUTE);
        });
    }

    public View onCreate(Activity activity) {
        view = Guidance.view(activity, route);
        return view;
    }

    public void setBikeNaviDisplayOption(BikeNaviDisplayOption option) { displayOption = option; }

    public void setBikeNaviStatusListener(IBNaviStatusListener listener) { statusListener = listener; }

    public void setTTsPlayer(IBTTSPlayer player) { ttsPlayer = player; }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) { guidanceListener = listener; }

    /** Starts guidance on the planned route; false when no route is planned. */
    public boolean startBikeNavi(Activity activity) {
        Guidance g = route;
        if (g == null) return false;
        guiding = true;
        Guidance.show(view, g);
        // One update is posted, built from the planned totals; the Baidu engine keeps sending
        // guidance as the rider moves, including arrival, rerouting and GPS changes.
        handler.post(() -> {
            if (!guiding) return;
            if (ttsPlayer != null) ttsPlayer.playTTSText("开始骑行导航，全程" + g.distanceText() + "，约" + g.timeText(), true);
            IBRouteGuidanceListener l = guidanceListener;
            if (l == null) return;
            l.onRoadGuideTextUpdate("沿当前道路骑行" + g.distanceText(), "沿当前道路骑行" + g.distanceText());
            l.onRemainDistanceUpdate(g.distanceText());
            l.onRemainTimeUpdate(g.timeText());
        });
        return true;
    }

    /**
     * Empty in this stub, where the Baidu helper pauses and resumes the running guidance with the
     * activity.
     */
    public void resume() { }

    public void pause() { }

    public void quit() {
        boolean was = guiding;
        guiding = false;
        route = null;
        handler.removeCallbacksAndMessages(null);
        if (was && statusListener != null) statusListener.onNaviExit();
    }
}
