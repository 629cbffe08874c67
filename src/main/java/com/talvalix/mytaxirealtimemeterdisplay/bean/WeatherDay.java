/*
 * Carries one day's weather as a single Data object rather than a list. Beside the date it holds
 * area, real, weather, quality, humidity, wind, windsc and tips. Every value is a String, stored
 * and returned unchanged by plain accessors with no parsing or checks. Each one, and data itself,
 * is null until set.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.calbevik.common.model.PublicData;

/**
 * The weather server's answer for today.
 */
public class WeatherDay extends PublicData {
    /**
     * A single object, unlike the list in the seven-day answer. It is null until set.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        String date;
        String area;
        /**
         * Stored as text like the other fields. No number is parsed from it here.
         */
        String real;
        String weather;
        String quality;
        String humidity;
        String wind;
        /**
         * Kept separately from wind. Neither value is derived from the other here.
         */
        String windsc;
        String tips;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getWindsc() {
            return windsc;
        }

        public void setWindsc(String windsc) {
            this.windsc = windsc;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
