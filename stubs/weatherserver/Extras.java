// Part of the stand-in server (see WeatherServer): the news list (extras.json's news, newest first, paged as
// the request asks) and the daily horoscope of a sign (its entry and grade chosen by the sign and the date).
package weatherserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Extras {
    private final JsonObject t = JsonParser.parseString(WeatherServer.read("extras.json")).getAsJsonObject();

    Object news(Map<String, String> q, LocalDate today, String base) {
        int page = Math.max(1, parse(q.get("page"), 1));
        int num = Math.max(1, parse(q.get("num"), 10));
        JsonArray all = t.getAsJsonArray("news");
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) {
            JsonObject n = all.get(i).getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", n.get("title").getAsString());
            m.put("ctime", today.minusDays(n.get("day").getAsInt()) + " 08:00");
            m.put("description", n.get("description").getAsString());
            m.put("source", n.get("source").getAsString());
            m.put("picUrl", "");
            m.put("url", base + "/news/item?id=" + i);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("curpage", page);
        result.put("allnum", all.size());
        result.put("newslist", list);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("result", result);
        return m;
    }

    Object horoscope(String sign, LocalDate today) {
        JsonArray signs = t.getAsJsonArray("signs");
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < signs.size(); i++) {
            JsonObject s = signs.get(i).getAsJsonObject();
            if (!s.get("name").getAsString().equals(sign) && !s.get("title").getAsString().equals(sign)) continue;
            JsonArray fortunes = t.getAsJsonArray("fortunes");
            int day = today.getDayOfYear();
            int stars = 1 + (i * 31 + day * 17) % 5;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("title", s.get("title").getAsString() + " " + today);
            r.put("grade", "综合运势：" + "★".repeat(stars) + "☆".repeat(5 - stars));
            r.put("content", fortunes.get((i * 7 + day) % fortunes.size()).getAsString());
            m.put("code", 200);
            m.put("msg", "success");
            m.put("result", r);
            return m;
        }
        m.put("code", 250);
        m.put("msg", "没有这个星座");
        return m;
    }

    private static int parse(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
