/*
 * Wraps the dismissal of one ErrorDialog as a Runnable so it can be handed to anything that runs
 * tasks later, such as a handler.
 */
package com.zendanor.video.settings.hqfrs;

import com.zendanor.video.dialog.ErrorDialog;

class DismissDialogRunnable implements Runnable {

    final HqFrsActivity activity;
    final ErrorDialog dialog;

    DismissDialogRunnable(HqFrsActivity activity, ErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
