package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.video.plugin.setting.cruise.TimingCruiseActivity;
import com.zendanor.video.dialog.CommonDialog;

class CruiseSettingListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    CruiseSettingListener(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        // OK opens timing cruise for the static SpecialVideoFragment.deviceId, so the screen shows
        // whatever that shared field currently holds.
        if (buttonType == CommonDialog.ButtonType.OK) {
            TimingCruiseActivity.start(fragment.getActivity(), SpecialVideoFragment.deviceId);
        }
        commonDialog.dismiss();
    }
}
