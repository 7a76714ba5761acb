/*
 * Builds a UserDeviceAdd request whose Body holds five Strings: device id, alias, access code,
 * auto_charge and value.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceAddRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String access_code;
        public String alias;
        public String auto_charge;
        public String device_id;
        public String value;
    }

    /**
     * auto_charge and value are Strings rather than flags or numbers. Because all five parameters
     * share that type, the compiler cannot check the argument order.
     */
    public UserDeviceAddRequest(int user_id, String device_id, String alias, String access_code, String auto_charge, String value) {
        super("UserDeviceAdd", user_id);
        body.device_id = device_id;
        body.alias = alias;
        body.access_code = access_code;
        body.auto_charge = auto_charge;
        body.value = value;
    }
}
