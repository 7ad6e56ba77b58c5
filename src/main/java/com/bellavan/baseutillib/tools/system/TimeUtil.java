/*
 * Works out today's bounds, turns timestamps and dates into text and back with patterns, and reads
 * the current year, month and day, all through Calendar and SimpleDateFormat in the default time
 * zone and locale. Formatting goes through formatDate and parsing through parseTime, each making a
 * new SimpleDateFormat per call, so no formatter is shared across threads. formatTime chains the
 * two to cut a date down to a pattern's precision.
 */
package com.bellavan.baseutillib.tools.system;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，全部按手机的本地时区计算
 */
public class TimeUtil {

    /**
     * @return 今天0点0分0秒0毫秒的时间戳
     */
    public static long getStartTime() {
        // Starts from the current moment and clears every time field, so the date stays today's in
        // the local zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * @return 今天23点59分59秒999毫秒的时间戳
     */
    public static long getEndTime() {
        Calendar calendar = Calendar.getInstance();
        // Ending at 999 ms makes getStartTime to getEndTime cover the whole day with both ends
        // included.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 时间戳转 月-日，如 06-09
     */
    public static String to_M_D(long time) {
        return formatDate(new Date(time), "MM-dd");
    }

    /**
     * 时间戳转 年-月-日，如 2019-06-09
     */
    public static String to_Y_M_D(long time) {
        return formatDate(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 时间戳转 年-月-日 时:分，如 2019-06-09 14:05
     */
    public static String format(long time) {
        return formatDate(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * @return 当前日期 yyyy-MM-dd
     */
    public static String getCurrentYMD() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * @return 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getCurrentYMDHM() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * @return 当前年月 yyyy-MM
     */
    public static String getYM() {
        return formatDate(new Date(), "yyyy-MM");
    }

    /**
     * @return 当前年月日连在一起，不补0，如 2019年6月9日 为 201969
     */
    public static String getYMD() {
        // Unpadded, the way the calendar's own year, month and day ints join into text.
        return getYear() + "" + getMouth() + "" + getDay();
    }

    /**
     * @return 当前年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return 当前月，1到12
     */
    public static int getMouth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January and 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * @return 当前是几号
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 按格式解析时间
     *
     * @return 解析失败返回null
     */
    public static Date parseTime(String time, String pattern) {
        try {
            // parse reads from the start of the text; when the start does not fit the pattern it
            // throws ParseException, which becomes null here.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式输出时间
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 把时间截到格式的精度，如按 yyyy-MM-dd 得到当天0点
     */
    public static Date formatTime(Date date, String pattern) {
        // With pattern yyyy-MM-dd a time of 14:05 formats to its date text alone, and parsing that
        // text back gives 00:00 of the same day; null comes back if the parse fails.
        return parseTime(formatDate(date, pattern), pattern);
    }

    /**
     * @param days 距今天数，负数为之前
     * @return 当前时刻加上天数后的时间
     */
    public static Date getAppointTime(int days) {
        Calendar calendar = Calendar.getInstance();
        // add carries over into month and year: days = -1 on the first of a month gives the last
        // day of the month before, at the same time of day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
