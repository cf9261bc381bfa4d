// Internal to the Baidu SDK stand-ins (not an SDK class): the speeds and road factor the route and
// navigation stand-ins share, what the navigation stand-ins compute from a route's two end points
// (road length, time at the mode's speed, the texts they show) and their plain guidance view.
package com.baidu.platform.comapi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public final class Guidance {
    public static final double WALK_SPEED = 1.2;   // m/s
    public static final double BIKE_SPEED = 4.0;
    public static final double CAR_SPEED = 8.3;
    public static final double ROAD_FACTOR = 1.3;
    public static final double TOO_NEAR = 10;      // m

    public final LatLng start;
    public final LatLng end;
    public final int metres;
    public final int seconds;

    private Guidance(LatLng start, LatLng end, double speed) {
        this.start = start;
        this.end = end;
        this.metres = (int) Math.round(DistanceUtil.getDistance(start, end) * ROAD_FACTOR);
        this.seconds = (int) Math.round(metres / speed);
    }

    /** The route between two points, or null when a point is missing or they coincide. */
    public static Guidance plan(LatLng start, LatLng end, double speed) {
        if (start == null || end == null || DistanceUtil.getDistance(start, end) < TOO_NEAR) return null;
        return new Guidance(start, end, speed);
    }

    public String distanceText() {
        return metres < 1000 ? metres + "米" : String.format(java.util.Locale.ROOT, "%.1f公里", metres / 1000.0);
    }

    public String timeText() {
        int min = Math.max(1, (seconds + 59) / 60);
        return min < 60 ? min + "分钟" : (min / 60) + "小时" + (min % 60) + "分钟";
    }

    /**
     * The guidance screen: a plain view showing what is left of the route (if any). Like a map it
     * fills the space it is given, with the guidance at its foot, clear of the licence text that
     * the app lays over its top or its start edge.
     */
    public static TextView view(Context context, Guidance route) {
        TextView v = new TextView(context) {
            @Override protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(fill(widthSpec), fill(heightSpec));
            }
        };
        float density = context.getResources().getDisplayMetrics().density;
        v.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        v.setPadding(0, 0, 0, Math.round(48 * density));
        v.setTextSize(20);
        v.setBackgroundColor(0xFFEFEBE3);
        v.setTextColor(Color.DKGRAY);
        show(v, route);
        return v;
    }

    /** The whole of an at-most size. */
    private static int fill(int spec) {
        return View.MeasureSpec.getMode(spec) != View.MeasureSpec.AT_MOST ? spec
                : View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
    }

    public static void show(TextView v, Guidance route) {
        if (v != null) v.setText(route == null ? "" : "剩余 " + route.distanceText() + " · " + route.timeText());
    }
}
