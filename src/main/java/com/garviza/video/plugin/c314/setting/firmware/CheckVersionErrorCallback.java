/*
 * Error action for checkFirmwareVersion that only logs, leaving loading untouched; having it stops
 * RxJava raising OnErrorNotImplementedException.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import com.velravik.sdk.utils.LogUtil;

class CheckVersionErrorCallback implements rx.functions.Action1<Throwable> {
  final FirmwareNotifierImpl notifier;

  CheckVersionErrorCallback(FirmwareNotifierImpl notifier) {
    this.notifier = notifier;
  }

  @Override
  public void call(Throwable throwable) {
     LogUtil.s("FirmwareNotify", "checkFirmwareVersion getRomUpgradeCheckService throwable = " + throwable.getMessage());
  }
}
