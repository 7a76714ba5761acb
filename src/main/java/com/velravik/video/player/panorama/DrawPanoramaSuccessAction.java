/*
 * On success of the draw-panorama command, logs the response code and adds two panorama log lines.
 * Unlike DrawPanoramaErrorAction, it neither cancels the timer nor unregisters the panorama
 * callback, so both stay active after this call.
 */
package com.velravik.video.player.panorama;

import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class DrawPanoramaSuccessAction implements Action1<BaseCmdResponse> {

    final PanoramaPresenter manager;
    final DeviceLogReportCache tracer;

    DrawPanoramaSuccessAction(PanoramaPresenter manager, DeviceLogReportCache tracer) {
        this.manager = manager;
        this.tracer = tracer;
    }

    @Override
    public void call(BaseCmdResponse response) {
        Log.d(PanoramaPresenter.TAG, "drawPanorama(): drawPanorama success--> getCode = " + response.getCode());
        tracer.addPanoramaLog("drawPanorama registerPanorama  drawPanorama success，");
        tracer.addPanoramaLog("drawPanorama 调用 设备 drawPanormic成功" + "");
    }
}
