/*
 * Runs on the manager's Timer thread 15 seconds after a successful send. If the request's callback
 * is still registered, no reply has removed it yet, so it receives a TimeoutException; the entry
 * is then removed.
 */
package com.zendanor.video.json;

import com.garviza.foundation.logger.Log;

import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

class TimeoutTask extends TimerTask {

  final SendSuccessAction sender;

  TimeoutTask(SendSuccessAction sender) {
    this.sender = sender;
  }

  @Override
  public void run() {
    JsonCmdManager.ResultCallback callback = sender.manager.callbacks.get(sender.request.transId);
    if (callback != null) {
      callback.onError(sender.request.transId,
          new TimeoutException("timeout executing task after 15000"));
    }
    Log.d("JsonCmdManager", "sendRequest, timer task for=" + sender.request.transId);
    sender.manager.removeCallback(sender.request.transId);
  }
}
