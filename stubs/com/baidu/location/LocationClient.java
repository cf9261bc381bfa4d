// Stand-in for the Baidu Location SDK client: reports the newest last-known fix of the platform's
// LocationManager (gps, network or fused provider), with the address, city and district of the
// nearest place with a street address (not a station) in the stand-in's place data. Callbacks run
// on the main looper; with no fix the listeners get TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.baidu.platform.comapi.LocalData;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * In this stub the flag is stored but never read, so locating works without consent; the Baidu
     * Location SDK requires setAgreePrivacy(true) before a LocationClient is used.
     */
    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() { return started; }

    private void report() {
        if (!started) return;
        BDLocation loc = locate();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
        if (started && option.getScanSpan() >= 1000) handler.postDelayed(report, option.getScanSpan());
    }

    private BDLocation locate() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            best = null;
        }
        if (best == null) return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null, null);
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        LocalData.Place near = option.isNeedAddress() ? LocalData.nearestPlace(best.getLatitude(), best.getLongitude()) : null;
        return new BDLocation(type, best.getLatitude(), best.getLongitude(),
                near == null ? null : near.address, near == null ? null : near.city, near == null ? null : near.district);
    }
}
