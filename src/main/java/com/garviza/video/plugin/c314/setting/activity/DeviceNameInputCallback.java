/*
 * Checks the name typed into an edit dialog and, if it passes, stores it as the activity's device
 * name and asks the activity's presenter to rename the device. On OK it checks width first, then
 * emptiness, then whether the name changed; CANCEL only closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class DeviceNameInputCallback implements EditDialog.Listener {

  final GeneralSettingActivity activity;

  @Override
  public void onButtonClick(EditDialog editDialog, View view, EditDialog.ButtonType buttonType, String chooseText) {
    if (buttonType == EditDialog.ButtonType.OK) {
      // Width comes from the activity's countDisplayWidth rather than String.length(), so the
      // limit of 32 is in that method's units; the dialog stays open so the user can edit the
      // text.
      if (activity.countDisplayWidth(chooseText) > 32) {
        ToastUtil.showShortResource(BaseApplication.instance, R.string.device_name_max_char);
      } else if (chooseText.getBytes().length == 0) {
        ToastUtil.showShortResource(BaseApplication.instance, R.string.set_name_min_tip);
      } else if (activity.deviceName.equals(chooseText)) {
        editDialog.dismiss();
      } else {
        editDialog.dismiss();
        // The field is updated before the rename call, so the next dialog compares against the new
        // name.
        activity.deviceName = chooseText;
        // The first rename argument depends on the build flavor: the device group when the check
        // is true, otherwise the SDK version.
        if (VelravikApplication.isHuaWeiFlavor()) {
          activity.presenter.rename(VelravikApplication.getInstance().getDeviceGroup(), chooseText);
        } else {
          activity.presenter.rename(VelravikApplication.getInstance().getSdkVersion(), chooseText);
        }
      }
    } else if (buttonType == EditDialog.ButtonType.CANCEL) {
      editDialog.dismiss();
    }
  }

  DeviceNameInputCallback(GeneralSettingActivity generalsettingactivity) {
    activity = generalsettingactivity;
  }
}
