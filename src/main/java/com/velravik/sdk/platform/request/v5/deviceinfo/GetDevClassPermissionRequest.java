/*
 * Turns a list of ProductType values into integer codes in the body, in list order, after passing
 * the operation name and request_id to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.device.ProductType;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the share permissions of the given product classes, sent as their class codes.
 */
public class GetDevClassPermissionRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<Integer> class_codes = new ArrayList<>();
    }

    public GetDevClassPermissionRequest(int request_id, List<ProductType> product_types) {
        super("GetDevClassPermission", request_id);
        // A null list leaves class_codes empty rather than null, because the field starts as a new
        // ArrayList.
        if (product_types != null) {
            for (ProductType type : product_types) {
                // Each element must be non-null, since getType() is called on it. Duplicates are
                // added again, not removed.
                body.class_codes.add(Integer.valueOf(type.getType()));
            }
        }
    }
}
