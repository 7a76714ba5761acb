package com.velravik.sdk.device.callback.data;

import com.velravik.sdk.device.constant.MsgType;

/**
 * Receives the extended (free-form) data a device sends.
 */
public interface OnExtendDataCallback {
    void onRecieve(String devId, MsgType type, byte[] extendData);
}
