/*
 * Opens the rename dialog for one row, but only while the item popup is showing. The dialog is
 * kept in adapter.menuHelper, filled with the row's current name and answered by
 * PspRenameCallback, which reads this listener's position and info.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.zendanor.video.dialog.EditDialog;

class PspRenameClickListener implements View.OnClickListener {

    final int position;
    final PspPointAdapter adapter;
    final Psp_PspInfo info;

    PspRenameClickListener(PspPointAdapter adapter, int position, Psp_PspInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isPopupShowing()) {
            Log.d(adapter.TAG, "renameRl onClick position: " + position);
            adapter.menuHelper = EditDialog.create(adapter.getContext())
                    .setListener(new PspRenameCallback(this));
            adapter.menuHelper.setInputText(adapter.getDatas().get(position).getPsp_pspInfo().getPsp_name());
            ((Activity) adapter.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Before show, the activity is set to keep the soft keyboard visible;
            // PspRenameCallback restores ADJUST_RESIZE afterwards.
            adapter.menuHelper.show();
            adapter.menuHelper.addTextWatcher();
            //点击修改名字框后结束Popup
            adapter.popupWindow.dismiss();
        }
    }
}
