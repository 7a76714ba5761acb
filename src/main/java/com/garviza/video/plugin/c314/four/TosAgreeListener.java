/*
 * Handles the buttons of the terms dialog for a device the user has not yet accepted. OK saves
 * acceptance of the given terms version for that device and then resumes the list selection at the
 * stored position; every button press then closes the dialog.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;

import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.agreement.DeviceTermsDialog;

class TosAgreeListener implements DeviceTermsDialog.ClickListener {

    final SpecialVideoFourFragment fragment;
    final FourDeviceInfo info;
    final String tosVersion;
    final int position;

    TosAgreeListener(SpecialVideoFourFragment fragment, FourDeviceInfo info, String tosVersion, int position) {
        this.fragment = fragment;
        this.info = info;
        this.tosVersion = tosVersion;
        this.position = position;
    }

    @Override
    public void onButtonClicked(DeviceTermsDialog dialog0, View eventView, DeviceTermsDialog.ButtonType buttonType) {
        // Any other button only dismisses, so the device stays unselected and its terms stay
        // unaccepted.
        if (buttonType == DeviceTermsDialog.ButtonType.OK) {
            LogUtil.s("SpecialVideoFourFrag", "checkTermServiceAgreed Terms of service agreed");
            fragment.playerHelper.saveTermsVersion(info.device.getDeviceId(), true, tosVersion);
            fragment.onDeviceListItemClick(position, info);
        }
        dialog0.dismiss();
    }
}
