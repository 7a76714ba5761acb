package com.velravik.sdk.device.constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A day of the week, numbered 1 (Monday) to 7 (Sunday). A plan whose day list is empty runs once.
 */
public enum Weekday {
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6),
    Sunday(7);

    private final int dayValue;

    Weekday(int dayValue) {
        this.dayValue = dayValue;
    }

    public int getDayValue() {
        return dayValue;
    }

    /**
     * The day numbered dayValue (1..7), or null for any other number.
     */
    public static Weekday getWeekday(int dayValue) {
        for (Weekday day : values()) {
            if (day.dayValue == dayValue) {
                return day;
            }
        }
        return null;
    }

    /**
     * A new, empty day list: the plan runs once.
     */
    public static List<Weekday> once() {
        return new ArrayList<>();
    }

    /**
     * A new list of all seven days.
     */
    public static List<Weekday> everyday() {
        return new ArrayList<>(Arrays.asList(values()));
    }

    public static boolean isOnce(List<Weekday> week) {
        return week == null || week.isEmpty();
    }
}
