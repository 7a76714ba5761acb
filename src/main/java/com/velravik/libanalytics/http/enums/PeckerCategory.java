/*
 * Each constant carries the lowercase string it stands for, and getTypeValue returns that string;
 * for example, EVENT_TYPE_VIDEO gives "video".
 */
package com.velravik.libanalytics.http.enums;

/**
 * The area an analytics event belongs to.
 */
public enum PeckerCategory {
    EVENT_TYPE_GENERAL("general"),
    EVENT_TYPE_ACCOUNT("account"),
    EVENT_TYPE_VIDEO("video"),
    EVENT_TYPE_AUDIO("audio"),
    EVENT_TYPE_DEVICE("device"),
    EVENT_TYPE_OTHER("other");

    private final String value;

    PeckerCategory(String value) {
        this.value = value;
    }

    public String getTypeValue() {
        return value;
    }
}
