/*
 * Listener for the CruisePspDialog shown from TimingCruiseActivity; both dialog outcomes reset the
 * pre-point cruise indicator to the unselected dot. On confirm it also sets the application's
 * device id to the same string it passes as the launch action. It then opens SpecialVideoActivity
 * for the activity's device, passing the remaining session values read from VelravikApplication
 * and the C314 product model.
 */
package com.garviza.video.plugin.setting.cruise;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.setting.cruise.widget.CruisePspDialog;
import com.zendanor.video.player.ProductModel;

class PrePointDialogCallback implements CruisePspDialog.ActionListener {
    final TimingCruiseActivity activity;

    PrePointDialogCallback(TimingCruiseActivity timingCruiseActivity) {
        this.activity = timingCruiseActivity;
    }

    @Override // com.garviza.video.plugin.setting.cruise.widget.CruisePspDialog.ActionListener
    public void onConfirm() {
        this.activity.imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);
        // Set before the launch, so the value is already in place when SpecialVideoActivity
        // starts.
        VelravikApplication.getInstance().setDeviceId("add_psp");
        SpecialVideoActivity.launch(this.activity, this.activity.deviceId, VelravikApplication.getInstance().getDeviceGroup(), VelravikApplication.getInstance().getProductName(), VelravikApplication.getInstance().getRegionCode(), VelravikApplication.getInstance().getRoomNameList(), VelravikApplication.getInstance().getPreAuthToken(), ProductModel.C314, "add_psp", "", VelravikApplication.getInstance().getRoleAuth(), VelravikApplication.getInstance().isSdkReady());
    }

    @Override // com.garviza.video.plugin.setting.cruise.widget.CruisePspDialog.ActionListener
    public void cancel() {
        this.activity.imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);
    }
}
