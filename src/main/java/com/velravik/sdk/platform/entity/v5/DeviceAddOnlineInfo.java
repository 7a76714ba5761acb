/*
 * Holds a device's added state and online type as two enums that can only be read; it is the same
 * as DeviceAddedOnlineInfoV4 without the existed state.
 */
package com.velravik.sdk.platform.entity.v5;

import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.deviceinfo.AddedState;

public class DeviceAddOnlineInfo {
    private AddedState addedState;
    private OnlineType onlineType;

    public AddedState getAddedState() {
        return addedState;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }
}
