/*
 * Builds a UserDevicesShareList request paged by page and perpage.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class UserDevicesShareListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        /**
         * device_id holds a List of ids, not a single id, and is stored by reference.
         */
        public List<String> device_id;
        public int page;
        public int perpage;
    }

    public UserDevicesShareListRequest(int user_id, List<String> device_id, int page, int perpage) {
        super("UserDevicesShareList", user_id);
        body.device_id = device_id;
        body.page = page;
        body.perpage = perpage;
    }
}
