package com.garviza.video.plugin.specialvideo;

import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;

/**
 * Panorama drawing log of the live screen: steps go to the panorama log of DeviceLogReportCache,
 * and reportEvent reports the finished drawing, timed from the first step.
 */
class PanoramaLogger {
    private long startTime = System.currentTimeMillis();

    void logStep(String step) {
        if (step.contains("onPanoramaTransmitFinish")) {
            Log.d("SpecialVideoFragment", step);
        } else {
            startTime = System.currentTimeMillis();
        }
        DeviceLogReportCache.getInstance().addPanoramaLog(step);
    }

    void log(String message) {
        Log.e("SpecialVideoFragment", message);
        DeviceLogReportCache.getInstance().addPanoramaLog(message);
    }

    void reportEvent(String deviceId, String sdkVersion, String userId, long endTime, int eventType, String cmd, int errCode) {
        DeviceLogReportCache.getInstance().reportPanoramaLog(startTime, deviceId == null ? sdkVersion : deviceId,
                userId, endTime, eventType, cmd, errCode);
    }
}
