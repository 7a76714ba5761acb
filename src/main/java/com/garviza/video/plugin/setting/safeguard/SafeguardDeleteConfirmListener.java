package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * for safeguard plan list
 */
class SafeguardDeleteConfirmListener implements InfoDialog.ButtonListener {

    final SafeguardPlanAdapter adapter;
    final int position;

    SafeguardDeleteConfirmListener(SafeguardPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View contentView, InfoDialog.DialogButton button) {
        // On OK, onDelete runs before the dialog closes. Any other button only closes it.
        if (button == InfoDialog.DialogButton.OK) {
            adapter.deleteListener.onDelete(position);
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }

}
