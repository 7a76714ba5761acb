/*
 * Error handler for hanging up a call: it saves a log line with the throwable's code and, only
 * when isHuaWeiFlavor() is true, reports plugin event "1006".
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class StopTalkErrorCallback implements Action1<Throwable> {
    final VoipCallActivity activity;

    StopTalkErrorCallback(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save(VoipCallActivity.TAG, "onClickHangUp, throwable=" + LogUtil.codeOf(throwable));

        if (VelravikApplication.isHuaWeiFlavor()) {
            // The elapsed value is now minus activity.hangUpTime; for example, a hang-up at 1000
            // ms that fails at 1800 ms reports 800.
            SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).pluginEvent(VelravikApplication.get().getSdkVersion(), "1006", 1, System.currentTimeMillis() - activity.hangUpTime, "-50004 ");
        }
    }
}
