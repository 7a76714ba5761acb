/*
 * Builds an AppUpdateCheck request. It copies the app identity, version, platform, channel, time
 * and device fields one by one into the body, and passes type to V5BaseRequest. Nothing is
 * computed or checked.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AppUpdateCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String app_key;
        public String app_secret;
        public int channel;
        public String imei;
        public String mac;
        public String mac1;
        public String os_version;
        public int platform;
        public String provider;
        public long timestamp;
        public int[] type_exts;
        public int version_code;
        public String virtual_version;
    }

    /**
     * The fourteen parameters are assigned by position. Several neighbours share a type, such as
     * provider, imei, mac, os_version and mac1, or platform and version_code, so a swapped
     * argument still compiles.
     */
    public AppUpdateCheckRequest(int type, String app_key, int platform, String virtual_version, int version_code, int[] type_exts, int channel, String app_secret, long timestamp, String provider, String imei, String mac, String os_version, String mac1) {
        super("AppUpdateCheck", type);
        body.app_key = app_key;
        body.platform = platform;
        body.virtual_version = virtual_version;
        body.version_code = version_code;
        body.type_exts = type_exts;
        body.channel = channel;
        body.app_secret = app_secret;
        body.timestamp = timestamp;
        body.provider = provider;
        body.imei = imei;
        body.mac = mac;
        body.os_version = os_version;
        body.mac1 = mac1;
    }
}
