/*
 * Carries a forecast as a list of Data entries, each with date, week, weather text, and lowest and
 * highest values. Every value, temperatures included, is kept as a String exactly as set, so
 * callers parse any number themselves. Nothing here checks the list's length or order.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.calbevik.common.model.PublicData;

import java.util.List;

/**
 * The weather server's answer for the next seven days, today first.
 */
public class Weather7DayList extends PublicData {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        String date;
        String week;
        String weather;
        /**
         * Kept as text. No unit or numeric range is enforced here.
         */
        String lowest;
        String highest;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getLowest() {
            return lowest;
        }

        public void setLowest(String lowest) {
            this.lowest = lowest;
        }

        public String getHighest() {
            return highest;
        }

        public void setHighest(String highest) {
            this.highest = highest;
        }
    }
}
