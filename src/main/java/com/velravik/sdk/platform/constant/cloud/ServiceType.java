/*
 * Cloud service device category codes 0 to 5, where ALL is 5.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum ServiceType {
    IPCAM(0),
    DOORBELL(1),
    GARAGE_DOOR(2),
    DVR_NVR(3),
    PERSONAL_CLOUD_STORAGE(4),
    ALL(5);

    private final int value;

    ServiceType(int value) {
        this.value = value;
    }


    public int getNum() {
        return value;
    }

    public static ServiceType getType(int value) {
        for (ServiceType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // getType returns null for codes outside 0 to 5, for example -1 or 6.
        return null;
    }
}
