/*
 * Forwards the AlertDialog's dismiss to the listener currently stored on PurchaseDialog. The field
 * is read at dismiss time, so setOnDismissListener takes effect even after construction; with no
 * listener set, nothing happens.
 */
package com.zendanor.video.purchase;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final PurchaseDialog purchaseDialog;

    DismissListener(PurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogInterface.OnDismissListener listener = purchaseDialog.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
