/*
 * Checks the name typed into the rename dialog. When it is new and within the limits, it stores
 * the name on the settings activity and sends it to the rename presenter for the secondary device
 * or the primary one. Cancel only closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class DeviceNameDialogListener implements EditDialog.Listener {
  final SettingActivity activity;

  DeviceNameDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(EditDialog dialog, View v, EditDialog.ButtonType type, String content) {
    if (type == EditDialog.ButtonType.OK) {
      // The limit counts UTF-16 chars: 33 chars shows a toast and keeps the dialog open, while 32
      // passes.
      if (content.length() > 32) {
        ToastUtil.showShortResource(BaseApplication.context, R.string.device_name_max_char);
        return;
      } else if (content.getBytes().length == 0) {
        ToastUtil.showShortResource(BaseApplication.context, R.string.set_name_min_tip);
        return;
      } else if (this.activity.deviceNameText.equals(content)) {
        dialog.dismiss();
        return;
      } else {
        dialog.dismiss();
        // The new name is stored on the activity before the request is sent.
        this.activity.deviceNameText = content;
        // When the application reports a secondary device, its id is used; otherwise getDeviceId2
        // is used.
        if (VelravikApplication.isSecondaryDevice()) {
          this.activity.renamePresenter.rename(VelravikApplication.getInstance().getSecondaryDeviceId(), content);
          return;
        } else {
          this.activity.renamePresenter.rename(VelravikApplication.getInstance().getDeviceId2(), content);
          return;
        }
      }
    } else if (type == EditDialog.ButtonType.CANCEL) {
      dialog.dismiss();
    }
  }
}
