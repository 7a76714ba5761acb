/*
 * Timeout watchdog for a panorama draw. Each tick advances the presenter's frameCounter. onFinish
 * marks the view failed, reports the timeout, releases the decoder and unregisters the panorama
 * callback. onTick can end the run early by cancelling the presenter's timer and calling onFinish
 * itself.
 */
package com.velravik.video.player.panorama;

import android.os.CountDownTimer;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.video.player.decode.DecodeFactory;
import com.zendanor.video.base.context.BaseApplication;

class PanoramaCountDownTimer extends CountDownTimer {
    final PanoramaPresenter manager;
    final DeviceLogReportCache tracer;
    final long startTime;
    final Device device;

    PanoramaCountDownTimer(PanoramaPresenter manager, long millisInFuture, long countDownInterval, DeviceLogReportCache tracer, long startTime, Device device) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.tracer = tracer;
        this.startTime = startTime;
        this.device = device;
    }

    @Override
    public void onFinish() {
        // The real limit is the millisInFuture passed to the constructor; the logged text is
        // fixed.
        Log.e(PanoramaPresenter.TAG, "countDownTimer timeout seconds:240");
        // Unlike DrawPanoramaErrorAction, the report with code -5001 is sent only when a view
        // exists.
        if (manager.view != null) {
            manager.view.setName("绘制失败");
            tracer.addPanoramaLog("drawPanoramaSTART  startTimer TIME_OUT  绘制失败");
            tracer.reportPanoramaLog(startTime, VelravikApplication.getInstance().getSdkVersion(),
                    UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "drawPanorama startTimer",
                    -5001);
        }
        // The decoder release and the unregistering run whether or not a view is attached.
        DecodeFactory.getInstance(BaseApplication.context).releaseDecoder();
        // 取消监听
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher()
                .unregister(device.getCmdDeviceInfo().getDevice_id(), manager.panoramaCallback);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // frameCounter lives on the presenter and this class only increments it, so it counts
        // ticks, one per countDownInterval.
        manager.frameCounter += 1;
        Log.d(PanoramaPresenter.TAG, "startTimer():millisUntilFinished : " + millisUntilFinished + "  timeCount: " + manager
                .frameCounter + "  progressState: " + manager.drawProgress);
        // A drawProgress of 0 or 6 allows 60 ticks, and any other value allows 20. Example: at
        // drawProgress 3 the 21st counted tick ends the run, while at 0 it takes the 61st.
        if (manager.drawProgress != 0 && manager.drawProgress != 6) {
            if (manager.frameCounter > 20) {
                Log.d(PanoramaPresenter.TAG, "startTimer():millisUntilFinished "
                        + "设备返回两张照片间隔超过20秒，认为下一张不会在返回了，失败");
                manager.cancelTimer();
                // onFinish is called by hand because a cancelled CountDownTimer does not call it.
                onFinish();
            }
        } else if (manager.frameCounter > 60) {
            Log.d(PanoramaPresenter.TAG, "startTimer():millisUntilFinished "
                    + "设备60秒内未返回照片（0），或合成耗时超过60秒（6），认为失败");
            manager.cancelTimer();
            onFinish();
        }
    }
}
