package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog2;

/**
 * Only OK confirms through the presenter. Every button closes the dialog.
 */
class DismissOkCallback implements CommonDialog2.ButtonListener {
    final SpecialVideoFragment2 fragment;

    DismissOkCallback(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog2 dialog, View view, CommonDialog2.DialogButton button) {
        if (button == CommonDialog2.DialogButton.OK) {
            fragment.presenter.startPlay();
        }
        dialog.dismiss();
    }
}
