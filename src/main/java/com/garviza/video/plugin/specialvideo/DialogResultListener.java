/*
 * Handles the privacy alarm dialog for SpecialVideoActivity: OK accepts the agreement through
 * aiProtocolHelper, while any other button closes the activity's own dialog and continues without
 * acceptance, loading the camera list or showing device info depending on the app flavor.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import app.VelravikApplication;

import com.zendanor.video.agreement.PrivacyAlarmDialog;

class DialogResultListener implements PrivacyAlarmDialog.ClickListener {
    final SpecialVideoActivity activity;

    DialogResultListener(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override//在点击弹窗的OK或cancel按钮后回调
    public void onButtonClicked(PrivacyAlarmDialog dialog, View v, PrivacyAlarmDialog.ButtonType buttonType) {
        if (buttonType == PrivacyAlarmDialog.ButtonType.OK) {
            activity.aiProtocolHelper.acceptAgreement();
        } else {
            activity.dismissDialog();
            if (VelravikApplication.isHuaWeiFlavor())
                activity.loadCameraList();
            else
                activity.accountManager.showDeviceInfo(1, activity.deviceUuid, VelravikApplication.getInstance().getProductName());
        }
        // Reached from both branches, so the privacy dialog closes whichever button was pressed.
        dialog.dismiss();

    }
}
