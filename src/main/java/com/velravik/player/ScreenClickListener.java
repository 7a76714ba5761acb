/*
 * Handles view-created events on multi-screen layouts by toggling between the merged and split
 * window states. Four-screen layouts first run the screen-bit click check and can veto the toggle.
 * Other screen types do nothing.
 */
package com.velravik.player;

import android.view.View;

import com.velravik.player.listener.ViewCreatedListener;
import com.velravik.player.window.ScreenBit;
import com.velravik.player.window.ScreenType;

class ScreenClickListener implements ViewCreatedListener {
    final SPlayer player;

    ScreenClickListener(final SPlayer player) {
        this.player = player;
    }

    @Override
    public void onViewCreated(View view) {
        // Only the Four, Channel and MultiChannel screen types take part in merge and split.
        if (player.screenType == ScreenType.Four
                || player.screenType == ScreenType.Channel
                || player.screenType == ScreenType.MultiChannel) {
            if (player.screenType == ScreenType.Four) {
                // The screen-bit handler is called with true and can block the toggle by returning
                // false.
                boolean allow = player.handleScreenBitClick((ScreenBit) view, true);
                if (!allow) {
                    return;
                }
            }
            // Merged goes to split and split goes to merged.
            if (player.windowController.isIntegrate()) {
                player.split();
            } else {
                player.mergeScreens();
            }
        }
    }
}
