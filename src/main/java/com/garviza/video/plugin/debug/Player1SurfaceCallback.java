/*
 * When player1's surface is created, records the surface and its frame rectangle under key 0 in
 * the activity's static maps. Key 0 is the entry that the prepare and surface-available requests
 * read. Size changes and destruction are only logged.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

class Player1SurfaceCallback implements SurfaceHolder.Callback {
    final HomeSecurityActivity activity;

    Player1SurfaceCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        Log.d("HomeSecurityActivity", "surfaceCreated 0" + " width=" + activity.player1.getWidth() + ",height=" + activity.player1.getHeight());
        // If the start button is pressed before this runs, prepareLiveVideo finds no entry and
        // passes a null surface to the service.
        HomeSecurityActivity.surfaces.put(0, surfaceHolder.getSurface());
        HomeSecurityActivity.surfaceFrames.put(0, surfaceHolder.getSurfaceFrame());
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.d("HomeSecurityActivity", "surfaceChanged 0 width=" + width + ",height=" + height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The map entries are left in place after the surface is destroyed.
        Log.d("HomeSecurityActivity", "surfaceDestroyed 0");
    }
}
