// Stand-in for the Baidu map framework's location manager: the platform LocationManager's newest
// last-known fix (gps, network or fused), and its updates passed on to the added listeners.
// LocData holds degrees times 100000.
package com.baidu.mapframework.location;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import com.baidu.platform.comapi.AppHolder;
import java.util.ArrayList;
import java.util.List;

public final class LocationManager {
    private static final String[] PROVIDERS = {
        android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER, android.location.LocationManager.FUSED_PROVIDER
    };
    private static LocationManager instance;

    public static final class LocData {
        public final double latitude;
        public final double longitude;

        LocData(Location l) {
            latitude = l.getLatitude() * 100000.0;
            longitude = l.getLongitude() * 100000.0;
        }
    }

    private final List<LocationChangeListener> listeners = new ArrayList<>();
    private final LocationListener platformListener = location -> {
        LocData d = new LocData(location);
        for (LocationChangeListener l : new ArrayList<>(listeners)) l.onLocationChange(d);
    };

    private LocationManager() { }

    public static synchronized LocationManager getInstance() {
        if (instance == null) instance = new LocationManager();
        return instance;
    }

    private static android.location.LocationManager platform() {
        Application app = AppHolder.get();
        return app == null ? null : (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location last() {
        android.location.LocationManager lm = platform();
        Location best = null;
        if (lm == null) return null;
        try {
            for (String p : PROVIDERS) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return best;
    }

    public boolean isLocationValid() { return last() != null; }

    public LocData getCurLocation(Object coordinateType) {
        Location l = last();
        return l == null ? null : new LocData(l);
    }

    public void addLocationChangeLister(LocationChangeListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (listeners.size() > 1) return;
        android.location.LocationManager lm = platform();
        if (lm == null) return;
        for (String p : PROVIDERS) {
            try {
                if (lm.getAllProviders().contains(p)) lm.requestLocationUpdates(p, 1000L, 0f, platformListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: nothing to listen to
            }
        }
    }

    public void removeLocationChangeLister(LocationChangeListener listener) {
        if (!listeners.remove(listener) || !listeners.isEmpty()) return;
        android.location.LocationManager lm = platform();
        if (lm != null) lm.removeUpdates(platformListener);
    }
}
