/*
 * Forwards each extended-data packet, with its device id and message type, directly to the extend
 * dispatcher on the calling thread without buffering.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;

class ExtendDataForwarder implements OnExtendDataCallback {
    final ExtendDispatcher dispatcher;

    ExtendDataForwarder(ExtendDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onRecieve(String devId, MsgType type, byte[] extendData) {
        dispatcher.dispatchExtendData(devId, type, extendData);
    }
}
