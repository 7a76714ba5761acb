/*
 * Accepts extended data from the device SDK and passes each accepted reply to the client as the
 * answer to its current request. Data from another device id, or of any type other than dana_data,
 * is logged and dropped.
 */
package com.zendanor.video.preview;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.util.HexUtils;

class DeviceDataCallback implements OnExtendDataCallback {

    final DeviceApiClient client;

    DeviceDataCallback(DeviceApiClient client) {
        this.client = client;
    }

    @Override
    public void onRecieve(String deviceId, MsgType msgType, byte[] data) {
        Log.d("DeviceApiClient", "cmdDataCallback receive deviceId=" + deviceId + ",type=" + msgType);
        if (client.currentDevice == null || client.currentDevice.getDeviceId() == null ||
                !client.currentDevice.getDeviceId().equals(deviceId)
                || msgType != MsgType.dana_data) {
            Log.i("DeviceApiClient", "cmdDataCallback onRecieve unexpected data from deviceId=" + deviceId + ",type=" + msgType);
            return;
        }
        // The reply is matched to whatever request is current, not to an id in the data. With no
        // current request, the data is only logged.
        if (client.getCurrentRequest() != null) {
            client.onRequestSuccess(client.getCurrentRequest(), data);
        } else {
            Log.w("DeviceApiClient", "cmdDataCallback no request post but received a response=" + deviceId);
            Log.d("DeviceApiClient", "cmdDataCallback receive data=" + HexUtils.toHexString(data));
        }
    }
}
