package com.velravik.sdk.netstate.constant;

/**
 * The active network with its mobile generation.
 */
public enum NetDetailType {
    NONE("none"),
    WIFI("wifi"),
    MOBILE_2G("2g"),
    MOBILE_3G("3g"),
    MOBILE_4G("4g"),
    MOBILE_5G("5g");

    private final String name;

    NetDetailType(String name) {
        this.name = name;
    }

    /**
     * The short text of a type, "none" for null.
     */
    public static String getString(NetDetailType type) {
        return type == null ? NONE.name : type.name;
    }

    @Override
    public String toString() {
        return name;
    }
}
