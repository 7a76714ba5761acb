/*
 * Handles the delete confirmation. On OK it clears the point's set flag, deletes its cached image
 * and removes the row, keeps the selected index and trailing placeholder row consistent, then
 * notifies the list and the adapter's action listener. Any button dismisses the dialog.
 */
package com.garviza.video.plugin.c314.pspui;

import android.view.View;

import com.garviza.video.plugin.c314.psp.model.PspPoint;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.zendanor.video.dialog.CommonDialog;

class PspDeleteConfirmListener implements CommonDialog.Listener {

    final PspDeleteClickListener owner;

    PspDeleteConfirmListener(PspDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View clickedView, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            owner.info.setIs_set(false);
            // The image path is read from the entry at position before that entry is removed
            // below. Reversing the order would delete the following row's file.
            owner.adapter.deleteFile(owner.adapter.getPspImagePath(owner.adapter.getDatas().get(owner
                                    .position).getPsp_pspInfo().getPsp_id() + ""));
            owner.adapter.getDatas().remove(owner.position);

            // Keeps selectedPosition on the same item: deleting row 1 while row 3 is selected
            // moves the selection to 2. Deleting the selected row itself leaves the index
            // unchanged.
            if (owner.position < owner.adapter.selectedPosition) {
                owner.adapter.selectedPosition--;
            }
            //删除后若剩5个且最后一个已设置，在最后增加一个空的位置
            boolean placeholderAdded = false;
            // Example: 6 rows, one deleted, 5 remain. If row 4 has a nonzero id, a blank PspPoint
            // is appended, giving 6 again.
            if (owner.adapter.getDatas().size() == 5 && owner.adapter.getDatas().get(4).getPsp_pspInfo().getPsp_id() != 0) {
                PspPoint pspPoint = new PspPoint();
                Psp_PspInfo pspInfo = new Psp_PspInfo();
                pspInfo.setPsp_name("");
                pspPoint.setPsp_pspInfo(pspInfo);
                owner.adapter.getDatas().add(pspPoint);
                placeholderAdded = true;
            }
            // The removal is announced before the insert, so the inserted index refers to the list
            // after removal.
            owner.adapter.notifyItemRemoved(owner.position);
            if (placeholderAdded) {
                owner.adapter.notifyItemInserted(owner.adapter.getDatas().size() - 1);
            }
            if (owner.adapter.itemActionListener != null) {
                // The fourth argument is true only when exactly one entry is left and its id is 0.
                owner.adapter.itemActionListener.onPspSelected(1, owner.info, true, owner.adapter.getDatas().size() == 1 && owner.adapter.getDatas().get(0).getPsp_pspInfo().getPsp_id() == 0, false, "");
            }
        }
        dialog.dismiss();
    }
}
