/*
 * Receives the voice-control result from SmarthomeManager2. A failure hides voiceRl, and a success
 * changes nothing, leaving the voice layout as it was.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.huawei.smarthome.plugin.communicate.ICallback;

class VoiceControlCallback implements ICallback {
    final VoiceControlRunnable parent;

    VoiceControlCallback(VoiceControlRunnable fragmentRunnable) {
        parent = fragmentRunnable;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        parent.fragment.voiceRl.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int code, String message, String response) {
    }
}
