/*
 * Holds a repeat schedule as a list of weekdays and classifies it. The factory methods build the
 * presets: once as an empty list, everyday, workday, weekend, and an empty custom. toWeekMask
 * folds any list into a seven-bit mask, so the is* checks compare against fixed values whatever
 * the order or duplicates. The getRepeatString variants turn a list into a display label from
 * string resources. The class is Serializable, so the activities pass it as an Intent extra.
 */
package com.zendanor.video.settings.repeat.model;

import android.content.Context;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 重复周期，按周几存储
 * 周一 -> 0x1
 * 周二 -> 0x2
 * .... | 0x...
 * 周日 -> 0x40
 */

public class RepeatBean implements Serializable {
    /**
     * Null and empty both count as once in isOnce. The constructor and setWeek store the given
     * list itself, not a copy.
     */
    List<Weekday> week;

    public RepeatBean(List<Weekday> week) {
        this.week = week;
    }

    public static RepeatBean once() {
        return new RepeatBean(new ArrayList<Weekday>());
    }

    public static RepeatBean everyday() {
        List<Weekday> list = new ArrayList<>();
        list.add(Weekday.Monday);
        list.add(Weekday.Tuesday);
        list.add(Weekday.Wednesday);
        list.add(Weekday.Thursday);
        list.add(Weekday.Friday);
        list.add(Weekday.Saturday);
        list.add(Weekday.Sunday);
        return new RepeatBean(list);
    }

    public static RepeatBean workday() {
        List<Weekday> list = new ArrayList<>();
        list.add(Weekday.Monday);
        list.add(Weekday.Tuesday);
        list.add(Weekday.Wednesday);
        list.add(Weekday.Thursday);
        list.add(Weekday.Friday);
        return new RepeatBean(list);
    }

    public static RepeatBean weekend() {
        List<Weekday> list = new ArrayList<>();
        list.add(Weekday.Saturday);
        list.add(Weekday.Sunday);
        return new RepeatBean(list);
    }

    /**
     * Gives the same empty list as once, so it counts as custom only after days are added.
     */
    public static RepeatBean custom() {
        List<Weekday> list = new ArrayList<>();
        return new RepeatBean(list);
    }

    public static String getWeekName(Context context, Weekday weekday) {
        int nameRes = 0;
        switch (weekday) {
            case Monday:
                nameRes = R.string.calendar_monday;
                break;
            case Tuesday:
                nameRes = R.string.calendar_tuesday;
                break;
            case Wednesday:
                nameRes = R.string.calendar_wednesday;
                break;
            case Thursday:
                nameRes = R.string.calendar_thursday;
                break;
            case Friday:
                nameRes = R.string.calendar_friday;
                break;
            case Saturday:
                nameRes = R.string.calendar_saturday;
                break;
            case Sunday:
                nameRes = R.string.calendar_sunday;
                break;
        }

        // nameRes stays 0 only when no case assigned a resource id.
        if (nameRes == 0) {
            return "";
        } else {
        	return context.getResources().getString(nameRes);
        }
    }

    /**
     * Has no once, workday or weekend check. A one-day list returns that day's name, and an empty
     * list reaches joinWeekNames, which returns the once label.
     */
    public static String getWeekString(Context context, List<Weekday> weeks) {
        if (weeks.size() == 1) {
            return getWeekName(context, weeks.get(0));
        } else if (isEveryday(weeks)) {
        	return context.getResources().getString(R.string.everyday);
        } else {
            return joinWeekNames(context, weeks);
        }
    }

    /**
     * 将week数据处理为页面可以显示的字符串
     *
     * @return 显示字符串
     */
    public String getRepeatString() {
        // Uses the application instance as the Context for resource lookup.
        return getRepeatString(VelravikApplication.getInstance(), this.week);
    }
    public String getRepeatStringNoOnce() {
        return getRepeatStringNoOnce(VelravikApplication.getInstance(), this.week);
    }

    /**
     * 将week数据处理为页面可以显示的字符串
     *
     * @param week week
     * @return 显示字符串
     */
    public static String getRepeatString(Context context, List<Weekday> week) {
        // The order of checks matters. [Friday] returns Friday's name because the size check comes
        // before the presets. [Monday, Wednesday] falls through to joinWeekNames.
        if (isOnce(week)) {
            return context.getResources().getString(R.string.once);
        } else if (week.size() == 1) {
            return getWeekName(context, week.get(0));
        } else if (isEveryday(week)) {
        	return context.getResources().getString(R.string.everyday);
        } else if (isWorkday(week)) {
        	return context.getResources().getString(R.string.workday);
        } else if (isWeekend(week)) {
        	return context.getResources().getString(R.string.weekend);
        } else {
            return joinWeekNames(context, week);
        }
    }
    /**
     * Same as getRepeatString, except an empty or null week gives the not-set label instead of the
     * once label.
     */
    public static String getRepeatStringNoOnce(Context context, List<Weekday> week) {
        if (isOnce(week)) {
        	return context.getResources().getString(R.string.setting_push_msg_type_not_set);
        } else if (week.size() == 1) {
            return getWeekName(context, week.get(0));
        } else if (isEveryday(week)) {
        	return context.getResources().getString(R.string.everyday);
        } else if (isWorkday(week)) {
        	return context.getResources().getString(R.string.workday);
        } else if (isWeekend(week)) {
        	return context.getResources().getString(R.string.weekend);
        } else {
            return joinWeekNamesOrNotSet(context, week);
        }
    }

