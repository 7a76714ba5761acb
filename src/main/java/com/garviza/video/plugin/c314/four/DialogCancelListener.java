/*
 * Dismisses the held terms dialog whenever a cancel is reported; the fragment is stored but never
 * told.
 */
package com.garviza.video.plugin.c314.four;

import android.content.DialogInterface;

import com.zendanor.video.agreement.DeviceTermsDialog;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SpecialVideoFourFragment fragment;
    final DeviceTermsDialog dialog;

    DialogCancelListener(SpecialVideoFourFragment fragment, DeviceTermsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog0) {
        // Acts on the stored dialog, not the cancelled argument, so it belongs on that same
        // dialog.
        dialog.dismiss();
    }
}
