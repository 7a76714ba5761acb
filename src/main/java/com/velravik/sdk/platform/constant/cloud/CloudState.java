package com.velravik.sdk.platform.constant.cloud;

/**
 * Cloud storage state of a device channel, as the platform reports it in "state".
 */
public enum CloudState {
    NOT_OPEN(0),
    OPENED(1),
    NOT_SUPPERT(2);

    private final int value;

    CloudState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CloudState getCloudState(int state) {
        for (CloudState item : values()) {
            if (item.value == state) {
                return item;
            }
        }
        return NOT_SUPPERT;
    }
}
