/*
 * Shows the slide guide if the fragment needs it. When VelravikApplication.isHuaWeiFlavor() is
 * true, it also requests voice control with false, passing a VoiceControlCallback that hides
 * voiceRl on failure.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

class VoiceControlRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    VoiceControlRunnable(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void run() {
        fragment.showSlideGuideIfNeeded();
        if (VelravikApplication.isHuaWeiFlavor()) {
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).voiceConrol(new VoiceControlCallback(this), false);
        }

    }
}
