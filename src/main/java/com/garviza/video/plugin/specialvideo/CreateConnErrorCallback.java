/*
 * Error handler for the activity's connection setup stream: when creating the connection fails it
 * reports plugin event "1004" with value 1 through the platform manager, then logs the throwable's
 * message.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class CreateConnErrorCallback implements Action1<Throwable> {

    final SpecialVideoActivity activity;

    CreateConnErrorCallback(SpecialVideoActivity specialvideoactivity) {
        activity = specialvideoactivity;
    }

    @Override
    public void call(Throwable throwable) {
        Log.i("SpecialVideoActivity", " createConn failed, report plugin event");
        SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).pluginEvent(VelravikApplication.get().getSdkVersion(), "1004", 1);
        // If the throwable has no message, string concatenation logs the word null.
        Log.d("SpecialVideoActivity", "pre establish device connection failed throwable = " + throwable.getMessage());
    }
}
