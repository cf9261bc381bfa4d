// Internal to the Baidu SDK stand-ins (not an SDK class): the place and bus-line data that stand in
// for the map service, read once from the class path (com/baidu/mapapi/search/places.json and
// buslines.json beside the stand-in sources). Every station of a line is also a place with the
// category 公交站 (地铁站 for a subway line; its address lists the lines that stop there), and
// every line a place with the category 公交线路 or 地铁线路 (its uid is the line's uid).
package com.baidu.platform.comapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalData {
    public static final String STOP = "公交站";
    public static final String SUBWAY_STOP = "地铁站";
    private static final String LINE = "公交线路";
    private static final String SUBWAY_LINE = "地铁线路";

    public static final class Place {
        public final String uid, name, address, city, district;
        public final LatLng location;
        public final List<String> tags;

        Place(String uid, String name, String address, String city, String district, LatLng location, List<String> tags) {
            this.uid = uid; this.name = name; this.address = address; this.city = city;
            this.district = district; this.location = location; this.tags = tags;
        }

        /** The keyword is in the name or is one of the categories (or a category is in it). */
        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) return false;
            String k = keyword.trim();
            if (name.contains(k)) return true;
            for (String t : tags) if (t.contains(k) || k.contains(t)) return true;
            return false;
        }

        /** Not a station or a line, whose address lists lines or stops. */
        public boolean hasStreetAddress() {
            return !tags.contains(STOP) && !tags.contains(SUBWAY_STOP) && !tags.contains(LINE) && !tags.contains(SUBWAY_LINE);
        }

        public boolean inCity(String c) {
            return c == null || c.trim().isEmpty() || sameCity(city, c);
        }
    }

    public static final class Stop {
        public final String uid, name;
        public final LatLng location;

        Stop(String uid, String name, LatLng location) { this.uid = uid; this.name = name; this.location = location; }
    }

    public static final class Line {
        public final String uid, name, city, startTime, endTime;
        public final boolean subway;
        public final List<Stop> stations;

        Line(String uid, String name, String city, String startTime, String endTime, boolean subway, List<Stop> stations) {
            this.uid = uid; this.name = name; this.city = city; this.startTime = startTime;
            this.endTime = endTime; this.subway = subway; this.stations = stations;
        }
    }

    private static List<Place> places;
    private static List<Line> lines;

    private LocalData() { }

    public static boolean sameCity(String a, String b) {
        if (a == null || b == null) return false;
        return strip(a).equals(strip(b));
    }

    private static String strip(String c) {
        c = c.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    public static synchronized List<Line> lines() {
        load();
        return lines;
    }

    public static synchronized List<Place> places() {
        load();
        return places;
    }

    public static Line lineByUid(String uid) {
        for (Line l : lines()) if (l.uid.equals(uid)) return l;
        return null;
    }

    /** The nearest place with a street address within 50 km, or null. */
    public static Place nearestPlace(double lat, double lng) {
        LatLng at = new LatLng(lat, lng);
        Place best = nearest(places(), at);
        return best != null && DistanceUtil.getDistance(at, best.location) <= 50_000 ? best : null;
    }

    private static String read(String name) {
        try (InputStream in = LocalData.class.getClassLoader().getResourceAsStream("com/baidu/mapapi/search/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void load() {
        if (places != null) return;
        try {
            List<Place> ps = new ArrayList<>();
            JSONArray a = new JSONArray(read("places.json"));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                List<String> tags = new ArrayList<>();
                JSONArray t = o.getJSONArray("tags");
                for (int j = 0; j < t.length(); j++) tags.add(t.getString(j));
                ps.add(new Place(o.getString("uid"), o.getString("name"), o.getString("address"), o.getString("city"),
                        o.getString("district"), new LatLng(o.getDouble("lat"), o.getDouble("lng")), Collections.unmodifiableList(tags)));
            }
            List<Line> ls = new ArrayList<>();
            Map<String, List<String>> linesAtStop = new LinkedHashMap<>();
            Map<String, Stop> stops = new LinkedHashMap<>();
            Map<String, String> stopCity = new LinkedHashMap<>();
            Map<String, Boolean> stopSubway = new LinkedHashMap<>();
            JSONArray b = new JSONArray(read("buslines.json"));
            for (int i = 0; i < b.length(); i++) {
                JSONObject o = b.getJSONObject(i);
                String city = o.getString("city"), name = o.getString("name");
                boolean subway = o.optBoolean("subway");
                List<Stop> st = new ArrayList<>();
                JSONArray s = o.getJSONArray("stations");
                for (int j = 0; j < s.length(); j++) {
                    JSONObject so = s.getJSONObject(j);
                    String key = city + "|" + so.getString("name") + "|" + subway;
                    Stop stop = stops.get(key);
                    if (stop == null) {
                        stop = new Stop("stop-" + Integer.toHexString(key.hashCode()), so.getString("name"),
                                new LatLng(so.getDouble("lat"), so.getDouble("lng")));
                        stops.put(key, stop);
                        stopCity.put(key, city);
                        stopSubway.put(key, subway);
                        linesAtStop.put(key, new ArrayList<>());
                    }
                    if (!linesAtStop.get(key).contains(name)) linesAtStop.get(key).add(name);
                    st.add(stop);
                }
                Line line = new Line(o.getString("uid"), name, city, o.getString("startTime"), o.getString("endTime"),
                        subway, Collections.unmodifiableList(st));
                ls.add(line);
                ps.add(new Place(line.uid, name, st.get(0).name + "—" + st.get(st.size() - 1).name, city, "",
                        st.get(0).location, Collections.singletonList(line.subway ? SUBWAY_LINE : LINE)));
            }
            for (Map.Entry<String, Stop> e : stops.entrySet()) {
                Stop s = e.getValue();
                String district = "";
                Place near = nearest(ps, s.location);
                if (near != null) district = near.district;
                ps.add(new Place(s.uid, s.name + "站", String.join(";", linesAtStop.get(e.getKey())), stopCity.get(e.getKey()),
                        district, s.location, Collections.singletonList(stopSubway.get(e.getKey()) ? SUBWAY_STOP : STOP)));
            }
            lines = Collections.unmodifiableList(ls);
            places = Collections.unmodifiableList(ps);
        } catch (JSONException e) {
            throw new IllegalStateException("bad stand-in data", e);
        }
    }

    /** The nearest of the places with a street address, or null. */
    private static Place nearest(List<Place> ps, LatLng at) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : ps) {
            if (!p.hasStreetAddress()) continue;
            double d = DistanceUtil.getDistance(at, p.location);
            if (d < bestD) { best = p; bestD = d; }
        }
        return best;
    }
}
