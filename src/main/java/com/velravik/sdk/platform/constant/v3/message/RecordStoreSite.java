package com.velravik.sdk.platform.constant.v3.message;

public enum RecordStoreSite {
    ;

    private final int value;

    RecordStoreSite(int value) {
        this.value = value;
    }


    public static RecordStoreSite getRecordStoreSite(int arg0) {
        for (RecordStoreSite item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }
}
