/*
 * Handles the sound level screen's dialog: every button dismisses it, and OK also discards the
 * unsaved choice by resetting the activity's soundLevel to the level cached for its device before
 * finishing the activity.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.zendanor.video.dialog.VelravikInfoDialog;

class SoundLevelConfirmListener implements VelravikInfoDialog.ButtonListener {

    final SoundLevelActivity activity;

    SoundLevelConfirmListener(SoundLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        dialog.dismiss();
        if (button == VelravikInfoDialog.DialogButton.OK) {
            activity.soundLevel = GuardPlanCache.getInstance().getPlan(activity.deviceId).getSoundLevel();
            activity.finish();
        }
    }
}
