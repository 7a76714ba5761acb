/*
 * Builds a "PlugSetDeviceSharePermission" request that sets one of two sharing flags for a device;
 * switchType picks which flag receives is_share, and the other flag stays at -1.
 */
package com.velravik.sdk.platform.request.device;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.base.V5BaseRequest;

public class PlugSetDeviceSharePermissionRequest extends V5BaseRequest {
    private static final String TAG = "PlugSetDeviceSharePermissionRequest";
    private static final int SWITCH_TYPE_CLOUD = 1;
    private static final int SWITCH_TYPE_LOCAL = 0;

    public Body body = new Body();

    public class Body {
        public String device_id;
        public int is_share_cvr_msg = -1;
        public int is_share_local_record = -1;

    }

    public PlugSetDeviceSharePermissionRequest(int signld, String device_id, int is_share, int switchType) {
        super("PlugSetDeviceSharePermission", signld);
        body.device_id = device_id;
        // For example, switchType 1 with is_share 1 gives is_share_cvr_msg 1 and
        // is_share_local_record -1.
        if (switchType == SWITCH_TYPE_CLOUD) {
            body.is_share_cvr_msg = is_share;
        } else if (switchType == SWITCH_TYPE_LOCAL) {
            body.is_share_local_record = is_share;
        } else {
            // Any other switch type only logs; the request is still built with both flags at -1.
            Log.w(TAG, "SwitchType is wrong");
        }
    }
}
