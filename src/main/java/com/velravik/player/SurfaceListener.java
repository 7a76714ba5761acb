package com.velravik.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class SurfaceListener implements TextureView.SurfaceTextureListener {
	final SPlayer player;
	private Surface currentSurface;
	SurfaceListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// Each time a texture becomes available it is wrapped in a new Surface for the local
		// player.
		currentSurface = new Surface(surface);
		player.localMediaPlayer.setSurface(currentSurface);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true lets the TextureView release the SurfaceTexture; the Surface wrapping
		// it is released here. A player already released on stop throws on setSurface.
		try {
			player.localMediaPlayer.setSurface(null);
		} catch (IllegalStateException released) {
		}
		if (currentSurface != null) {
			currentSurface.release();
			currentSurface = null;
		}
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}
}
