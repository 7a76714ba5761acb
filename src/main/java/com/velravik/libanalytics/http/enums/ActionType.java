package com.velravik.libanalytics.http.enums;

/**
 * The kind of measurement an analytics event carries.
 */
public enum ActionType {
    NULL(""),
    EVENT_TYPE_COMMON("common"),
    EVENT_TYPE_LIVE_VIDEO("live_video"),
    EVENT_TYPE_LIVE_VIDEO_P95("live_video_p95");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public String getTypeValue() {
        return value;
    }
}
