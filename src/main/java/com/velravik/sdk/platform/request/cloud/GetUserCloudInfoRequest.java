/*
 * Builds a GetUserCloudInfo request. The ServiceType becomes Body.type via getNum(), or 0 when
 * null, and the device and channel lists are kept by reference.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import java.util.List;

public class GetUserCloudInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        /**
         * channel_list holds boxed Integers, so unlike the int fields it can carry null entries.
         */
        public List<Integer> channel_list;
        public List<String> device_list;
        public int type;
    }

    public GetUserCloudInfoRequest(int dana_id, ServiceType type, List<String> device_list, List<Integer> channel_list) {
        super("GetUserCloudInfo", dana_id);
        body.type = type == null ? 0 : type.getNum();
        body.device_list = device_list;
        body.channel_list = channel_list;
    }
}
