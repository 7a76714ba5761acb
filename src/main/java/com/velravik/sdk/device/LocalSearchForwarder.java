/*
 * Relays each local search result, an error number together with the found device, to the search
 * dispatcher on the calling thread.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.LocalDevice;
import com.velravik.sdk.device.callback.OnLocalSearchCallback;

class LocalSearchForwarder implements OnLocalSearchCallback {
    final SearchDispatcher dispatcher;

    LocalSearchForwarder(SearchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onDeviceSearched(int errno, LocalDevice localDevice) {
        dispatcher.notifyDeviceSearched(errno, localDevice);
    }
}
