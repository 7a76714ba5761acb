/*
 * Button handler for a PspGuideDialog that dismisses the dialog whatever button type was pressed;
 * it acts only on the dialog passed to each call, not on the stored container.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

class PaneDismissListener implements PspGuideDialog.OnButtonClickListener {
    final PaneContainerView container;

    PaneDismissListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void onButtonClick(PspGuideDialog guideDialog, View view, PspEditDialog.ButtonType buttonType) {
        guideDialog.dismiss();
    }
}
