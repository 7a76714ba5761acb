/*
 * Runnable posted to the main looper that makes the player's TextureView visible, but only while
 * projection mode is NORMAL.
 */
package app.player;

class ShowViewRunnable implements Runnable {
    final VideoPlayer player;

    ShowViewRunnable(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.projectionMode == ProjectionMode.NORMAL) {
            player.showTextureView();
        }
    }
}
