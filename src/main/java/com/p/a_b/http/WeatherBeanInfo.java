/*
 * Holds one weather answer: a code and either a list of daily forecasts or a single current
 * reading, each exposed only through getters. getWeatherType turns an icon code string from those
 * readings into the animation type the weather view plays, and it reads no field of this object.
 * The nested classes are plain holders that keep their values as strings, apart from aqi.
 */
package com.p.a_b.http;

import java.util.List;

/**
 * A weather answer: the 7-day forecast in daily, or weather / air quality now in now.
 */
public class WeatherBeanInfo {
    private String code;
    private List<Weather7D> daily;
    private Airbean now;

    public String getCode() { return code; }
    public List<Weather7D> getDaily() { return daily; }
    public Airbean getNow() { return now; }

    /** The animation type of a weather icon code (1xx clear / cloudy, 3xx rain, 4xx snow, 5xx fog and haze). */
    public NowWeatherView.WeatherAnimType getWeatherType(String icon) {
        // The local code shadows the answer's code field, which this method never reads.
        int code;
        try {
            // A null, empty or non-numeric icon makes parseInt throw NumberFormatException, so
            // such an icon maps to UNKNOWN instead of failing.
            code = Integer.parseInt(icon);
        } catch (NumberFormatException e) {
            return NowWeatherView.WeatherAnimType.UNKNOWN;
        }
        // This test runs before the 1xx range, so 100 and 150 are sunny while, for example, 101 or
        // 151 are cloudy.
        if (code == 100 || code == 150) return NowWeatherView.WeatherAnimType.SUNNY;
        if (code > 100 && code < 200) return NowWeatherView.WeatherAnimType.CLOUDY;
        if (code >= 300 && code < 400) return NowWeatherView.WeatherAnimType.RAIN;
        if (code >= 400 && code < 500) return NowWeatherView.WeatherAnimType.SNOW;
        // Of these fog codes, 509, 510, 514 and 515 also lie in the 502 to 599 haze range, so this
        // test must come first: 509 gives FOG, 503 gives HAZE. Codes outside every range, such as
        // 200 or 900, fall through to UNKNOWN.
        if (code == 500 || code == 501 || code == 509 || code == 510 || code == 514 || code == 515) {
            return NowWeatherView.WeatherAnimType.FOG;
        }
        if (code >= 502 && code < 600) return NowWeatherView.WeatherAnimType.HAZE;
        return NowWeatherView.WeatherAnimType.UNKNOWN;
    }

    /** One day of the forecast. */
    public static class Weather7D {
        private String fxDate, sunrise, sunset, tempMax, tempMin, feelsLike, iconDay, textDay;
        private String windDirDay, windScaleDay, windSpeedDay, humidity, precip, pressure, vis, uvIndex;

        public String getFxDate() { return fxDate; }
        public String getSunrise() { return sunrise; }
        public String getSunset() { return sunset; }
        public String getTempMax() { return tempMax; }
        public String getTempMin() { return tempMin; }
        public String getFeelsLike() { return feelsLike; }
        public String getIconDay() { return iconDay; }
        public String getTextDay() { return textDay; }
        public String getWindDirDay() { return windDirDay; }
        public String getWindScaleDay() { return windScaleDay; }
        public String getWindSpeedDay() { return windSpeedDay; }
        public String getHumidity() { return humidity; }
        public String getPrecip() { return precip; }
        public String getPressure() { return pressure; }
        public String getVis() { return vis; }
        public String getUvIndex() { return uvIndex; }
    }

    /** Now: air quality (aqi, category, level, pollutants) or the weather (temp, text). */
    public static class Airbean {
        /**
         * aqi is the only number; every other reading is kept as a string.
         */
        private int aqi;
        private String category, level, pm2p5, pm10, no2, co, so2, o3, temp, text;

        public int getAqi() { return aqi; }
        public String getCategory() { return category; }
        public String getLevel() { return level; }
        public String getPm2p5() { return pm2p5; }
        public String getPm10() { return pm10; }
        public String getNo2() { return no2; }
        public String getCo() { return co; }
        public String getSo2() { return so2; }
        public String getO3() { return o3; }
        public String getTemp() { return temp; }
        public String getText() { return text; }
    }
}
