/*
 * Mobile connection snapshot whose nested Builder writes the carrier and the inherited type and id
 * fields directly.
 */
package com.velravik.sdk.netstate.entity;

import com.velravik.sdk.netstate.constant.NetType;

/**
 * Snapshot of the mobile data connection.
 */
public class MobileNetInfo extends BaseNetInfo {

    private String carrier;

    public String getCarrier() {
        return carrier;
    }

    /**
     * The builder wraps one instance, and builder() returns that same object, so setter calls made
     * afterwards still change an info already handed out.
     */
    public static class Builder {
        private final MobileNetInfo info = new MobileNetInfo();

        public Builder setCarrier(String carrier) {
            info.carrier = carrier;
            return this;
        }

        public Builder setNetType(NetType type) {
            info.type = type;
            return this;
        }

        public Builder setSSid(String ssid) {
            info.ssid = ssid;
            return this;
        }

        public MobileNetInfo builder() {
            return info;
        }
    }
}
