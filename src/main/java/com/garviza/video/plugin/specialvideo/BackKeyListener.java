/*
 * Closes every activity tracked by the app's stack when the back key reaches the call screen's
 * dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zendanor.video.util.ActivityStack;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final VoipCallActivity activity;

    BackKeyListener(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent paramKeyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning false below leaves the event unconsumed.
        if (keyCode == 4) {
            ActivityStack.finishAllActivities();
        }
        return false;
    }
}
