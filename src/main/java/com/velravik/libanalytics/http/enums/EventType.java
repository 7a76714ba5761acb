package com.velravik.libanalytics.http.enums;

/**
 * The kind of log an upload (push URL request) is for.
 */
public enum EventType {
    EVENT_TYPE_NINTY_FIFTH("p95");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getTypeName() {
        return value;
    }
}
