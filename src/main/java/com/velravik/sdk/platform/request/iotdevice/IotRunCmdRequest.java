/*
 * Builds an IotRunCmd request that sends one command to a device. It can optionally target a
 * sub-device and carries up to three loosely typed parameters plus a list of byte arrays.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class IotRunCmdRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        /**
         * Only the list reference is stored, so later changes to the caller's list or to its
         * arrays appear in this request.
         */
        public List<byte[]> bin_params;
        public String cmd;
        public String device_id;
        /**
         * param1 to param3 are typed Object, so any value type is accepted and kept unchanged,
         * including null.
         */
        public Object param1;
        public Object param2;
        public Object param3;
        public String sub_device_id;
    }

    public IotRunCmdRequest(int request_id, String device_id, String cmd, String sub_device_id, Object param1, Object param2, Object param3, List<byte[]> bin_params) {
        super("IotRunCmd", request_id);
        body.device_id = device_id;
        body.cmd = cmd;
        body.sub_device_id = sub_device_id;
        body.param1 = param1;
        body.param2 = param2;
        body.param3 = param3;
        body.bin_params = bin_params;
    }
}
