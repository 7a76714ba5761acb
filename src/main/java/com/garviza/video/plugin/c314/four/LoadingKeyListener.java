/*
 * Watches key presses on a dialog; a back press logs and finishes every activity in ActivityStack,
 * closing the app's screens rather than only the dialog.
 */
package com.garviza.video.plugin.c314.four;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.util.ActivityStack;

class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final SpecialVideoFourFragment fragment;

    LoadingKeyListener(SpecialVideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("SpecialVideoFourFrag", "showloading erro !");
           ActivityStack.finishAllActivities();
        }
        // False leaves the key unconsumed, so the dialog's own handling still runs.
        return false;
    }
}
