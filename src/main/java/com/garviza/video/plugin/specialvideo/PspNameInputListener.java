/*
 * Checks the name typed into a PspEditDialog and saves it into the Psp_PspInfo through the
 * fragment's pspPresenter. A valid name on OK is stored and closes the dialog, an invalid one only
 * shows a toast and keeps the dialog open, and any other button just closes it.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PspNameInputListener implements PspEditDialog.DialogCallback {
    final SpecialVideoFragment fragment;
    final Psp_PspInfo pspInfo;
    final String name;

    PspNameInputListener(SpecialVideoFragment fragment, Psp_PspInfo pspInfo, String name) {
        this.fragment = fragment;
        this.pspInfo = pspInfo;
        this.name = name;
    }

    @Override
    public void onButtonClicked(PspEditDialog dialog, View v, PspEditDialog.ButtonType buttonType, String name) {
        if (buttonType == PspEditDialog.ButtonType.OK) {

            // Checked in order: more than 8 characters, empty, or exactly one newline; for example
            // "abcdefghi" has 9 characters and is rejected, while "abcd" passes all three.
            if (name.length() > 8) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.psp_set_name_tip);
            }else if(name.length() == 0){
                ToastUtil.showShortResource(BaseApplication.context,R.string.psp_set_name_min_tip);
            }else if (name.contentEquals("\n")){
                ToastUtil.showShortResource(BaseApplication.context,R.string.set_name_error);
            }else {
                pspInfo.setPsp_name(name);
                // The last argument is the name held since construction, not the one just entered.
                fragment.pspPresenter.savePsp(fragment.device, 1, pspInfo, false, false, false, this.name);
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
