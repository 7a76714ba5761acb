/*
 * Request named DeviceGetCloudState that sends a user id and a list of DeviceChannel pairs.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import java.util.List;

public class DeviceGetCloudStateRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<DeviceChannel> device_channels;
    }

    public DeviceGetCloudStateRequest(int dana_id, List<DeviceChannel> device_channels) {
        super("DeviceGetCloudState", dana_id);
        // Stores the list reference that is passed in; each DeviceChannel element carries its own
        // device id and channel number.
        body.device_channels = device_channels;
    }
}
