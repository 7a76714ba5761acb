package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

  class CloudOpenDialogListener implements CommonDialog.Listener {
        final SpecialCloudAndSDFragment1 fragment;

        CloudOpenDialogListener(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onButtonClick(final CommonDialog dialog, View view, final CommonDialog.ButtonType buttonType) {
            // loadingType is set to 1 before formatSdCard is issued. The dialog is dismissed for
            // every button, not only OK.
            if (buttonType == CommonDialog.ButtonType.OK) {
                fragment.loadingType = 1;
                fragment.initPresenter.formatSdCard(fragment.device.getDeviceId(), fragment.channel);
            }
            dialog.dismiss();
        }
    }
