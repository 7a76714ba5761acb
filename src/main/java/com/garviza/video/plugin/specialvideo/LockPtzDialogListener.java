/*
 * Handles the confirm dialog for locking the PTZ head. On OK it calls clickRecord and clickTalk
 * only while recording or talking is active, adjusts the overall layout (only with the special
 * feature enabled) and two bottom bars through toggleView, folds the psp control panel, calls
 * setIRMode(true), and finally sends PTZ.LOCk to the fragment's device. Every button dismisses the
 * dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.velravik.sdk.device.constant.PTZ;
import com.zendanor.video.dialog.CommonDialog;

class LockPtzDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    LockPtzDialogListener(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            if (fragment.isRecording()) {
                fragment.clickRecord();
            }
            if (fragment.isTalking()) {
                fragment.clickTalk();
            }
            if (fragment.isSpecialFeatureEnabled()) {
                fragment.toggleView(fragment.overallLayout, false, false);
            }
            fragment.toggleView(fragment.rlVideoBottom1, false, false);
            fragment.toggleView(fragment.rlVideoBottom3, false, true);
            fragment.foldView(fragment.pspControlRl, true);
            fragment.setIRMode(true);
            fragment.ptzController.sendCtrl(fragment.device, PTZ.LOCk);
        }
        dialog.dismiss();
    }
}
