/*
 * Close-button handler that cancels the PurchaseDialog's AlertDialog, which then runs the dismiss
 * forwarding that PurchaseDialog set up.
 */
package com.zendanor.video.purchase;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PurchaseDialog purchaseDialog;

    CancelClickListener(PurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    @Override
    public void onClick(View v) {
        purchaseDialog.dialog.cancel();
    }
}
