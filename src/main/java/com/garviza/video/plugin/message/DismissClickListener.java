/*
 * Closes the dialog on any button click, whatever the button type or clicked view, and does
 * nothing else.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DismissClickListener implements CommonDialog.Listener {

    final MessageNotifyFragment2 fragment;

    DismissClickListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        commonDialog.dismiss();
    }
}
