package com.velravik.sdk.platform.constant.v3.message;

public enum AlarmLevel {
    ;

    private final int value;

    AlarmLevel(int value) {
        this.value = value;
    }


    public static AlarmLevel getAlarmLevel(int arg0) {
        for (AlarmLevel item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }
}
