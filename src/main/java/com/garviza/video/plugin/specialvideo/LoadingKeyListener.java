package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zendanor.video.util.ActivityStack;

/**
 * Back while the call screen is still loading hangs up: the loading closes and so do all screens.
 */
class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final VoipCallActivity activity;

    LoadingKeyListener(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            ActivityStack.finishAllActivities();
            return true;
        }
        return false;
    }
}
