/*
 * Converts epoch-millisecond timestamps into labels and calendar fields and back, using the
 * device's default time zone and locale through Calendar, SimpleDateFormat and Android's
 * DateFormat. Relative and day labels pull localized text from string resources through
 * getStringRes, and the single-field getters share getCalendarField. Month arguments differ by
 * method: toMillis and toUnixSeconds take Calendar's zero-based month, while getStartOfDay takes a
 * one-based month.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil{
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FILE_TIME_FORMAT = "yyyyMMdd-HHmmss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_SLASH_FORMAT = "yyyy/MM/dd";
    public static final String MONTH_DAY_FORMAT = "MM-dd";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String YEAR_MONTH_FORMAT = "yyyy-MM";
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";

    /**
     * Computed in int and widened to long. The day value, 86,400,000, fits within int range.
     */
    static long ONE_DAY_MILLIS = 24*60*60*1000;
    static long ONE_HOUR_MILLIS = 60*60*1000;
    static long ONE_MINUTE_MILLIS = 60 * 1000;
    /**
     * 获取相对于当前的时间描述：刚刚，几分钟前，几小时前，或者年月日
     * @param context
     * @param timeInMillis
     * @return
     */
    public static String getRelativeTime(Context context, long timeInMillis){
        // A timestamp in the future gives a non-positive difference and is reported as just now.
        long diff = System.currentTimeMillis()-timeInMillis;
        if(diff <= 0){
            return getStringRes(context, R.string.local_file_just_now);
        }

        // Minutes are truncated and rounded down to a bucket: 25 minutes reads as 20, 7 as 5, and
        // anything under 3 as just now.
        long minutes = diff/ONE_MINUTE_MILLIS;
        if(minutes < 60){
            if(minutes >= 30){
                return getStringRes(context,R.string.local_file_helf_hour_ago);
            }
            if(minutes >= 20){
                return "20"+getStringRes(context,R.string.local_file_minute_ago);
            }
            if(minutes >= 10){
                return "10"+getStringRes(context,R.string.local_file_minute_ago);
            }
            if(minutes >= 5){
                return "5"+getStringRes(context,R.string.local_file_minute_ago);
            }
            if (minutes >= 3) {
                return "3"+getStringRes(context,R.string.local_file_minute_ago);
            }
            return context.getResources().getString(R.string.local_file_just_now);
        }else{
            // Reached from 60 minutes on. 90 minutes gives hour 1 and the singular resource, while
            // 5 hours gives the plural one.
            long hour = diff/ONE_HOUR_MILLIS;
            if(hour < 24){
                if(hour > 1){
                    return hour + context.getResources().getString(R.string.local_file_hour_agos);
                }
                return hour + context.getResources().getString(R.string.local_file_hour_ago);
            }else{
                // From 24 hours back on, only the date is shown, formatted in the default time
                // zone.
                return (String) DateFormat.format("yyyy-MM-dd", timeInMillis);
            }

        }
    }

    /**
     * 获取今天,昨天,明天的标签
     * @param context
     * @param timeInMillis
     * @return
     */
    public static String getDayLabel(Context context, long timeInMillis) {
        String label = "";
        // Yesterday is detected by moving the time forward one day and asking whether that lands
        // today. Tomorrow is detected by moving it back one day.
        if (DateUtils.isToday(timeInMillis)) {
            label = getStringRes(context, R.string.local_file_today);
        } else if (DateUtils.isToday(timeInMillis + ONE_DAY_MILLIS)) {
            label = getStringRes(context, R.string.local_file_yesterday);
        } else if (DateUtils.isToday(timeInMillis - ONE_DAY_MILLIS)) {
            label = getStringRes(context, R.string.local_file_tomorrow);
        } else {
            label = (String) DateFormat.format("yyyy-MM-dd", timeInMillis);
        }

        return label;
    }


    private static boolean isChineseLocale(Context context) {
        // Only the language code is checked, so any Chinese region counts.
        return context.getResources().getConfiguration().locale.getLanguage().equals("zh");
    }

    public static String getWeekdayName(Context context, long timeInMillis) {
        String weekDayStr = "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);

        // Calendar numbers weekdays 1 for Sunday through 7 for Saturday. The value is turned into
        // a string before matching.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        weekDayStr = String.valueOf(dayOfWeek);
        if (isChineseLocale(context)) {
            if ("1".equals(weekDayStr)) {
                // Sunday uses the day resource here, while the other six days use their own named
                // resources.
                weekDayStr = getStringRes(context, R.string.day);
            } else if ("2".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.monday);
            } else if ("3".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.tuesday);
            } else if ("4".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.wednesday);
            } else if ("5".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.thursday);
            } else if ("6".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.friday);
            } else if ("7".equals(weekDayStr)) {
                weekDayStr = getStringRes(context, R.string.saturday);
            }
        } else {
            // Non-Chinese locales get fixed English names rather than string resources.
            if ("1".equals(weekDayStr)) {
                weekDayStr = "Sunday";
            } else if ("2".equals(weekDayStr)) {
                weekDayStr = "Monday";
            } else if ("3".equals(weekDayStr)) {
                weekDayStr = "Tuesday";
            } else if ("4".equals(weekDayStr)) {
                weekDayStr = "Wednesday";
            } else if ("5".equals(weekDayStr)) {
                weekDayStr = "Thursday";
            } else if ("6".equals(weekDayStr)) {
                weekDayStr = "Friday";
            } else if ("7".equals(weekDayStr)) {
                weekDayStr = "Saturday";
            }
        }

        return weekDayStr;
    }

    public static int getDayOfMonth(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.DAY_OF_MONTH);
    }


    public static String getDayOfMonthString(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the 24-hour field, 0 to 23.
     */
    public static int getHourOfDay(long time) {
        return getCalendarField(time, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long time) {
        return getCalendarField(time, Calendar.MINUTE);
    }

    public static int getMonth(long time) {
        // Returns Calendar's zero-based month, so January is 0; add 1 for display.
        return getCalendarField(time, Calendar.MONTH);
    }

    /**
     * 获取指定时间对应的格式化日期
     * @Returns
     */
    public static String formatDateYmd(long timeInMillis) {
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // Fields are not zero-padded, so single-digit months and days take one character each.
        // formatDate below builds the same string.
        strDate += String.valueOf(cal.get(Calendar.YEAR)) + "-"
                + String.valueOf(cal.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        return strDate;
    }

    /**
     * 获取指定时间对应的格式化时间
     * @param timeInMillis
     * @return
     */
    public static String formatDateTime(long timeInMillis) {
        return formatWithPattern(timeInMillis, DATE_TIME_FORMAT);
    }

    /******
     * 获取时间的整形年
     *******/
    public static int getYear(long time) {
        return getCalendarField(time, Calendar.YEAR);
    }

    /*******
     * 字符串时间格式化为月-日，如：7-3
     *******/
    public static String formatMonthDay(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        String.valueOf(cal.get(Calendar.YEAR));
        String strDate = String.valueOf(cal.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        return strDate;
    }

    /**
     * 转换指定格式的年月日时分秒为unxin 时间
     */
    public static long toUnixSeconds(int year, int month, int day, int hourOfDay, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // Month is zero-based, as Calendar expects. The millisecond field keeps its value from the
        // current time, but the division to seconds drops it.
        c.set(year, month, day, hourOfDay, minute,second);
        return c.getTimeInMillis() / 1000;
    }

    public static String formatDate(long time){
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        strDate += String.valueOf(cal.get(Calendar.YEAR)) + "-"
                + String.valueOf(cal.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        return strDate;
    }

    private static String formatWithPattern(long timeInMillis, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(timeInMillis));
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar instance = Calendar.getInstance();
        // Day 1 of month index month, minus one day, lands on the last day of the previous index.
        // A one-based month number therefore yields that month's length: month 3 resolves to 31
        // March and returns 31, and month 2 returns the last day of February.
        instance.set(year, month, 1);
        instance.add(Calendar.DAY_OF_MONTH, -1);
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 两个时间相差距离多少天多少小时多少分多少秒
     * @param earlySecond 时间参数 1：
     * @param afterSecond 时间参数 2：
     * @return 相差的天数
     */
    public static float getDaysBetweenFloat(long earlySecond, long afterSecond){
        try{
            Log.w("dateDiff", "startTime：" + earlySecond + ",endTime=" + afterSecond);

            // The arguments are divided by milliseconds per day, so they are millisecond
            // timestamps. The result keeps the fraction: a difference of 129,600,000 gives 1.5.
            float intervalTime = afterSecond - earlySecond;

            float days = intervalTime/(float)(1000 * 60 * 60 * 24);
            // Hours, minutes and seconds are only written to the log; the method returns days
            // alone.
            float hour = (intervalTime%(float)(1000 * 60 * 60 *24))/(float)(1000 * 60 * 60);
            float min =(intervalTime%(float)(1000 * 60 * 60 *24))%(float)(1000 * 60 * 60)/(float)(60 * 1000);
            float s = ((intervalTime%(float)(1000 * 60 * 60 *24))%(float)(1000 * 60 * 60)%(float)(60 * 1000)/1000);

            Log.w("dateDiff","时间相差：" + days + "天" + hour + "小时" + min + "分钟" + s + "秒。");
            return days;
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 格式化成完整的时间
     * @param timeInMillis
     * @return
     */
    public static String formatFullDateTime(long timeInMillis) {
        // Gives the same output as formatDateTime, which goes through formatWithPattern with the
        // same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        return sdf.format(new Date(timeInMillis));
    }

    /**
     * 格式化成你想要的时间
     * @param timeInMillis
     * @return
     */
    public static String formatByPattern(long timeInMillis,String timePattern){
        // Uses the caller's pattern in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
        return sdf.format(new Date(timeInMillis));
    }
    /**
     * 转换指定格式的年月日时分秒为millis 时间
     */
    public static long toMillis(int year, int month, int day, int hourOfDay, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hourOfDay, minute, second);
        // Only six fields are set, so the result carries the millisecond part of the moment
        // Calendar.getInstance was called.
        return c.getTimeInMillis();
    }

    /**
     * 获取当天0点的UTC时间
     * @return
     */
    public static long getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        // Gives midnight in the default time zone as epoch milliseconds. Clearing MILLISECOND
        // matters because getInstance starts from the current instant.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取指定日期当天0点的UTC时间
     * @return
     */
    public static long getStartOfDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Here month is one-based and is converted to Calendar's zero-based index.
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static int getCalendarField (long time, int field) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(field);
    }

    @NonNull
    private static String getStringRes(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 两个时间相差距离多少天多少小时多少分多少秒
     * @param earlySecond 时间参数 1：
     * @param afterSecond 时间参数 2：
     * @return 相差的天数
     */
    public static long getDaysBetween(long earlySecond, long afterSecond){
        try{
            Log.w("dateDiff", "startTime：" + earlySecond + ",endTime=" + afterSecond);

            long intervalTime = afterSecond - earlySecond;

            // Long division truncates toward zero, so 129,600,000 ms gives 1, and a reversed pair
            // gives a negative or zero count.
            long days = intervalTime/(1000 * 60 * 60 * 24);
            long hour = (intervalTime%(1000 * 60 * 60 *24))/(1000 * 60 * 60);
            long min =(intervalTime%(1000 * 60 * 60 *24))%(1000 * 60 * 60)/(60 * 1000);
            long s = ((intervalTime%(1000 * 60 * 60 *24))%(1000 * 60 * 60)%(60 * 1000)/1000);

            Log.w("dateDiff","时间相差：" + days + "天" + hour + "小时" + min + "分钟" + s + "秒。");
            return days;
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
