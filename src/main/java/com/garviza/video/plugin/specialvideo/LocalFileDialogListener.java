/*
 * Dialog listener in which OK starts FileExplore from the fragment's host activity and any other
 * button just closes. The dialog is dismissed in both cases, after FileExplore.start when OK was
 * pressed.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.localfile.FileExplore;

class LocalFileDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    LocalFileDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            FileExplore.start(fragment.getActivity());
        }
        dialog.dismiss();
    }
}
