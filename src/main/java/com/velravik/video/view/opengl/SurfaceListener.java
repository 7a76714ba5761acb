/*
 * Callbacks telling a listener that the drawing surface is ready, destroyed or resized.
 */
package com.velravik.video.view.opengl;

public interface SurfaceListener {

	public void onSurfaceReady();
	
	public void onSurfaceDestroyed();
	
	public void onSurfaceSizeChanged(int width, int height);
}
