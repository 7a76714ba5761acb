/*
 * Runs on the main thread after ConnectionStatusListener posts it: it writes the new connection
 * status to the controller's device log and then restarts the live streams with the key, device
 * and player captured by that listener.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;

import app.DeviceLogReportCache;

class ConnectionChangedTask implements Runnable {
    final ConnectionStatusListener owner;
    final int connStatus;

    ConnectionChangedTask(ConnectionStatusListener owner, int connStatus) {
        this.owner = owner;
        this.connStatus = connStatus;
    }


    @Override
    public void run() {
        Log.d("VideoController", "connection onChanged");
        Log.d("connection","connection onChanged");
        owner.controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController"
                + " : VideoController" + " startDanaIPCPlayer"
                + "   startVideo "
                + " connection connStatus = " + connStatus + "\n");
        owner.controller.logger.addDeviceLog("&&&&&&" + "\n");

        // connStatus is only logged, so every status change, whatever its value, leads to a fresh
        // startLiveStreams call.
        owner.controller.startLiveStreams(owner.key, owner.device, owner.params);
    }
}
