/*
 * Forwards each device status change from the SDK to a StatusListener, dropping the param
 * argument.
 */
package com.garviza.video.plugin.c314.status;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;

/*
设备状态回调
 */
class StatusCallbackRelay implements OnDevStatusChangeCallback {
    final DevStatusCallbackManager owner;
    final StatusListener listener;

    StatusCallbackRelay(DevStatusCallbackManager owner, StatusListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public int onDevStatusChanged(int param, int status) {
        Log.i("DevStatusCbPre", "onDevStatusChanged showStatus status = " + status);
        // With a null listener, a change only produces the log line.
        if (listener != null) {
            listener.onStatusChanged(status);
        }
        // Returns 0 to the dispatcher for every change.
        return 0;
    }

}
