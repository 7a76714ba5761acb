package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

/**
 * Guide dialog listener for SpecialVideoFragment2. It dismisses the dialog on any button and
 * ignores which one was pressed.
 */
class Fragment2DismissListener implements PspGuideDialog.OnButtonClickListener {
    final SpecialVideoFragment2 fragment;

    Fragment2DismissListener(SpecialVideoFragment2 target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(PspGuideDialog msgDialog, View view, PspEditDialog.ButtonType buttonType) {
        // The fragment reference is kept but not touched, so pressing a button has no effect
        // beyond closing the dialog.
        msgDialog.dismiss();
    }
}
