/*
 * Rx success handler for a send. Once the SDK accepts the data, it schedules a TimeoutTask on the
 * manager's shared Timer 15000 ms later, so the wait for a reply starts only after sending.
 */
package com.zendanor.video.json;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class SendSuccessAction implements Action1<BaseCmdResponse> {

  final JsonCmdManager manager;
  final JsonRequest request;

  SendSuccessAction(JsonCmdManager manager, JsonRequest request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public void call(BaseCmdResponse baseCmdResponse) {
    Log.d("JsonCmdManager", "sendRequest, data send, start timer");
    manager.timer.schedule(new TimeoutTask(this), 15000L);
  }
}
