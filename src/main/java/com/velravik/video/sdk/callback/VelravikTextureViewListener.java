/*
 * Fans the TextureView's size out to registered OnWindowSizeChangeListener objects and reports
 * surface availability to the VideoPlayer through onSurfaceState. The size goes out both when the
 * surface is created and when it is resized. The player hears only about creation and destruction.
 */
package com.velravik.video.sdk.callback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.player.VideoPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Surface listener of a player's TextureView: passes the view's size on to the renderers that
 * registered for it and tells the player when the surface comes and goes.
 */
public class VelravikTextureViewListener implements TextureView.SurfaceTextureListener {

    private final VideoPlayer player;

    /**
     * Copy-on-write, so notifySize can iterate while listeners are added or cleared from another
     * thread.
     */
    private final CopyOnWriteArrayList<OnWindowSizeChangeListener> sizeListeners = new CopyOnWriteArrayList<>();

    public VelravikTextureViewListener(VideoPlayer player) {
        this.player = player;
    }

    public void addOnWindowSizeChangeListener(OnWindowSizeChangeListener listener) {
        // Null and already registered listeners are ignored, so each listener is told once per
        // size.
        if (listener != null && !sizeListeners.contains(listener)) {
            sizeListeners.add(listener);
        }
    }

    public void removeAll() {
        sizeListeners.clear();
    }

    private void notifySize(int width, int height) {
        for (OnWindowSizeChangeListener listener : sizeListeners) {
            listener.onWindowSizeChange(width, height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Listeners get the size before the player learns the surface exists.
        notifySize(width, height);
        if (player != null) {
            player.onSurfaceState(true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        notifySize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (player != null) {
            player.onSurfaceState(false);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
