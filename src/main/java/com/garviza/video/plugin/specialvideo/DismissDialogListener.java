/*
 * Closes a PspGuideDialog whichever button is pressed, without checking the ButtonType or view and
 * without calling back into the fragment, the same as DismissDeviceDialogListener.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

class DismissDialogListener implements PspGuideDialog.OnButtonClickListener {
    final SpecialVideoFragment fragment;

    DismissDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onButtonClick(PspGuideDialog dialog, View view, PspEditDialog.ButtonType type) {
        dialog.dismiss();
    }
}
