package com.velravik.sdk.netstate.constant;

/**
 * The kind of the active network.
 */
public enum NetType {
    WIFI, MOBILE, OTHER, NONE
}
