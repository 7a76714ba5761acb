/*
 * Subscription flag whose getValue returns the code as text: "0" unsubscribe, "1" subscribe.
 */
package com.velravik.sdk.platform.constant.device;

public enum SubscripType {
    UNSUBSCRIBE(0),
    SUBSCRIBE(1);

    private final int value;

    SubscripType(int value) {
        this.value = value;
    }


    public String getValue() {
        return String.valueOf(value);
    }
}
