package com.garviza.video.plugin.c314;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

class ConfirmDismissListener implements PspGuideDialog.OnButtonClickListener {
    final SpecialVideoFragment fragment ;

    ConfirmDismissListener(SpecialVideoFragment specialVideoFragment) {

        this.fragment=specialVideoFragment;
    }
    /**
     * Any button, including confirm, only closes the dialog. The button type does not change the
     * outcome.
     */
    @Override
    public void onButtonClick(PspGuideDialog pspGuideDialog, View view, PspEditDialog.ButtonType buttonType) {
        pspGuideDialog.dismiss();
    }
}
