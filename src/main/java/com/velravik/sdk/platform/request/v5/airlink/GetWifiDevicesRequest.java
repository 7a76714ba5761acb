/*
 * Builds a GetWifiDevices request whose body holds an ssid and a password string, with type passed
 * to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.airlink;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetWifiDevicesRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String password;
        public String ssid;
    }

    public GetWifiDevicesRequest(int type, String ssid, String password) {
        super("GetWifiDevices", type);
        body.ssid = ssid;
        body.password = password;
    }
}
