/*
 * Asks for confirmation before deleting one row's PSP point, titled with the delete_sure string,
 * the point's name and a question mark. The removal itself happens in PspDeleteConfirmListener,
 * which reads this listener's adapter, position and info.
 */
package com.garviza.video.plugin.c314.pspui;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.zendanor.video.dialog.CommonDialog;

class PspDeleteClickListener implements View.OnClickListener {

    final PspPointAdapter adapter;
    final int position;
    final Psp_PspInfo info;

    PspDeleteClickListener(PspPointAdapter adapter, int position, Psp_PspInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The position was captured when the row was bound. If the list has since shrunk to it or
        // below, the click does nothing.
        if (position < adapter.getDatas().size()) {
            Log.d(adapter.TAG, "deleteRl onClick position: " + position);
            String message = adapter.getContext().getString(R.string.delete_sure) + info.getPsp_name() + "?";
            adapter.fileHelper = CommonDialog.create(adapter.getContext())
                    .setTitle(message)
                    .setListener(new PspDeleteConfirmListener(this));
            // The dialog is kept in adapter.fileHelper and shown before the row popup is
            // dismissed.
            adapter.fileHelper.show();
            //点击删除按钮后结束Popup
            adapter.popupWindow.dismiss();
        }
    }
}
