/*
 * Success action for fetchCurrentVersion that shows the current rom version from the first result
 * entry on the presenter's view.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import com.velravik.sdk.romcheck.RomCheckResult;

class CurrentVersionCallback implements rx.functions.Action1<RomCheckResult> {
  final FirmwareVersionPresenter presenter;

  CurrentVersionCallback(FirmwareVersionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(RomCheckResult romCheckResult) {
    // A null result or list ends silently, so the view keeps what it showed.
    if (romCheckResult == null || romCheckResult.getRomCheckResult() == null) {
      return;
   }
    String currentVersion = romCheckResult.getRomCheckResult().get(0).deviceRomCurVer;
    this.presenter.view.showCurrentVersion(currentVersion);
  }
}
