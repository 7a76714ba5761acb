/*
 * Converts the platform's online code, given as a number or as text, to a state, defaulting to
 * OTHER.
 */
package com.velravik.sdk.platform.constant.device;

/**
 * Online state of a device as the platform reports it in "online".
 */
public enum OnlineType {
    OFFLINE(0),
    ONLINE(1),
    SLEEP(2),
    SUSPEND(3),
    OTHER(4);

    private final int value;

    OnlineType(int value) {
        this.value = value;
    }

    public int getNum() {
        return value;
    }

    public static OnlineType getOnlineType(int online) {
        for (OnlineType item : values()) {
            if (item.value == online) {
                return item;
            }
        }
        // Unknown codes such as 7 map to OTHER, which also stands for the real code 4, so the two
        // cannot be told apart afterwards.
        return OTHER;
    }

    public static OnlineType getOnlineType(String online) {
        try {
            // Null or non-numeric text such as "on" makes parseInt throw and is caught as OTHER; "
            // 2 " trims to SLEEP.
            return getOnlineType(Integer.parseInt(online == null ? "" : online.trim()));
        } catch (NumberFormatException e) {
            return OTHER;
        }
    }
}
