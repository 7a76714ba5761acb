/*
 * Button handler for the preset guide dialog that closes the dialog whichever button was pressed.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;

class DialogDismissListener implements PspGuideDialog.OnButtonClickListener {
    final PaneContainerView container;

    DialogDismissListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void onButtonClick(PspGuideDialog dialog, View view, PspEditDialog.ButtonType buttonType) {
        // Every button type, OK included, ends in a plain dismiss with no further action.
        dialog.dismiss();
    }
}
