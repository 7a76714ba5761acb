package com.garviza.video.plugin.specialvideo;

/**
 * UI-thread end of a camera list answer with no cameras: the loading closes and the retry tip
 * comes up.
 */
class CameraListEmptyTask implements Runnable {
    final CameraListCallback owner;

    CameraListEmptyTask(CameraListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.activity.resetState();
        owner.outer.activity.showEmptyState();
    }
}
