// Stand-in for the Baidu car-navigation SDK entry, a device-like host: init reports success
// through its listener, a route plan between the nodes succeeds (message 8000 on the caller's
// handler, after 1000 = started) unless a node lacks a location or start and end coincide
// (message 1003), and the guidance screen is a plain view with the remaining distance and time
// computed from the nodes; leaving it (back) ends the guidance through onNaviGuideEnd.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.baidu.platform.comapi.Guidance;
import java.util.List;

public class BaiduNaviManagerFactory {
    static final int MSG_PLAN_START = 1000;
    static final int MSG_PLAN_SUCCESS = 8000;
    static final int MSG_PLAN_FAIL = 1003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Manager MANAGER = new Manager();
    private static final Planner PLANNER = new Planner();
    private static final Guide GUIDE = new Guide();

    public static IBaiduNaviManager getBaiduNaviManager() { return MANAGER; }

    public static IBNRoutePlanManager getRoutePlanManager() { return PLANNER; }

    public static IBNRouteGuideManager getRouteGuideManager() { return GUIDE; }

    private static final class Manager implements IBaiduNaviManager {
        private volatile boolean inited;
        private boolean outLog;
        private String cuid = "";

        /**
         * Always reports authorisation code 0 and init success without contacting any server,
         * whereas the Baidu SDK checks the app's key online and can report a failed init.
         */
        @Override public void init(Context context, BNaviInitConfig config) {
            String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MAIN.post(() -> {
                INaviInitListener l = config == null ? null : config.getNaviInitListener();
                if (l != null) l.initStart();
                cuid = id == null ? "" : id;
                inited = true;
                if (l != null) {
                    l.onAuthResult(0, null);
                    l.initSuccess();
                }
            });
        }

        @Override public boolean isInited() { return inited; }

        @Override public void enableOutLog(boolean enable) { outLog = enable; }

        @Override public String getCUID() { return cuid; }
    }

    private static final class Planner implements IBNRoutePlanManager {
        private Guidance route;

        @Override public int routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            LatLng s = null, e = null;
            if (nodes != null && nodes.size() >= 2) {
                s = at(nodes.get(0));
                e = at(nodes.get(nodes.size() - 1));
            }
            Guidance g = MANAGER.inited ? Guidance.plan(s, e, Guidance.CAR_SPEED) : null;
            if (handler != null) handler.sendEmptyMessage(MSG_PLAN_START);
            MAIN.post(() -> {
                if (g != null) route = g;
                if (handler != null) handler.sendEmptyMessage(g != null ? MSG_PLAN_SUCCESS : MSG_PLAN_FAIL);
            });
            return 0;
        }

        private static LatLng at(BNRoutePlanNode n) {
            return n == null || Double.isNaN(n.latitude) || Double.isNaN(n.longitude) ? null : new LatLng(n.latitude, n.longitude);
        }

        @Override public Bundle getRoutePlanInfo() {
            Guidance g = route;
            if (g == null) return null;
            Bundle b = new Bundle();
            b.putInt("distance", g.metres);
            b.putInt("time", g.seconds);
            return b;
        }
    }

    private static final class Guide implements IBNRouteGuideManager {
        private IBNaviListener naviListener;
        private IBNaviViewListener viewListener;
        private TextView view;
        private boolean guiding;

        @Override public View onCreate(Activity activity, BNGuideConfig config) {
            guiding = PLANNER.route != null;
            view = Guidance.view(activity, PLANNER.route);
            return view;
        }

        @Override public void setNaviListener(IBNaviListener listener) { naviListener = listener; }

        @Override public void setNaviViewListener(IBNaviViewListener listener) { viewListener = listener; }

        @Override public void onStart() { }

        @Override public void onResume() { }

        @Override public void onPause() { }

        @Override public void onStop() { }

        @Override public void onDestroy(boolean isNeedRefreshUi) {
            guiding = false;
            view = null;
        }

        @Override public void onBackPressed(boolean isFromMenu, boolean showExitDialog) {
            MAIN.post(() -> {
                if (viewListener != null) viewListener.onNaviBackClick();
                if (guiding) {
                    guiding = false;
                    if (naviListener != null) naviListener.onNaviGuideEnd();
                }
            });
        }

        @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            onBackPressed(false, true);
            return true;
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }

        @Override public void onConfigurationChanged(Configuration newConfig) { }

        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
    }
}
