/*
 * Receives the SDK's per-player connection status changes, which DeviceRepository registers by
 * player id. It only logs the player id and status, and it always returns 0.
 */
package app.device.repo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;

class ConnectionStatusListener implements OnConnectionStatusCallback {
    private static final String TAG = "DeviceRepo";
    final DeviceRepository repository;

    ConnectionStatusListener(DeviceRepository repository) {
        this.repository = repository;
    }

    @Override
    public int onChanged(String playerId,
                         int connStatus) {
        Log.i(TAG, "OnConnectionStatusCallback onChanged: playerId=" + playerId + ",connStatus=" + connStatus);

        return 0;
    }
}
