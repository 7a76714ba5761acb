/*
 * Holds a body that is a list of Body records, each with a device id, MAC, product and
 * manufacturer text.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import java.util.List;

public class DeviceInfoResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        /**
         * This is a primitive int, so it reads 0, not null, when it is never set.
         */
        public int class_code;
        public String device_id;
        public String fac_logopath;
        public String fac_mallsite;
        public String fac_name;
        public String fac_phone;
        public String fac_website;
        public int is_media;
        public String mac;
        public String photo_path;
        public String product_mode;
        public String sup_netset;
    }
}
