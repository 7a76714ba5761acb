package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Confirmation of "initialize SD card": OK formats the card of the fragment's channel through the
 * init presenter, which answers onFormatSdSuccess or showFormatSdFail. Any button closes the
 * dialog.
 */
class FormatSdDialogListener implements CommonDialog.Listener {
    final SpecialCloudAndSDFragment1 fragment;

    FormatSdDialogListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType which) {
        if (which == CommonDialog.ButtonType.OK) {
            fragment.initPresenter.formatSdCard(fragment.deviceId, fragment.channel);
        }
        dialog.dismiss();
    }
}