    /**
     * 将周几转换成掩码便于数据比较
     *
     * @param weeks 周几数组
     * @return 掩码 eg.周一 0b0000001 (即 0x1)
     */
    private static int toWeekMask(List<Weekday> weeks) {
        // Bits from low to high are Monday to Sunday. Duplicates are OR'ed and change nothing, and
        // null or empty gives 0. For example, [Monday, Friday] gives 0x1 | 0x10 = 0x11.
        int mask = 0;

        if (weeks != null && !weeks.isEmpty()) {
            for (Weekday weekday : weeks) {
                if (weekday == Weekday.Monday) {
                    mask |= 0x1;
                } else if (weekday == Weekday.Tuesday) {
                    mask |= 0x2;
                } else if (weekday == Weekday.Wednesday) {
                    mask |= 0x4;
                } else if (weekday == Weekday.Thursday) {
                    mask |= 0x8;
                } else if (weekday == Weekday.Friday) {
                    mask |= 0x10;
                } else if (weekday == Weekday.Saturday) {
                    mask |= 0x20;
                } else if (weekday == Weekday.Sunday) {
                    mask |= 0x40;
                }
            }
        }

        return mask;
    }

    /**
     * 周一到周五
     */
    public static boolean isWorkday(List<Weekday> weeks) {
        // 0x1f is 0x1 | 0x2 | 0x4 | 0x8 | 0x10, exactly Monday to Friday with no weekend bit.
        return toWeekMask(weeks) == 0x1f;
    }

    /**
     * 周六周天
     */
    public static boolean isWeekend(List<Weekday> weeks) {
        // 0x60 is 0x20 | 0x40, Saturday and Sunday only.
        return toWeekMask(weeks) == 0x60;
    }

    /**
     * 周一到周日
     */
    public static boolean isEveryday(List<Weekday> weeks) {
        // 0x7f has all seven bits set, in any order.
        return toWeekMask(weeks) == 0x7f;
    }

    /**
     * 仅一次
     */
    public static boolean isOnce(List<Weekday> weeks) {
        return weeks == null || weeks.isEmpty();
    }

    /**
     * 自定义
     */
    public static boolean isCustom(List<Weekday> weeks) {
        // True for any non-empty list whose mask is none of the three presets. For example,
        // [Monday, Wednesday] gives mask 0x5, and [Sunday] alone gives 0x40.
        return !(isOnce(weeks) || isEveryday(weeks) || isWeekend(weeks)
                || isWorkday(weeks));
    }

    private static String joinWeekNames(Context context, List<Weekday> weeks) {
        if (weeks == null || weeks.isEmpty()) {
        	return context.getResources().getString(R.string.once);
        }

        StringBuilder builder = new StringBuilder();

        // The output follows the loop index, not the order of weeks, and each day appears once
        // even if it is duplicated in the list.
        for (int i = 1; i <= 7; i++) {
            Weekday weekday = Weekday.getWeekday(i);
            if (weeks.contains(weekday)) {
                builder.append(getWeekName(context, weekday));
                builder.append(",");
            }
        }

        // Removes the trailing comma added after the last name.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Same as joinWeekNames, except an empty or null list gives the not-set label.
     */
    private static String joinWeekNamesOrNotSet(Context context, List<Weekday> weeks) {
        if (weeks == null || weeks.isEmpty()) {
        	return context.getResources().getString(R.string.setting_push_msg_type_not_set);
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 1; i <= 7; i++) {
            Weekday weekday = Weekday.getWeekday(i);
            if (weeks.contains(weekday)) {
                builder.append(getWeekName(context, weekday));
                builder.append(",");
            }
        }

        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Leaves week null, which isOnce and the repeat-string methods read as once.
     */
    public RepeatBean() {
    }

    public List<Weekday> getWeek() {
        return week;
    }

    public void setWeek(List<Weekday> week) {
        this.week = week;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || RepeatBean.class != o.getClass())
            return false;
        RepeatBean repeatBean = (RepeatBean) o;
        // The comparison follows list order, with enum values compared by identity. So [Saturday,
        // Sunday] is not equal to [Sunday, Saturday].
        if (getWeek().size() != repeatBean.getWeek().size()) {
            return false;
        } else {
            for (int i = 0; i < getWeek().size(); i++) {
                if (getWeek().get(i) != repeatBean.getWeek().get(i)) {
                    return false;
                }
            }
        }
        return true;
    }
}
