/*
 * Receives checkFirmwareVersion's rom check result on the main thread and, except on the HaiQue
 * flavor, hides loading and hands the current rom version plus the checked model id to
 * queryUpdateInfo, which starts the bind and update-info chain.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.romcheck.RomCheckResult;
import com.velravik.sdk.utils.LogUtil;

class CheckVersionCallback implements rx.functions.Action1<RomCheckResult> {
  final FirmwareNotifierImpl notifier;
  /**
   * Holds the modelId given to checkFirmwareVersion, and is forwarded as queryUpdateInfo's version
   * argument.
   */
  final String version;

  CheckVersionCallback(FirmwareNotifierImpl notifier, String version) {
    this.notifier = notifier;
    this.version = version;
  }

  @Override
  public void call(RomCheckResult romCheckResult) {
    // On the HaiQue flavor nothing further runs, and hideFirmwareLoading is not called either.
    if (VelravikApplication.isHaiQueFlavor()) {
        Log.d("FirmwareNotify", "checkFirmwareVersion, isFlavorHaique, skip aidl and notify");
        return;
     }

     // A null result hides loading and returns.
     if (romCheckResult == null || romCheckResult.getRomCheckResult() == null) {
        LogUtil.s("FirmwareNotify", "checkFirmwareVersion getRomUpgradeCheckService result contains null");
        notifier.view.hideFirmwareLoading();
        return;
     }

     notifier.view.hideFirmwareLoading();
     String currentVersion;
     // An empty result list throws on get(0), and the catch only logs, so loading is hidden but no
     // update query starts.
     try {
        currentVersion = romCheckResult.getRomCheckResult().get(0).deviceRomCurVer;
        notifier.queryUpdateInfo(currentVersion, version);
     } catch (IndexOutOfBoundsException e) {
        LogUtil.s("FirmwareNotify", "checkFirmwareVersion getRomUpgradeCheckService get0 out of bound");
     }

  }
}
