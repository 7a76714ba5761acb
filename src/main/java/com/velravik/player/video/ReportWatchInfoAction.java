/*
 * Success callback for reporting device watch info that ignores the returned result, so a
 * successful report changes no player state.
 */
package com.velravik.player.video;

import com.velravik.sdk.platform.result.v5.deviceinfo.ReportDeviceWatchInfoResult;
import rx.functions.Action1;

class ReportWatchInfoAction implements Action1<ReportDeviceWatchInfoResult> {

    final VideoController controller;

    ReportWatchInfoAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(ReportDeviceWatchInfoResult reportDeviceWatchInfoResult) {
    }
}
