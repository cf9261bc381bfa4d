// Stand-in for the servers the app reaches through com.p.a_b.ApiUrls (city lookup, hot cities, 7-day forecast,
// weather now, air quality now, news, lunar almanac, horoscope), which can't be had. A small HTTP/1.1 server on
// the loopback address; it answers from the data files beside it (cities with their monthly climate normals,
// news, almanac and horoscope entries), computing each answer from the request: the city or location id, the date.
// Start: WeatherServer.start(port) (tests), or main() (README run command), on the port in api.properties.
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SplittableRandom;

public final class WeatherServer implements Closeable {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final Gson GSON = new Gson();

    /** One city of cities.json: its id, name, coordinates and monthly climate normals (index 0 = January). */
    static final class City {
        int id; String district; String province; double lat; double lon; boolean hot;
        int[] tmax; int[] tmin; int[] humidity; int[] rainDays; int[] pm25;
    }

    final List<City> cities;
    final Almanac almanac = new Almanac();
    final Extras extras = new Extras();
    private final ServerSocket socket;
    private final Thread acceptor;

    private WeatherServer(int port) throws IOException {
        cities = GSON.fromJson(read("cities.json"), new TypeToken<List<City>>() { }.getType());
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptor = new Thread(this::acceptLoop, "weather-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    /** The port of the app's base address (api.properties, base_url). */
    public static int configuredPort() throws IOException {
        Properties p = new Properties();
        try (InputStream in = WeatherServer.class.getResourceAsStream("/api.properties")) {
            p.load(in);
        }
        return java.net.URI.create(p.getProperty("base_url")).getPort();
    }

    public static void main(String[] args) throws Exception {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("weather stand-in server on 127.0.0.1:" + server.port());
        server.acceptor.join();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    static String read(String name) {
        try (InputStream in = WeatherServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "weather-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            if (line == null) return;
            while (true) {                                   // skip the headers
                String h = in.readLine();
                if (h == null || h.isEmpty()) break;
            }
            String target = line.split(" ")[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = new LinkedHashMap<>();
            if (q >= 0) {
                for (String kv : target.substring(q + 1).split("&")) {
                    if (kv.isEmpty()) continue;
                    int e = kv.indexOf('=');
                    String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
                    params.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
                }
            }
            Object body = answer(path, params, LocalDate.now(ZONE), LocalTime.now(ZONE));
            byte[] bytes = (body == null ? "{\"code\":\"404\"}" : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // a broken request gets no answer
        }
    }

    /** The JSON answer (as maps and lists) for a request; null for an unknown path. */
    Object answer(String path, Map<String, String> q, LocalDate today, LocalTime now) {
        // Only the path and the location, date, astro, page and num parameters are read, so any
        // request gets an answer; the public weather and geo service at these paths also demands a
        // key and refuses requests that lack a valid one.
        switch (path) {
            case "/geo/v2/city/lookup": return lookup(q.getOrDefault("location", ""));
            case "/geo/v2/city/top": return hotCities();
            case "/v7/weather/7d": {
                City c = city(q.get("location"));
                return c == null ? status("404") : forecast(c, today, 7);
            }
            case "/v7/weather/now": {
                City c = city(q.get("location"));
                return c == null ? status("404") : weatherNow(c, today, now);
            }
            case "/v7/air/now": {
                City c = city(q.get("location"));
                return c == null ? status("404") : airNow(c, today);
            }
            case "/news/list": return extras.news(q, today, "http://127.0.0.1:" + port());
            case "/lunar/index": return almanac.answer(q.get("date"), today);
            case "/star/index": return extras.horoscope(q.get("astro"), today);
            default: return null;
        }
    }

    static Map<String, Object> status(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        return m;
    }

    City city(String id) {
        for (City c : cities) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** Cities whose name contains the query (or that the query contains, e.g. 北京市). */
    Map<String, Object> lookup(String name) {
        String key = name.trim();
        List<Object> found = new ArrayList<>();
        for (City c : cities) {
            if (!key.isEmpty() && (c.district.contains(key) || key.contains(c.district))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(c.id));
                m.put("name", c.district);
                m.put("adm1", c.province);
                m.put("adm2", c.district);
                m.put("lat", String.valueOf(c.lat));
                m.put("lon", String.valueOf(c.lon));
                found.add(m);
            }
        }
        Map<String, Object> m = status(found.isEmpty() ? "404" : "200");
        m.put("location", found);
        return m;
    }

    Map<String, Object> hotCities() {
        List<Object> list = new ArrayList<>();
        for (City c : cities) {
            if (!c.hot) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("district", c.district);
            list.add(m);
        }
        // Hot cities go under result with only id and district; the public geo service's top-city
        // answer instead carries a topCityList of full location entries.
        Map<String, Object> m = status("200");
        m.put("result", list);
        return m;
    }

    // ---- the weather of a day, computed from the city's normals for that month, varied by (city, date) ----

    /** The weather of one city on one day. */
    static final class Day {
        LocalDate date; int tmax; int tmin; String icon; String text; int humidity; double precip; int pressure;
        int vis; int uv; String windDir; int windScale; int windSpeed; int feelsLike; String sunrise; String sunset;
        boolean wet;
    }

    private static SplittableRandom dice(City c, LocalDate d) {
        return new SplittableRandom(c.id * 1_000_003L + d.toEpochDay() * 7919L);
    }

    Day day(City c, LocalDate date) {
        SplittableRandom r = dice(c, date);
        int m = date.getMonthValue() - 1;
        Day d = new Day();
        d.date = date;
        double shift = (r.nextDouble() - 0.5) * 6;
        d.tmax = (int) Math.round(c.tmax[m] + shift);
        d.tmin = (int) Math.min(Math.round(c.tmin[m] + shift * 0.7), d.tmax - 2);
        d.wet = r.nextDouble() < c.rainDays[m] / 30.0;
        double kind = r.nextDouble();
        double haze = c.pm25[m] * (0.5 + r.nextDouble() * 1.2);
        if (d.wet) {
            if (d.tmax <= 2) { d.icon = "400"; d.text = "小雪"; d.precip = 1 + kind * 3; }
            else if (m >= 4 && m <= 7 && kind < 0.35) { d.icon = "302"; d.text = "雷阵雨"; d.precip = 5 + kind * 70; }
            else if (kind < 0.7) { d.icon = "305"; d.text = "小雨"; d.precip = 1 + kind * 11; }
            else { d.icon = "306"; d.text = "中雨"; d.precip = 10 + (kind - 0.7) * 45; }
        } else if (haze > 150) { d.icon = "502"; d.text = "霾"; }
        else if (c.humidity[m] >= 80 && kind > 0.95) { d.icon = "501"; d.text = "雾"; }
        else if (kind < 0.45) { d.icon = "100"; d.text = "晴"; }
        else if (kind < 0.8) { d.icon = "101"; d.text = "多云"; }
        else { d.icon = "104"; d.text = "阴"; }
        d.precip = Math.round(d.precip * 10) / 10.0;
        d.humidity = (int) Math.max(15, Math.min(100, Math.round(c.humidity[m] + (d.wet ? 12 : -5) + (r.nextDouble() - 0.5) * 10)));
        d.pressure = (int) Math.round(1013 + (15 - (d.tmax + d.tmin) / 2.0) * 0.35 + (r.nextDouble() - 0.5) * 8);
        d.vis = d.icon.startsWith("5") ? 2 + r.nextInt(6) : d.wet ? 5 + r.nextInt(8) : 15 + r.nextInt(16);
        // UV from the noon sun height (latitude, declination) and the cloud cover
        double decl = 23.44 * Math.sin(Math.toRadians(360.0 / 365 * (date.getDayOfYear() - 81)));
        double elev = Math.toRadians(90 - Math.abs(c.lat - decl));
        double cover = d.wet ? 0.3 : d.icon.equals("100") ? 1 : d.icon.equals("101") ? 0.7 : 0.4;
        d.uv = (int) Math.round(12 * Math.pow(Math.sin(elev), 2.5) * cover);
        d.windScale = 1 + (int) Math.floor(Math.pow(r.nextDouble(), 1.6) * 5);
        int[][] speeds = {{1, 5}, {6, 11}, {12, 19}, {20, 28}, {29, 38}};
        int[] range = speeds[d.windScale - 1];
        d.windSpeed = range[0] + r.nextInt(range[1] - range[0] + 1);
        String[] winter = {"北风", "西北风", "东北风", "西风"};
        String[] summer = {"南风", "东南风", "西南风", "东风"};
        d.windDir = (m <= 2 || m >= 9 ? winter : summer)[r.nextInt(4)];
        d.feelsLike = apparent(d.tmax, d.humidity, d.windSpeed / 3.6);
        double[] sun = sunTimes(date, c.lat, c.lon, 8);
        d.sunrise = hhmm(sun[0]);
        d.sunset = hhmm(sun[1]);
        return d;
    }

    /** Apparent temperature (Steadman): T + 0.33e - 0.70ws - 4.00, e the vapour pressure in hPa. */
    static int apparent(double t, double rh, double ws) {
        double e = rh / 100 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        return (int) Math.round(t + 0.33 * e - 0.70 * ws - 4.00);
    }

    /** Sunrise and sunset in local hours (NOAA's equations). */
    static double[] sunTimes(LocalDate date, double lat, double lon, int tz) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double phi = Math.toRadians(lat);
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(decl))
                - Math.tan(phi) * Math.tan(decl)));
        double rise = 720 - 4 * (lon + ha) - eqTime + tz * 60;
        double set = 720 - 4 * (lon - ha) - eqTime + tz * 60;
        return new double[]{rise / 60, set / 60};
    }

    static String hhmm(double hours) {
        int min = (int) Math.round(hours * 60);
        return String.format("%02d:%02d", min / 60, min % 60);
    }

    Map<String, Object> forecast(City c, LocalDate from, int days) {
        List<Object> daily = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            Day d = day(c, from.plusDays(i));
            // Each entry carries day fields only, plus a feelsLike that the public daily forecast
            // does not have; the public 7-day forecast also gives night fields (iconNight,
            // textNight, the night wind), moon times and phase, and cloud cover.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fxDate", d.date.toString());
            m.put("sunrise", d.sunrise);
            m.put("sunset", d.sunset);
            m.put("tempMax", String.valueOf(d.tmax));
            m.put("tempMin", String.valueOf(d.tmin));
            m.put("feelsLike", String.valueOf(d.feelsLike));
            m.put("iconDay", d.icon);
            m.put("textDay", d.text);
            m.put("windDirDay", d.windDir);
            m.put("windScaleDay", String.valueOf(d.windScale));
            m.put("windSpeedDay", String.valueOf(d.windSpeed));
            m.put("humidity", String.valueOf(d.humidity));
            m.put("precip", String.valueOf(d.precip));
            m.put("pressure", String.valueOf(d.pressure));
            m.put("vis", String.valueOf(d.vis));
            m.put("uvIndex", String.valueOf(d.uv));
            daily.add(m);
        }
        Map<String, Object> m = status("200");
        m.put("daily", daily);
        return m;
    }

