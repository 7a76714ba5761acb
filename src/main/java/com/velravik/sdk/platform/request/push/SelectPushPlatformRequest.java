/*
 * Builds a SelectPushPlatform request that carries a device token, a registration id and a list of
 * Integer codes to subscribe to, with app_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class SelectPushPlatformRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_token;
        public String registration_id;
        /**
         * The list is kept by reference. Because the elements are Integer objects rather than
         * ints, the list may hold nulls.
         */
        public List<Integer> subscribe_push_list;
    }

    public SelectPushPlatformRequest(int app_id, String device_token, String registration_id, List<Integer> subscribe_push_list) {
        super("SelectPushPlatform", app_id);
        body.device_token = device_token;
        body.registration_id = registration_id;
        body.subscribe_push_list = subscribe_push_list;
    }
}
