/*
 * Cancelling the terms dialog, such as with the back key, closes it and finishes every stacked
 * activity without saving any terms choice.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;

import com.zendanor.video.util.ActivityStack;

class TermsCancelListener implements DialogInterface.OnCancelListener {
    final SpecialVideoActivity activity;

    TermsCancelListener(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        ActivityStack.finishAllActivities();
    }
}
