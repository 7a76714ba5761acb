package com.velravik.player.video;

import com.velravik.sdk.utils.LogUtil;

import app.player.VideoPlayer;

/**
 * Follows the life of a player's surface: frames are drawn only while the surface exists.
 */
public class SurfaceCallback {
    final ContentController controller;
    final UniqueId uniqueId;
    final VideoPlayer videoSurface;

    SurfaceCallback(ContentController controller, UniqueId uniqueId, VideoPlayer videoSurface) {
        this.controller = controller;
        this.uniqueId = uniqueId;
        this.videoSurface = videoSurface;
    }

    public void onSurfaceState(boolean created) {
        LogUtil.d(controller.tag, "surface " + (created ? "created" : "destroyed") + " for " + uniqueId.getUniqueId());
        if (created) {
            videoSurface.resume();
        } else {
            videoSurface.pause();
        }
    }
}
