/*
 * Rx error handler for a send. It reports the failure to the caller's callback, wrapped in
 * IllegalArgumentException with the request's trans id, then drops the pending entry so a late
 * reply finds nothing.
 */
package com.zendanor.video.json;

import rx.functions.Action1;

class SendErrorAction implements Action1<Throwable> {

  final JsonCmdManager manager;
  final JsonCmdManager.ResultCallback callback;
  final JsonRequest request;

  SendErrorAction(JsonCmdManager manager,
      JsonCmdManager.ResultCallback callback,
      JsonRequest request) {
    this.manager = manager;
    this.callback = callback;
    this.request = request;
  }

  @Override
  public void call(Throwable throwable) {
    callback.onError(request.transId, new IllegalArgumentException(
        "sendRequest failed sending data: " + throwable.getMessage(),
        throwable));
    manager.removeCallback(request.transId);
  }
}
