/*
 * Handles the rename dialog's buttons. OK checks the typed name and, if it differs from the
 * current one, dismisses the dialog, records the name on the activity and asks the presenter to
 * rename the device; Cancel only dismisses.
 */
package com.zendanor.video.settings;

import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class SettingNameDialogCallback implements EditDialog.Listener {
    final SettingActivity activity;

    SettingNameDialogCallback(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(final EditDialog editDialog, final View view, final EditDialog.ButtonType buttonType, final String name) {
        if (buttonType == EditDialog.ButtonType.OK) {
            // Both checks leave the dialog open. length() counts UTF-16 chars, so the limit is 32
            // chars, not bytes; an empty name has zero bytes.
            if (name.length() > 32) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.device_name_max_char);
            }
            else if (name.getBytes().length == 0) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.set_name_min_tip);
            }
            else if (this.activity.devName.equals(name)) {
                editDialog.dismiss();
            }
            else {
                editDialog.dismiss();
                this.activity.devName = name;
                // The id follows usesRealDeviceId: the real id when it is true, getDeviceId2
                // otherwise.
                final String deviceId = VelravikApplication.usesRealDeviceId() ? VelravikApplication.getInstance().getRealDeviceId() : VelravikApplication.getInstance().getDeviceId2();
                this.activity.settingPresenter.rename(deviceId, name);
            }
        }
        else if (buttonType == EditDialog.ButtonType.CANCEL) {
            editDialog.dismiss();
        }
    }
}
