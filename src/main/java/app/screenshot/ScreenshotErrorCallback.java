/*
 * Handles an error from the screenshot pipeline by logging its message and, when broadcasting is
 * enabled, sending a failure broadcast with the code held in the shared one-element array.
 */
package app.screenshot;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

final class ScreenshotErrorCallback implements Action1<Throwable> {

  final boolean sendBroadcast;
  final int[] resultCode;

  ScreenshotErrorCallback(boolean sendBroadcast, int[] resultCode) {
    this.sendBroadcast = sendBroadcast;
    this.resultCode = resultCode;
  }

  @Override public void call(Throwable throwable) {
    LogUtil.s("Screenshot", "throwable=" + throwable.getMessage());
    if (sendBroadcast) {
      ScreenshotHelper.notifyScreenshotFailure(resultCode[0]);
    }
  }
}
