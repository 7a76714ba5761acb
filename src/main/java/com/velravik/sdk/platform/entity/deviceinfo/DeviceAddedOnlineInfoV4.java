/*
 * Holds the result of checking a device: whether it is added, whether it exists and how it is
 * online, as three enums that can only be read.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.deviceinfo.AddedState;
import com.velravik.sdk.platform.constant.deviceinfo.ExistedState;

/**
 * There are no setters here, so the three fields keep the values they are given by other means, or
 * null.
 */
public class DeviceAddedOnlineInfoV4 {
    private AddedState addedState;
    private ExistedState existedState;
    private OnlineType onlineType;

    public AddedState getAddedState() {
        return addedState;
    }

    public ExistedState getExistedState() {
        return existedState;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }
}
