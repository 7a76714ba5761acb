/*
 * When player4's surface is created, records the surface and its frame rectangle under key 3 in
 * the activity's static maps. The requests in HomeSecurityActivity read key 0, not this one. Size
 * changes and destruction are only logged.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

class Player4SurfaceCallback implements SurfaceHolder.Callback {
    final HomeSecurityActivity activity;

    Player4SurfaceCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        Log.d("HomeSecurityActivity", "surfaceCreated 3" + " width=" + activity.player1.getWidth() + ",height=" + activity.player1.getHeight());
        // Key 3 marks this view as the fourth of the four players. A later surfaceCreated replaces
        // the earlier entry under the same key.
        HomeSecurityActivity.surfaces.put(3, surfaceHolder.getSurface());
        HomeSecurityActivity.surfaceFrames.put(3, surfaceHolder.getSurfaceFrame());
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.d("HomeSecurityActivity", "surfaceChanged 3 width=" + width + ",height=" + height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The map entries stay in place after the surface is destroyed.
        Log.d("HomeSecurityActivity", "surfaceDestroyed 3");
    }
}
