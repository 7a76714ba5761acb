package com.velravik.sdk.platform.constant.cloud;

public enum SaveSite {
    ;

    private final int value;

    SaveSite(int value) {
        this.value = value;
    }


    public static SaveSite getType(int arg0) {
        for (SaveSite item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
