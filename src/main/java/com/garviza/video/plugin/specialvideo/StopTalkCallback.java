/*
 * Runs when the command response arrives and, only in the flavor selected by VelravikApplication,
 * reports a plugin event with the time elapsed since the activity's hangUpTime. The response
 * content is not inspected, so any reply counts.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class StopTalkCallback implements Action1<BaseCmdResponse> {
    final VoipCallActivity activity;

    StopTalkCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {

        if (VelravikApplication.isHuaWeiFlavor()) {
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                    .pluginEvent(VelravikApplication.getInstance().getHomeId(), "1006",
                            0, System.currentTimeMillis() - activity.hangUpTime,
                            "0");
        }
    }
}
