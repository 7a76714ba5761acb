/*
 * Handles the answer to the delete confirmation dialog. OK reports the row position captured at
 * bind time to the adapter's OnDeleteListener.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

/**
 * for safeguard plan list
 */
class SafeguardDeleteConfirmListener implements VelravikInfoDialog.ButtonListener {

    final SafeguardPlanAdapter adapter;
    final int position;

    SafeguardDeleteConfirmListener(SafeguardPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View contentView, VelravikInfoDialog.DialogButton button) {
        if (button == VelravikInfoDialog.DialogButton.OK) {
            // setDeleteListener must have been called before this runs; the listener does the
            // actual deletion, and the dialog is closed only after it returns.
            adapter.deleteListener.onDelete(position);
            dialog.dismiss();
        } else {
            // Cancel or any other button only closes the dialog, and the plan list is left as it
            // was.
            dialog.dismiss();
        }
    }

}
