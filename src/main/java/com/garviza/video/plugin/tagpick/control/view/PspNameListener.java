package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

/**
 * Validates a preset name typed into the edit dialog. A valid name renames the preset, which is
 * then reported through onPspSettingDone with the construction-time name as the tag.
 */
class PspNameListener implements PspEditDialog.DialogCallback {
    final PaneContainerView container;
    final Psp_PspInfo psp;
    final String name;

    PspNameListener(PaneContainerView container, Psp_PspInfo pspPointInfo, String name) {
        this.container = container;
        psp = pspPointInfo;
        this.name = name;
    }

    @Override
    public void onButtonClicked(PspEditDialog dialog, View v, PspEditDialog.ButtonType btn, String name) {
        if (btn == PspEditDialog.ButtonType.OK) {
            // Checks run in order: longer than 8 characters, empty, then exactly a newline. Each
            // failure shows a toast and leaves the dialog open; a 9-character name fails the first
            // check.
            if (name.length() > 8) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.psp_set_name_tip);
            } else if (name.length() == 0) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.psp_set_name_min_tip);
            } else if (name.contentEquals("\n")) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_name_error);
            } else {
                // The held Psp_PspInfo is changed before it is reported, and the dialog is closed
                // afterwards.
                psp.setPsp_name(name);
                container.pspCallback.onPspSettingDone(container.device, 1, psp, false, false, false, this.name);
                dialog.dismiss();
            }
        } else {
            // Any button other than OK closes the dialog with no changes.
            dialog.dismiss();
        }
    }
}
