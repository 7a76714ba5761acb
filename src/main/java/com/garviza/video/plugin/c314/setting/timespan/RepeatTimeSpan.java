/*
 * Holds a repeating daily time window (start and end hour and minute) plus seven per-day on/off
 * flags, indexed Monday 0 to Sunday 6, and renders both as display text. Preset setters fill the
 * flags for every day, no day, Monday–Friday or Saturday–Sunday, and the matching isEnable checks
 * recognise those same patterns. getRepeatString tries the patterns before falling back to listing
 * each enabled day. getTimeString adds a localized next-day tag when the end falls before the
 * start. Instances are serializable and compare by value, including the contents of the flag
 * array.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LogUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class RepeatTimeSpan implements Serializable {
    private static final String TAG = "k";

    /**
     * Day indices into daySwitches; buildDaysText switches on them, and the weekday and weekend
     * code treats indices below 5 as Monday–Friday.
     */
    public static final int MONDAY    = 0;
    public static final int TUESDAY   = 1;
    public static final int WEDNESDAY = 2;
    public static final int THURSDAY  = 3;
    public static final int FRIDAY    = 4;
    public static final int SATURDAY  = 5;
    public static final int SUNDAY    = 6;

    private static final int DAY_COUNT = 7;

    /**
     * Times are stored exactly as set; no setter bounds hours to 0–23 or minutes to 0–59.
     */
    int startHour = 0;
    int endHour = 0;
    int startMinute = 0;
    int endMinute = 0;

    // daySwitches  0 -> 周一
    //              1 -> 周二
    //              2 -> 周三
    //              3 -> 周四
    //              4 -> 周五
    //              5 -> 周六
    //              6 -> 周日
    boolean[] daySwitches = new boolean[DAY_COUNT];

    public RepeatTimeSpan() {
        // 默认关闭每天的
        Arrays.fill(daySwitches, false);
    }

    /**
     * Returns a fresh instance holding dest's times and a separate copy of its flag array, so
     * later edits to one don't reach the other; a null dest is logged and yields an all-zero span
     * with every day off rather than null.
     */
    public static RepeatTimeSpan copyOf(RepeatTimeSpan dest) {
        RepeatTimeSpan source = new RepeatTimeSpan();

        if (dest != null) {
            source.startHour = dest.startHour;
            source.endHour = dest.endHour;
            source.startMinute = dest.startMinute;
            source.endMinute = dest.endMinute;
            source.daySwitches = Arrays.copyOf(dest.daySwitches, dest.daySwitches.length);
        } else {
            LogUtil.e(TAG, "RepeatTimeSpanBean copyOf bean == null");
        }

        return source;
    }

    public void setEnableOnce() {
        // Replaces the array with a new all-false one instead of clearing it in place, so an array
        // returned earlier by getDaySwitches no longer tracks this object.
        daySwitches = new boolean[]{false, false, false, false, false, false, false};
    }

    public void setEnableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            daySwitches[i] = true;
        }
    }

    public void setDisableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            daySwitches[i] = false;
        }
    }

    public void setEnableWeekDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            // Indices 0–4 (Monday–Friday) on, 5–6 off.
            daySwitches[i] = i < 5;
        }
    }

    public void setEnableWeekends() {
        for (int i = 0; i < DAY_COUNT; i++) {
            daySwitches[i] = i >= 5;
        }
    }

    public void setDaySwitches(int day, boolean enable) {
        // day must be 0–6 (see the constants); any other index throws
        // ArrayIndexOutOfBoundsException.
        daySwitches[day] = enable;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setDaySwitches(boolean[] daySwitches) {
        // Stores a copy trimmed or padded with false to exactly seven entries, so the caller's
        // array stays independent and the loops that index all seven days stay in range.
        this.daySwitches = Arrays.copyOf(daySwitches, DAY_COUNT);
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public boolean[] getDaySwitches() {
        // Returns the live array, not a copy; writing to it changes this span and its equals and
        // hashCode.
        return daySwitches;
    }


    public CharSequence getTimeString() {
        String nextDayFlag = "";
        // An end strictly earlier than the start means the window crosses midnight: 22:30 to 06:00
        // becomes "22:30-" + tag + "06:00", while equal times such as 08:00 to 08:00 get no tag.
        if (startHour > endHour || (startHour == endHour && startMinute > endMinute)) {
            nextDayFlag = VelravikApplication.getInstance().getResources().getString(R.string.next_day_with_braces);
        }

        // Each number is zero-padded to two digits, e.g. 7:05 to 9:00 gives "07:05-09:00"; the
        // default locale decides the digit characters.
        String str = String.format(Locale.getDefault(),
                "%02d:%02d-%s%02d:%02d",
                startHour, startMinute, nextDayFlag, endHour, endMinute);

        LogUtil.d(TAG, "getTimeString str = "+str);
        return str;
    }

    public CharSequence getRepeatString() {

        // All seven days on is tested first, so it wins over the weekday and weekend checks; a mix
        // such as Monday plus Wednesday matches none of the four patterns and falls through to the
        // day list.
        if(isEnableAllDays()) {
            return VelravikApplication.getInstance().getResources().getString(R.string.everyday);
        } else if (isEnableWeekDays()) {
            return VelravikApplication.getInstance().getResources().getString(R.string.workday);
        } else if (isEnableWeekends()) {
            return VelravikApplication.getInstance().getResources().getString(R.string.weekend);
        } else if (isEnableNone()) {
            return VelravikApplication.getInstance().getResources().getString(R.string.no_repeat_day);
        } else {
            return buildDaysText();
        }
    }

    public boolean isEnableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean isEnableNone() {
        for (boolean daySwitch : daySwitches) {
            if (daySwitch) {
                return false;
            }
        }
        return true;
    }

    public boolean isEnableWeekDays() {

        // monday stays true only when all of indices 0–4 are on; weekends below stays true only
        // when indices 5 and 6 are both off.
        boolean monday = true;

        for (int i = 0; i < 5; i++) {
            if (!daySwitches[i]) {
                monday = false;
                break;
            }
        }
        boolean weekends = true;

        for (int i = 5; i < DAY_COUNT; i++) {
            if (daySwitches[i]) {
                weekends = false;
                break;
            }
        }
        return monday && weekends;
    }

    public boolean isEnableWeekends() {

        // The mirror of isEnableWeekDays: true only when indices 0–4 are all off and 5–6 are both
        // on.
        boolean monday = true;

        for (int i = 0; i < 5; i++) {
            if (daySwitches[i]) {
                monday = false;
                break;
            }
        }
        boolean weekends = true;

        for (int i = 5; i < DAY_COUNT; i++) {
            if (!daySwitches[i]) {
                weekends = false;
                break;
            }
        }
        return monday && weekends;
    }

    private CharSequence buildDaysText() {

        StringBuilder stringBuilder = new StringBuilder();

        // An array that is not exactly seven long gets the generic custom label instead of a day
        // list.
        if(daySwitches.length != DAY_COUNT) {
            return VelravikApplication.getInstance().getResources().getString(R.string.custom);
        }

        // Each enabled day appends its localized name plus ", " in Monday-to-Sunday order; e.g.
        // Monday and Wednesday build "<Monday>, <Wednesday>, " from the resource strings.
        for (int i = 0; i < DAY_COUNT; i++) {
            if(daySwitches[i]) {
                switch (i) {
                    case MONDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_monday));
                        stringBuilder.append(", ");
                        break;
                    case TUESDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_tuesday));
                        stringBuilder.append(", ");
                        break;
                    case WEDNESDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_wednesday));
                        stringBuilder.append(", ");
                        break;
                    case THURSDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_thursday));
                        stringBuilder.append(", ");
                        break;
                    case FRIDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_friday));
                        stringBuilder.append(", ");
                        break;
                    case SATURDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_saturday));
                        stringBuilder.append(", ");
                        break;
                    case SUNDAY:
                        stringBuilder.append(VelravikApplication.getInstance().getResources().getString(R.string.calendar_sunday));
                        stringBuilder.append(", ");
                        break;
                    default:
                        break;
                }
            }
        }

        // Cuts the trailing ", " left by the last day; an empty builder (no day on) is returned as
        // is.
        if (stringBuilder.length() > 2) {
            return stringBuilder.substring(0, stringBuilder.length() - 2);
        } else {
            return stringBuilder.toString();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a RepeatTimeSpan; the
        // flag arrays compare by content through Arrays.equals.
        if (o == null || RepeatTimeSpan.class != o.getClass()) return false;
        RepeatTimeSpan that = (RepeatTimeSpan) o;
        return startHour == that.startHour && endHour == that.endHour &&
                startMinute == that.startMinute && endMinute == that.endMinute &&
                Arrays.equals(daySwitches, that.daySwitches);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals uses and hashes the array by content, so equal
        // spans always hash alike.
        int result = Objects.hash(startHour, endHour, startMinute, endMinute);
        result = 31 * result + Arrays.hashCode(daySwitches);
        return result;
    }
}
