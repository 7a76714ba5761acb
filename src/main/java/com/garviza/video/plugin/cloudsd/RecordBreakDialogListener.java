package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Asked before a screenshot is opened while recording: OK ends the recording, as the record
 * button does, and opens the captured image; Cancel keeps recording.
 */
class RecordBreakDialogListener implements CommonDialog.Listener {
    final SpecialCloudAndSDFragment1 fragment;

    RecordBreakDialogListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType which) {
        dialog.dismiss();
        if (which == CommonDialog.ButtonType.OK) {
            if (fragment.recording) {
                fragment.presenter.startRecord();
                fragment.setRecordingState(false);
            }
            fragment.openCapturedImage();
        }
    }
}
