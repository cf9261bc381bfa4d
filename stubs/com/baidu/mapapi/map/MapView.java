// Stand-in for the Baidu Map SDK map view: a plain View that draws the markers of its BaiduMap
// around the camera centre (Web-Mercator scale of the zoom level) on a plain background.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map;
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean destroyed;

    /**
     * The options argument is ignored in this stub, unlike the Baidu SDK, which applies them to
     * the new map.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this);
        dot.setColor(Color.RED);
    }

    public BaiduMap getMap() { return map; }

    /**
     * This stub only stores the flag and never draws zoom buttons, unlike the Baidu SDK view.
     */
    public void showZoomControls(boolean show) { zoomControls = show; }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    private static double worldX(double lng, double scale) {
        return (lng + 180) / 360 * scale;
    }

    private static double worldY(double lat, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEFEBE3);
        if (destroyed) return;
        MapStatus s = map.getMapStatus();
        double scale = 256 * Math.pow(2, s.zoom);
        double cx = worldX(s.target.longitude, scale), cy = worldY(s.target.latitude, scale);
        for (Overlay o : map.overlays()) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            LatLng p = m.getPosition();
            float x = (float) (worldX(p.longitude, scale) - cx) + getWidth() / 2f;
            float y = (float) (worldY(p.latitude, scale) - cy) + getHeight() / 2f;
            if (m.icon != null) {
                canvas.drawBitmap(m.icon.bitmap, x - m.icon.bitmap.getWidth() / 2f, y - m.icon.bitmap.getHeight(), null);
            } else {
                canvas.drawCircle(x, y, 12, dot);
            }
        }
    }
}
