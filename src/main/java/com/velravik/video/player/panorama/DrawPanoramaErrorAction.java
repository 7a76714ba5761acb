/*
 * Handles a failed draw-panorama command. It cancels the presenter's timer and records the failure
 * in the panorama log. It shows a calibrating toast for one device code, then marks the view as
 * failed, or reports the failure when there is no view. Finally it releases the decoder and
 * unregisters the panorama callback for the device.
 */
package com.velravik.video.player.panorama;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.video.player.decode.DecodeFactory;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

import rx.functions.Action1;

class DrawPanoramaErrorAction implements Action1<Throwable> {
    final PanoramaPresenter manager;
    final DeviceLogReportCache tracer;
    final long startTime;
    final Device device;

    DrawPanoramaErrorAction(PanoramaPresenter manager, DeviceLogReportCache tracer, long startTime, Device device) {
        this.manager = manager;
        this.tracer = tracer;
        this.startTime = startTime;
        this.device = device;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PanoramaPresenter.TAG, "drawPanorama(): obtainPspImage onError  ", throwable);
        manager.cancelTimer();
        Log.d(PanoramaPresenter.TAG, "drawPanorama(): drawPanorama failure");
        tracer.addPanoramaLog("drawPanorama registerPanorama  drawPanorama failure" + "");
        tracer.addPanoramaLog("drawPanorama 调用 设备 drawPanormic失败" + "");

        // Only a BaseCmdResponse carries a device code; here the toast appears for code 20185
        // alone, while SetDirectionErrorAction also accepts 20184.
        if (throwable instanceof BaseCmdResponse) {
            BaseCmdResponse response = (BaseCmdResponse) throwable;
            if (response.getCode() == 20185) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.setting_pan_tilt_calibrating_calibrating);
            }
        }
        if (manager.view != null) {
            manager.view.setName("绘制失败");
        } else {
            String msg = "drawPanorama 调用 设备 drawPanormic失败" + "  iPanoramaView == null";
            tracer.addPanoramaLog(msg);
            tracer.reportPanoramaLog(startTime, VelravikApplication.getInstance().getSdkVersion(),
                    UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "drawPanorama startTimer",
                    -5009);
        }
        // This cleanup runs in both branches, so after any draw failure the decoder is released
        // and panoramaCallback is no longer registered for this device id.
        DecodeFactory.getInstance(BaseApplication.context).releaseDecoder();
        // 取消监听
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher()
                .unregister(device.getCmdDeviceInfo().getDevice_id(), manager.panoramaCallback);
    }
}
