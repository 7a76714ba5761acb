/*
 * Passes each connection status change, as a device id and error number, straight to the
 * connection dispatcher and returns its result unchanged.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.callback.OnConnectionStatusCallback;

class ConnectionStatusForwarder implements OnConnectionStatusCallback {
    final ConnectionDispatcher dispatcher;

    ConnectionStatusForwarder(ConnectionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public int onChanged(String devId, int errno) {
        return dispatcher.dispatchConnectionChanged(devId, errno);
    }
}
