package com.velravik.libanalytics.http.enums;

/**
 * What the user or the app did in an analytics event.
 */
public enum PeckerAction {
    EVENT_TYPE_WATCH("watch"),
    EVENT_TYPE_CALL("call"),
    EVENT_TYPE_LOGIN("login"),
    EVENT_TYPE_DELETE("delete"),
    EVENT_TYPE_DNS_RESOLUTION("dns_resolution"),
    EVENT_TYPE_PANORAMA_DRAWING("panorama_drawing");

    private final String value;

    PeckerAction(String value) {
        this.value = value;
    }

    public String getTypeValue() {
        return value;
    }
}
