/*
 * Validates the name typed into the rename EditDialog. If accepted, it stores the name on the
 * row's Psp_PspInfo, refreshes that row and reports the change through itemActionListener. Checks
 * run in order: more than 8 characters, empty, then exactly a newline. Any failure shows a toast
 * and leaves the dialog open; cancel dismisses without changes. After every click the host
 * activity's soft input mode goes back to ADJUST_RESIZE, which requires the adapter's context to
 * be an Activity.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class PspRenameCallback implements EditDialog.Listener {

    final PspRenameClickListener owner;

    PspRenameCallback(PspRenameClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onButtonClick(EditDialog dialog, View clickedView, EditDialog.ButtonType type, String inputText) {
        if (type == EditDialog.ButtonType.OK) {
            // Example: a 9-character name shows psp_set_name_tip and keeps the dialog open.
            if (inputText.length() > 8) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.psp_set_name_tip);
            } else if (inputText.getBytes().length == 0) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.set_name_min_tip);
            } else if (inputText.contentEquals("\n")) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.set_name_error);
            } else {
                owner.info.setPsp_name(inputText);
                owner.adapter.notifyItemChanged(owner.position);
                if (owner.adapter.itemActionListener != null) {
                    owner.adapter.itemActionListener.onPspSelected(1, owner.info, false, false, true, "");
                }

                dialog.dismiss();
            }

        } else {
            dialog.dismiss();
        }
        ((Activity) owner.adapter.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
