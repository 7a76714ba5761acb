/*
 * Handles the confirm dialog for clearing: OK asks the fragment's hasClipsOrFace object to clear
 * everything.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ClearDialogListener implements CommonDialog.Listener {
    final MessageNotifyListener outer;

    ClearDialogListener(MessageNotifyListener outer) {
        this.outer = outer;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.outer.fragment.hasClipsOrFace.clearAll();
        }

        // Every button type reaches this line, so Cancel closes the dialog without clearing
        // anything.
        dialog.dismiss();
    }
}
