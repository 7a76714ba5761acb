/*
 * Runnable that ends the cover's current PTZ movement through its touch handler.
 */
package com.velravik.player.window;

class MultiDividerCoverHideTask implements Runnable {

    final MultiDividerCover cover;

    MultiDividerCoverHideTask(MultiDividerCover cover) {
        this.cover = cover;
    }

    @Override
    public void run() {
        cover.touchHandler.stopPtz();
    }
}
