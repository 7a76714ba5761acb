/*
 * Handles the capture-record tip dialog. Pressing OK stores the "capture_record_tips" flag in
 * ConfigStore, and every button closes the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

class CaptureRecordTipListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    CaptureRecordTipListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View btn, CommonDialog.ButtonType buttonType) {
        if(buttonType == CommonDialog.ButtonType.OK) {
            // Only OK writes the value 1. Any other button leaves whatever capture_record_tips
            // held before unchanged.
            ConfigStore.getInstance(fragment.getContext()).saveInt("capture_record_tips", 1);
        }
        dialog.dismiss();
    }
}
