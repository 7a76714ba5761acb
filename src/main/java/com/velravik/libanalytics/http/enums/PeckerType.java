package com.velravik.libanalytics.http.enums;

/**
 * Size class of an analytics event: a single event, a small report or a big (P95) report.
 */
public enum PeckerType {
    EVENT_TYPE_EVENT(1),
    EVENT_TYPE_LITTLE(2),
    EVENT_TYPE_BIG(3);

    private final int value;

    PeckerType(int value) {
        this.value = value;
    }

    public int getTypeValue() {
        return value;
    }
}
