/*
 * Button listener for a PspGuideDialog that dismisses the dialog whichever button was pressed. The
 * button type and clicked view are ignored, so only the dismissal happens.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

public class ConfirmDismissListener implements PspGuideDialog.OnButtonClickListener {
    final SpecialVideoFragment fragment ;

    public ConfirmDismissListener(SpecialVideoFragment specialVideoFragment) {

        this.fragment=specialVideoFragment;
    }
    @Override
    public void onButtonClick(PspGuideDialog pspGuideDialog, View view, PspEditDialog.ButtonType buttonType) {
        pspGuideDialog.dismiss();
    }
}
