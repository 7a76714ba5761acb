/*
 * Receives the writer's Boolean result; when it is false and broadcasting is enabled, it sends a
 * failure broadcast with the code left in the shared one-element array.
 */
package app.screenshot;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

final class ScreenshotSuccessCallback implements Action1<Boolean> {

  final boolean sendBroadcast;
  final int[] resultCode;

  ScreenshotSuccessCallback(boolean sendBroadcast, int[] resultCode) {
    this.sendBroadcast = sendBroadcast;
    this.resultCode = resultCode;
  }

  @Override public void call(Boolean aBoolean) {
    LogUtil.d("Screenshot", "success, flag=" + aBoolean + "  isSendBroadcast: " + sendBroadcast);
    if (!aBoolean && sendBroadcast) {
      ScreenshotHelper.notifyScreenshotFailure(resultCode[0]);
    }
  }
}
