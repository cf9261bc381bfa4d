// Part of the stand-in server (see WeatherServer): the lunar almanac of a requested day. The lunar date comes
// from ICU4J's Chinese calendar; the stem-branch (干支) of year, month and day, the 纳音 five elements, the day's
// officer (建除) with its 宜/忌, 冲煞 and 岁煞 are computed from the date with the tables in almanac.json.
package weatherserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.icu.util.ChineseCalendar;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class Almanac {
    private final JsonObject t = JsonParser.parseString(WeatherServer.read("almanac.json")).getAsJsonObject();
    private static final LocalDate JIAZI_DAY = LocalDate.of(2000, 1, 7);   // a 甲子 day

    private String s(String table, int i) {
        return t.getAsJsonArray(table).get(i).getAsString();
    }

    private String ganzhi(int index) {
        return s("stems", index % 10) + s("branches", index % 12);
    }

    private String nayin(int index) {
        return s("nayin", index / 2);
    }

    /** The branch of the solar-term month (寅 from 立春, ...; 子 from 大雪). */
    private int monthBranch(LocalDate d) {
        JsonArray jie = t.getAsJsonArray("jie").get(d.getMonthValue() - 1).getAsJsonArray();
        int g = d.getMonthValue();
        return d.getDayOfMonth() >= jie.get(1).getAsInt() ? g % 12 : (g + 11) % 12;
    }

    Object answer(String date, LocalDate today) {
        LocalDate d;
        try {
            d = date == null || date.isEmpty() ? today : LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 250);
            m.put("msg", "日期格式错误");
            return m;
        }
        ChineseCalendar lunar = lunar(d);
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int yearIndex = lunar.get(ChineseCalendar.YEAR) - 1;               // 1..60, 1 = 甲子

        int dayIndex = (int) Math.floorMod(d.toEpochDay() - JIAZI_DAY.toEpochDay(), 60L);
        int dayBranch = dayIndex % 12;
        int mBranch = monthBranch(d);
        int solarYear = d.getMonthValue() < 2 || (d.getMonthValue() == 2 && mBranch != 2) ? d.getYear() - 1 : d.getYear();
        int yearStem = Math.floorMod(solarYear - 4, 10);
        int monthStem = ((yearStem % 5) * 2 + 2 + Math.floorMod(mBranch - 2, 12)) % 10;
        int monthIndex = indexOf(monthStem, mBranch);
        JsonObject officer = t.getAsJsonArray("officers").get(Math.floorMod(dayBranch - mBranch, 12)).getAsJsonObject();

        String lunarFestival = leap ? "" : festival("lunarFestivals", lunarMonth + "-" + lunarDay);
        ChineseCalendar tomorrow = lunar(d.plusDays(1));
        if (!leap && tomorrow.get(ChineseCalendar.MONTH) == 0 && tomorrow.get(ChineseCalendar.DAY_OF_MONTH) == 1) {
            lunarFestival = "除夕";
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("gregoriandate", d.toString());
        r.put("lunardate", (leap ? "闰" : "") + s("lunarMonths", lunarMonth - 1) + s("lunarDays", lunarDay - 1));
        r.put("lunar_festival", lunarFestival);
        r.put("festival", festival("festivals", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth())));
        r.put("fitness", officer.get("yi").getAsString());
        r.put("taboo", officer.get("ji").getAsString());
        r.put("shengxiao", s("animals", yearIndex % 12));
        r.put("jianshen", officer.get("name").getAsString());
        r.put("chongsha", "冲" + s("animals", (dayBranch + 6) % 12) + " 煞" + direction(dayBranch));
        r.put("suisha", "岁煞" + direction(yearIndex % 12));
        r.put("wuxingjiazi", nayin(dayIndex));
        r.put("wuxingnayear", nayin(yearIndex));
        r.put("wuxingnamonth", nayin(monthIndex));
        r.put("tiangandizhiyear", ganzhi(yearIndex));
        r.put("tiangandizhimonth", ganzhi(monthIndex));
        r.put("tiangandizhiday", ganzhi(dayIndex));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("result", r);
        return m;
    }

    private static ChineseCalendar lunar(LocalDate d) {
        ChineseCalendar c = new ChineseCalendar(com.ibm.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTime(Date.from(d.atTime(12, 0).toInstant(ZoneOffset.ofHours(8))));
        return c;
    }

    /** The index (0 = 甲子) of the stem-branch pair with this stem and branch. */
    private static int indexOf(int stem, int branch) {
        for (int i = 0; i < 60; i++) if (i % 10 == stem && i % 12 == branch) return i;
        throw new IllegalArgumentException();
    }

    /** 煞 direction of a branch: 申子辰 南, 寅午戌 北, 亥卯未 西, 巳酉丑 东. */
    private static String direction(int branch) {
        switch (branch % 4) {
            case 0: return "南";
            case 2: return "北";
            case 3: return "西";
            default: return "东";
        }
    }

    private String festival(String table, String key) {
        JsonObject f = t.getAsJsonObject(table);
        return f.has(key) ? f.get(key).getAsString() : "";
    }
}
