package com.velravik.player.video;

import com.velravik.sdk.platform.result.v5.deviceinfo.ReportDeviceWatchInfoResult;
import g.d.b_2;

/**
 * Success handler for the watch-info report; the result is ignored and nothing is notified.
 */
class ReportWatchInfoAction implements b_2<ReportDeviceWatchInfoResult> {

    final VideoController controller;

    ReportWatchInfoAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(ReportDeviceWatchInfoResult reportDeviceWatchInfoResult) {
    }
}
