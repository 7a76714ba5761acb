/*
 * Handles a cancelled dialog by dismissing it and then finishing every activity on ActivityStack,
 * so cancelling exits the whole activity stack rather than only closing the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;

import com.zendanor.video.util.ActivityStack;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    final SpecialVideoActivity activity;

    CancelDialogListener(SpecialVideoActivity specialVideoActivity) {
        activity = specialVideoActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        ActivityStack.finishAllActivities();
    }
}
