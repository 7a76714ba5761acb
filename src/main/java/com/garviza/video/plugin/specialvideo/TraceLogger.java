package com.garviza.video.plugin.specialvideo;

import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;

/**
 * Sign-in trace of the special video screen: steps go to the login log of DeviceLogReportCache,
 * and record() reports a finished step with its timing.
 */
class TraceLogger {
    static final String TAG = "SpecialVideoActivity";

    void trace(String step) {
        DeviceLogReportCache.getInstance().addLoginLog(step);
    }

    void info(String message) {
        Log.i(TAG, message);
        DeviceLogReportCache.getInstance().addAppStartLog(message);
    }

    void record(long startTime, String deviceId, String userId, long endTime, int eventType, String cmd, int errCode) {
        DeviceLogReportCache.getInstance().reportLoginLog(startTime, deviceId, userId, endTime, eventType, cmd, errCode);
    }
}
