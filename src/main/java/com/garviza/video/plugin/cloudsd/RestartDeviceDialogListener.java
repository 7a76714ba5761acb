/*
 * Handles the restart-confirmation dialog. OK sets the fragment's loadingType to 0 and asks
 * initPresenter to reboot the fragment's device, and the dialog is dismissed whichever button was
 * pressed.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.CommonDialog;

  class RestartDeviceDialogListener implements CommonDialog.Listener {
        final SpecialCloudAndSDFragment1 fragment;

        RestartDeviceDialogListener(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
            // loadingType is set to 0 before rebootDevice is issued. Any button other than OK
            // only dismisses the dialog.
            if (buttonType == CommonDialog.ButtonType.OK) {
                LogUtil.i("CloudAndSDFrag1", "pxl||About restart device");
                fragment.loadingType = 0;
                // fragment.device must be non-null here, or getDeviceId throws a
                // NullPointerException before the dialog is dismissed.
                fragment.initPresenter.rebootDevice(fragment.device.getDeviceId(), 1);
            }
            dialog.dismiss();
        }
    }
