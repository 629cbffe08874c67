/*
 * Static date helpers built on SimpleDateFormat with the default locale and time zone. They format
 * epoch milliseconds or the current time, read single fields of the current time, parse strings
 * back to milliseconds, and reduce a dash-separated date to month/day. Each call builds its own
 * formatter, so no formatter is shared between threads. The time2 methods delegate to the matching
 * format, get or parse method.
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String formatTime(long timeMills, String formatString) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.getDefault());
        Date date = new Date(timeMills);
        return formatter.format(date);
    }

    public static String formatTime(long timeMills) {
        return formatTime(timeMills, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime(String formatString) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    public static int getIntYear() {
        return Integer.parseInt(getYear());
    }

    public static int getIntMonth() {
        return Integer.parseInt(getMonth());
    }

    public static String getMonth() {
        Date date = new Date();
        // Pattern "M" gives the month without a leading zero, unlike getDay, whose "dd" pads to
        // two digits; getIntDay's parse turns "05" into 5.
        SimpleDateFormat sdf = new SimpleDateFormat("M", Locale.getDefault());
        return sdf.format(date);
    }

    public static int getIntDay() {
        return Integer.parseInt(getDay());
    }

    public static String getDay() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getWeek() {
        Date date = new Date();
        // "EEEE" gives the full weekday name in the default locale's language, so the text changes
        // with device settings.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getHour(String formatString) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.getDefault());
        return sdf.format(date);
    }

    public static String getHour() {
        return getHour("HH");
    }

    public static long string2Date(String strTime, String formatString) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.getDefault());
        Date date;
        try {
            // On a ParseException the stack trace is printed and 0 is returned, which callers
            // cannot tell apart from a valid time of epoch zero.
            date = formatter.parse(strTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //2022-09-15 -> 9/15
    public static String getMDDay(String date) {
        // Each part goes through Integer.parseInt, so leading zeros drop and a non-numeric part
        // throws NumberFormatException. With the limit of 3, any extra dashes stay in the day part
        // and fail its parse, and fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] times = date.split("-", 3);
        int year = Integer.parseInt(times[0]);
        int month = Integer.parseInt(times[1]);
        int day = Integer.parseInt(times[2]);
        return month + "/" + day;
    }

    public static String time2Format(long timeMills, String formatString) {
        return formatTime(timeMills, formatString);
    }

    public static String time2Current(String formatString) {
        return getCurrentTime(formatString);
    }

    public static String time2Year() {
        return getYear();
    }

    public static String time2Month() {
        return getMonth();
    }

    public static String time2Day() {
        return getDay();
    }

    public static String time2Week() {
        return getWeek();
    }

    public static String time2Hour(String formatString) {
        return getHour(formatString);
    }

    public static long time2Data(String timeStr, String formatString) {
        return string2Date(timeStr, formatString);
    }
}
