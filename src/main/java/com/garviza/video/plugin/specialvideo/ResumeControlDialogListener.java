/*
 * On OK, first runs clickRecord if a recording is active, and clickTalk if the landscape-control
 * check passes. It then shows the IR control panel, hides the bottom bar and sends PTZ.LOCk to the
 * device. Every button closes the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.velravik.sdk.device.constant.PTZ;
import com.zendanor.video.dialog.CommonDialog;

class ResumeControlDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    ResumeControlDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            if (this.fragment.isRecording()) {
                this.fragment.clickRecord();
            }
            // animateLandscapeControls runs on every OK to get its result, so any side effect it
            // has happens even when clickTalk is skipped.
            if (this.fragment.animateLandscapeControls()) {
                this.fragment.clickTalk();
            }
            this.fragment.irControlRl.setVisibility(View.VISIBLE);
            this.fragment.rlVideoBottom1.setVisibility(View.GONE);
            // ptzController and device must already be set on the fragment, because the command
            // reads both at click time.
            this.fragment.ptzController.sendCtrl(this.fragment.device, PTZ.LOCk);
        }
        dialog.dismiss();
    }
}
