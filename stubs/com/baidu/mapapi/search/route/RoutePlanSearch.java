// Stand-in for the Baidu Search SDK route planner. The service can't be had: routes are computed
// from the two end points. Road length = straight distance times a detour factor; time = length
// over the mode's speed. Driving gives three alternatives with a step per ~2 km and its traffic
// lights; transit walks to the best stop of a line in the stand-in's bus-line data, rides it
// (changing once to another line at a shared stop where that serves) and walks to the end (the
// three quickest plans). A node without a location gives RESULT_NOT_FOUND, end
// points closer than 10 m ST_EN_TOO_NEAR. Answers come on the main looper.
package com.baidu.mapapi.search.route;

import static com.baidu.platform.comapi.Guidance.BIKE_SPEED;
import static com.baidu.platform.comapi.Guidance.CAR_SPEED;
import static com.baidu.platform.comapi.Guidance.ROAD_FACTOR;
import static com.baidu.platform.comapi.Guidance.TOO_NEAR;
import static com.baidu.platform.comapi.Guidance.WALK_SPEED;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.LocalData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoutePlanSearch {
    static final double BUS_SPEED = 5.5;       // m/s
    static final double SUBWAY_SPEED = 9.7;
    static final double EXPRESS_SPEED = 16.7;  // a bus between stops over 5 km apart (highway)
    static final double EXPRESS_GAP = 5000;
    static final double MAX_WALK_TO_STOP = 2000;
    static final int LIGHT_EVERY = 700;       // metres of city road per traffic light
    static final int STEP_LENGTH = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() { }

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private interface Delivery { void to(OnGetRoutePlanResultListener l); }

    private void post(Delivery d) {
        handler.post(() -> {
            OnGetRoutePlanResultListener l = listener;
            if (!destroyed && l != null) d.to(l);
        });
    }

    /** The error for a pair of nodes, or null when a route can be computed. */
    private static SearchResult.ERRORNO check(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.location == null || to.location == null) return SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (DistanceUtil.getDistance(from.location, to.location) < TOO_NEAR) return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        return null;
    }

    private static int road(LatLng a, LatLng b) {
        return (int) Math.round(DistanceUtil.getDistance(a, b) * ROAD_FACTOR);
    }

    private static int time(double metres, double speed) {
        return (int) Math.round(metres / speed);
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null) return false;
        WalkingRouteResult r = new WalkingRouteResult();
        SearchResult.ERRORNO e = check(option.from, option.to);
        if (e != null) r.error = e;
        else {
            int d = road(option.from.location, option.to.location);
            r.lines = Collections.singletonList(new WalkingRouteLine(d, time(d, WALK_SPEED)));
        }
        post(l -> l.onGetWalkingRouteResult(r));
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (option == null) return false;
        BikingRouteResult r = new BikingRouteResult();
        SearchResult.ERRORNO e = check(option.from, option.to);
        if (e != null) r.error = e;
        else {
            int d = road(option.from.location, option.to.location);
            r.lines = Collections.singletonList(new BikingRouteLine(d, time(d, BIKE_SPEED)));
        }
        post(l -> l.onGetBikingRouteResult(r));
        return true;
    }

    /** Three alternatives: the direct roads, a longer ring road at a higher speed, a longer one. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null) return false;
        DrivingRouteResult r = new DrivingRouteResult();
        SearchResult.ERRORNO e = check(option.from, option.to);
        if (e != null) r.error = e;
        else {
            double straight = DistanceUtil.getDistance(option.from.location, option.to.location);
            // The policy set on the option is ignored in this stub, whereas the Baidu SDK plans
            // the route by it.
            double[][] variants = {{ROAD_FACTOR, CAR_SPEED}, {ROAD_FACTOR + 0.15, CAR_SPEED * 1.25}, {ROAD_FACTOR + 0.3, CAR_SPEED * 1.1}};
            List<DrivingRouteLine> lines = new ArrayList<>();
            for (double[] v : variants) {
                int total = (int) Math.round(straight * v[0]);
                int n = Math.max(1, (int) Math.ceil(total / (double) STEP_LENGTH));
                List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
                int duration = 0;
                for (int i = 0; i < n; i++) {
                    int d = total / n + (i < total % n ? 1 : 0);
                    int lights = v[1] > CAR_SPEED * 1.2 ? d / (LIGHT_EVERY * 3) : d / LIGHT_EVERY;
                    int[] at = new int[lights];
                    for (int k = 0; k < lights; k++) at[k] = (k + 1) * d / (lights + 1);
                    int t = time(d, v[1]) + lights * 30;   // half a minute at each light
                    steps.add(new DrivingRouteLine.DrivingStep(d, t, at));
                    duration += t;
                }
                lines.add(new DrivingRouteLine(total, duration, steps));
            }
            r.lines = lines;
        }
        post(l -> l.onGetDrivingRouteResult(r));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        if (option == null) return false;
        TransitRouteResult r = new TransitRouteResult();
        SearchResult.ERRORNO e = check(option.from, option.to);
        if (e != null) r.error = e;
        else {
            List<TransitRouteLine> lines = transit(option.from.location, option.to.location, option.city);
            if (!lines.isEmpty()) r.lines = lines;
            else {
                LocalData.Place a = LocalData.nearestPlace(option.from.location.latitude, option.from.location.longitude);
                LocalData.Place b = LocalData.nearestPlace(option.to.location.latitude, option.to.location.longitude);
                r.error = a != null && b != null && !LocalData.sameCity(a.city, b.city)
                        ? SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY : SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
        }
        post(l -> l.onGetTransitRouteResult(r));
        return true;
    }

    /**
     * Direct: for each line of the city, board at the stop nearest the start and alight at the
     * stop nearest the end. With one change: ride a line to a stop that another line shares (same
     * name), then that line to the stop nearest the end. The three quickest plans.
     */
    private static List<TransitRouteLine> transit(LatLng from, LatLng to, String city) {
        double direct = DistanceUtil.getDistance(from, to);
        List<LocalData.Line> lines = new ArrayList<>();
        for (LocalData.Line line : LocalData.lines()) {
            if (city == null || city.trim().isEmpty() || LocalData.sameCity(line.city, city)) lines.add(line);
        }
        List<TransitRouteLine> found = new ArrayList<>();
        for (LocalData.Line a : lines) {
            int on = nearestStop(a, from);
            double walkOn = DistanceUtil.getDistance(from, a.stations.get(on).location);
            if (walkOn > MAX_WALK_TO_STOP) continue;
            int off = nearestStop(a, to);
            double walkOff = DistanceUtil.getDistance(a.stations.get(off).location, to);
            if (rides(a, on, off) && walkOff <= MAX_WALK_TO_STOP && walkOn + walkOff < direct) {
                List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
                steps.add(walk(walkOn));
                steps.add(ride(a, on, off));
                steps.add(walk(walkOff));
                found.add(new TransitRouteLine(steps));
            }
            for (LocalData.Line b : lines) {
                if (b == a) continue;
                int offB = nearestStop(b, to);
                double walkOffB = DistanceUtil.getDistance(b.stations.get(offB).location, to);
                if (walkOffB > MAX_WALK_TO_STOP || walkOn + walkOffB >= direct) continue;
                List<TransitRouteLine.TransitStep> best = null;
                int bestTime = Integer.MAX_VALUE;
                for (int i = 0; i < a.stations.size(); i++) {
                    if (!rides(a, on, i)) continue;
                    for (int j = 0; j < b.stations.size(); j++) {
                        if (!rides(b, j, offB) || !a.stations.get(i).name.equals(b.stations.get(j).name)) continue;
                        List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
                        steps.add(walk(walkOn));
                        steps.add(ride(a, on, i));
                        steps.add(walk(DistanceUtil.getDistance(a.stations.get(i).location, b.stations.get(j).location)));
                        steps.add(ride(b, j, offB));
                        steps.add(walk(walkOffB));
                        int t = 0;
                        for (TransitRouteLine.TransitStep st : steps) t += st.getDuration();
                        if (t < bestTime) { bestTime = t; best = steps; }
                    }
                }
                if (best != null) found.add(new TransitRouteLine(best));
            }
        }
        found.sort(Comparator.comparingInt(TransitRouteLine::getDuration));
        return found.size() > 3 ? new ArrayList<>(found.subList(0, 3)) : found;
    }

    private static TransitRouteLine.TransitStep walk(double straight) {
        int d = (int) Math.round(straight * ROAD_FACTOR);
        return new TransitRouteLine.TransitStep(TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING, d, time(d, WALK_SPEED), null);
    }

    /**
     * Whether a line runs from station on to station off: a bus line forward only (the data holds
     * each direction as a line of its own), a subway line either way.
     */
    private static boolean rides(LocalData.Line line, int on, int off) {
        return line.subway ? on != off : on < off;
    }

    /** A ride from station on to station off, with the wait for the vehicle. */
    private static TransitRouteLine.TransitStep ride(LocalData.Line line, int on, int off) {
        double d = 0, t = line.subway ? 180 : 300;   // the wait for the vehicle
        int step = on < off ? 1 : -1;
        for (int i = on; i != off; i += step) {
            double gap = DistanceUtil.getDistance(line.stations.get(i).location, line.stations.get(i + step).location);
            double seg = gap * (line.subway ? 1.1 : ROAD_FACTOR);
            d += seg;
            t += seg / (line.subway ? SUBWAY_SPEED : gap > EXPRESS_GAP ? EXPRESS_SPEED : BUS_SPEED);
        }
        return new TransitRouteLine.TransitStep(
                line.subway ? TransitRouteLine.TransitStep.TransitRouteStepType.SUBWAY : TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE,
                (int) Math.round(d), (int) Math.round(t), new VehicleInfo(line.name, Math.abs(off - on)));
    }

    private static int nearestStop(LocalData.Line line, LatLng at) {
        int best = 0;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < line.stations.size(); i++) {
            double d = DistanceUtil.getDistance(at, line.stations.get(i).location);
            if (d < bestD) { best = i; bestD = d; }
        }
        return best;
    }
}
