package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment. OK shows the delete notice and, while the fragment is
 * muting, calls clickRecord. Any button dismisses the dialog.
 */
class FragmentRecordDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    FragmentRecordDialogListener(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog msgDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.showDeleteNotice();
            // The notice always comes first, and the record click follows only when isMuting is
            // true.
            if(fragment.isMuting()) {
                fragment.clickRecord();
            }
        }
        msgDialog.dismiss();
    }
}
