/*
 * Key listener for a dialog shown by SpecialVideoActivity. A back key press logs and finishes
 * every activity in ActivityStack. All other keys pass through untouched.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.util.ActivityStack;

class ActivityKeyListener implements DialogInterface.OnKeyListener {
    final SpecialVideoActivity activity;

    ActivityKeyListener(SpecialVideoActivity target) {
        this.activity = target;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("SpecialVideoActivity", "showloading erro !");
            ActivityStack.finishAllActivities();
        }
        // Returning false leaves the event unconsumed for every key, including back, so the
        // dialog's own key handling still runs afterwards.
        return false;
    }
}
