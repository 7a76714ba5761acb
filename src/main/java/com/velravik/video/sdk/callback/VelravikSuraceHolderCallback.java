package com.velravik.video.sdk.callback;

import android.view.SurfaceHolder;

/**
 * Holder callback of a player's GL surface view: keeps whether the surface exists and its size.
 */
public class VelravikSuraceHolderCallback implements SurfaceHolder.Callback {

    private volatile boolean surfaceValid;
    private int width;
    private int height;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceValid = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceValid = false;
    }

    public boolean isSurfaceValid() {
        return surfaceValid;
    }
}
