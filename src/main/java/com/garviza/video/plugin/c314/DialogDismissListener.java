/*
 * Dismisses the PspGuideDialog it is attached to on any button press. The button type and the
 * clicked view are ignored, so every button acts as a close button.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

public class DialogDismissListener implements PspGuideDialog.OnButtonClickListener {
    final SpecialVideoFragment fragment;

    public DialogDismissListener(SpecialVideoFragment specialVideoFragment) {
        this.fragment = specialVideoFragment;
    }

    @Override
    public void onButtonClick(PspGuideDialog dialog, View view, PspEditDialog.ButtonType buttonType) {
        dialog.dismiss();
    }
}
