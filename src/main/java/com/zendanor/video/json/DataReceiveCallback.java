/*
 * Bridges the SDK's extend-data channel to one JsonCmdManager. Each incoming packet is checked for
 * the manager's device id and the JSON data flag before the manager parses it and completes the
 * waiting callback.
 */
package com.zendanor.video.json;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;

class DataReceiveCallback implements OnExtendDataCallback {

  final JsonCmdManager manager;

  DataReceiveCallback(JsonCmdManager manager) {
    this.manager = manager;
  }

  @Override
  public void onRecieve(String deviceId, MsgType msgType, byte[] byteArray) {
    Log.d("JsonCmdManager", "registerCallback onReceive data = " + byteArray.length);
    if (manager.isResponseForDevice(deviceId, byteArray)) {
      manager.parseResponse(byteArray);
    }
  }
}
