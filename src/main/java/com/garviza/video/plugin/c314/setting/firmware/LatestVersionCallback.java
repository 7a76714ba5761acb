/*
 * Success action for fetchNewVersion that shows deviceRomNewVer from the first result entry on the
 * presenter's view.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import com.velravik.sdk.romcheck.RomCheckResult;

class LatestVersionCallback implements rx.functions.Action1<RomCheckResult> {
  final FirmwareVersionPresenter presenter;

  LatestVersionCallback(FirmwareVersionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(RomCheckResult romCheckResult) {
    // A null result or list ends without touching the view.
    if (romCheckResult == null || romCheckResult.getRomCheckResult() == null) {
      return;
   }
    String newVersion = romCheckResult.getRomCheckResult().get(0).deviceRomNewVer;
    this.presenter.view.showNewVersion(newVersion);
  }
}
