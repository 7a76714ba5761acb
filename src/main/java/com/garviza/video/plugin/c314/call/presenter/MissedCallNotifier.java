/*
 * Contract for checking a device's last VoIP call and deciding, once per call time, whether to
 * show a prompt, with a way to turn those prompts off.
 */
package com.garviza.video.plugin.c314.call.presenter;

import android.content.Context;

public interface MissedCallNotifier {
    void checkLastVoipCallState(String deviceId);

    boolean checkRequestPipPermissionDialog(Context context, int lastVoipCreateTime, String deviceId);

    void setNotNotify(Context context);
}
