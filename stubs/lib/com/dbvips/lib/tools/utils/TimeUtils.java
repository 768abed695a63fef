/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: dates to
 * text and back. Without a format the pattern is "yyyy-MM-dd HH:mm:ss"; a format may be given as a
 * DateFormat or as a pattern.
 */
package com.dbvips.lib.tools.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String date2String(Date date) {
        return date2String(date, defaultFormat());
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String date2String(Date date, String pattern) {
        return date2String(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String getNowString(DateFormat format) {
        return date2String(new Date(), format);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String millis2String(long millis, String pattern) {
        return millis2String(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    /** The moment the text names in the default pattern, or -1 when it doesn't parse. */
    public static long string2Millis(String time) {
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
