/*
 * Handles clicks on a screen: every click asks the attacher to retry through notifyRetry, passing
 * the status listener and screen index fixed at construction.
 */
package com.velravik.player.window;

import android.view.View;

import com.velravik.player.listener.PlayerStatusListener;

class ScreenClickListener implements View.OnClickListener {

    final PlayerStatusListener listener;
    final Attacher attacher;
    final int index;

    ScreenClickListener(Attacher attacher, PlayerStatusListener listener, int index) {
        this.attacher = attacher;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        attacher.notifyRetry(listener, index);
    }
}