    /** The temperature now: the day's curve, lowest at 06:00 and highest at 14:00. */
    Map<String, Object> weatherNow(City c, LocalDate date, LocalTime time) {
        Day d = day(c, date);
        double h = time.getHour() + time.getMinute() / 60.0;
        double f = h >= 6 && h <= 14 ? (1 - Math.cos(Math.PI * (h - 6) / 8)) / 2
                : (1 + Math.cos(Math.PI * ((h + 24 - 14) % 24) / 16)) / 2;
        // Only temp, icon, text and humidity are filled in; the public weather-now answer also
        // gives the observation time, feels-like temperature, wind direction, scale and speed,
        // precipitation, pressure, visibility, cloud and dew point.
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("temp", String.valueOf(Math.round(d.tmin + (d.tmax - d.tmin) * f)));
        now.put("icon", d.icon);
        now.put("text", d.text);
        now.put("humidity", String.valueOf(d.humidity));
        Map<String, Object> m = status("200");
        m.put("now", now);
        return m;
    }

    /** Air quality now: the month's PM2.5 normal varied by day, the other pollutants in proportion; AQI per HJ 633. */
    Map<String, Object> airNow(City c, LocalDate date) {
        Day d = day(c, date);
        SplittableRandom r = dice(c, date);
        r.nextDouble(); r.nextDouble(); r.nextDouble();
        double factor = (0.5 + r.nextDouble() * 1.2) * (d.wet ? 0.6 : 1);
        int pm25 = (int) Math.round(c.pm25[date.getMonthValue() - 1] * factor);
        int pm10 = (int) Math.round(pm25 * 1.7);
        int no2 = (int) Math.round(15 + pm25 * 0.35);
        int so2 = (int) Math.round(3 + pm25 * 0.08);
        double co = Math.round((0.3 + pm25 * 0.012) * 10) / 10.0;
        int o3 = (int) Math.round(40 + 4.0 * Math.max(d.tmax, 0) * (d.icon.equals("100") ? 1 : 0.6));
        int aqi = Math.max(iaqi(pm25, new int[]{0, 35, 75, 115, 150, 250, 350, 500}),
                iaqi(pm10, new int[]{0, 50, 150, 250, 350, 420, 500, 600}));
        int level = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
        String[] categories = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("aqi", aqi);
        now.put("level", String.valueOf(level));
        now.put("category", categories[level - 1]);
        now.put("pm2p5", String.valueOf(pm25));
        now.put("pm10", String.valueOf(pm10));
        now.put("no2", String.valueOf(no2));
        now.put("so2", String.valueOf(so2));
        now.put("co", String.valueOf(co));
        now.put("o3", String.valueOf(o3));
        Map<String, Object> m = status("200");
        m.put("now", now);
        return m;
    }

    /** Individual AQI of a concentration: linear between the breakpoints (IAQI 0,50,100,150,200,300,400,500). */
    static int iaqi(int conc, int[] bp) {
        int[] i = {0, 50, 100, 150, 200, 300, 400, 500};
        for (int k = 1; k < bp.length; k++) {
            if (conc <= bp[k]) {
                return (int) Math.ceil((double) (i[k] - i[k - 1]) / (bp[k] - bp[k - 1]) * (conc - bp[k - 1]) + i[k - 1]);
            }
        }
        return 500;
    }
}
