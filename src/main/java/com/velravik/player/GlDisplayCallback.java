/*
 * Once the GL surface is ready, the player's local media player is attached to the fish view's
 * surface holder; destroy and resize events are ignored.
 */
package com.velravik.player;

import com.velravik.video.view.opengl.SurfaceListener;

class GlDisplayCallback implements SurfaceListener {
	final SPlayer player;
	GlDisplayCallback(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onSurfaceReady() {
		player.localMediaPlayer.setDisplay(player.fishView.getHolder());
	}

	@Override
	public void onSurfaceDestroyed() {

	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {

	}
}
