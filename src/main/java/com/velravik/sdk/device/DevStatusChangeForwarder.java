package com.velravik.sdk.device;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;

class DevStatusChangeForwarder implements OnDevStatusChangeCallback {
    final DeviceStatusDispatcher dispatcher;
    private int lastSecId = Integer.MIN_VALUE;

    DevStatusChangeForwarder(DeviceStatusDispatcher deviceStatusDispatcher) {
        this.dispatcher = deviceStatusDispatcher;
    }

    /**
     * Returns -1 when no callback is set or it throws. Returns 0 when the callback has been
     * collected or the status is debounced.
     */
    @Override
    public int onDevStatusChanged(int secId, int status) {
        Log.i("DeviceStatusDispatcher", "onDevStatusChanged callback status = " + status);
        if(dispatcher.callbackRef==null){
            Log.w("DeviceStatusDispatcher", "outer callback is null");
            return -1;
        }
        OnDevStatusChangeCallback callback = dispatcher.callbackRef.get();

        if (callback != null) {
            try {
                long curTime = System.currentTimeMillis();
                // after 5 seconds the same status is delivered again
                if (curTime - dispatcher.lastChangeTime > 5000) {
                    dispatcher.lastStatus = -1;
                }
                // Drops a repeat of the last status from the same device within 5000 ms. For example,
                // status 2 at t=0 and again at t=3000 ms is dropped, but again at t=6000 ms it is delivered.
                if (status != dispatcher.lastStatus || secId != lastSecId) {
                    dispatcher.lastChangeTime = curTime;
                    dispatcher.lastStatus = status;
                    lastSecId = secId;
                    return callback.onDevStatusChanged(secId, status);
                } else {
                    Log.e("DeviceStatusDispatcher", "onDevStatusChanged callback debounce status = " + status);
                    return 0;
                }
            } catch (Exception e) {
                Log.e("DeviceStatusDispatcher", "onDevStatusChanged callback exception e = " + e.getMessage());
                return -1;
            }
        }
        return 0;
    }
}
