/*
 * Handles the sound on/off prompt for the fragment's floating window. OK turns the float view's
 * audio off and any other button turns it on; either way the float window is then shown and the
 * dialog dismissed.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import android.view.View;

/**
 * 声音开关
 */
public class AudioToggleDialogListener implements com.zendanor.video.dialog.CommonDialog.Listener {
    final  SpecialVideoFragment fragment;

    public AudioToggleDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(com.zendanor.video.dialog.CommonDialog commonDialog, View view, com.zendanor.video.dialog.CommonDialog.ButtonType buttonType) {
        if (buttonType == com.zendanor.video.dialog.CommonDialog.ButtonType.OK) {
            if (fragment.floatView != null) {
                fragment.floatView.setOpenAudio(false);
            }
        } else {
            // Every button type other than OK, cancel included, lands here and enables audio.
            if (fragment.floatView != null) {
                fragment.floatView.setOpenAudio(true);
            }
        }
        fragment.showFloatWindow();
        commonDialog.dismiss();
    }
}
