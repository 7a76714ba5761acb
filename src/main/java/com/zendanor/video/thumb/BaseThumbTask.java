package com.zendanor.video.thumb;

import android.content.Intent;

import app.VelravikApplication;

/**
 * A task that fetches one thumbnail (a device's live picture or a message's cloud picture). A
 * BaseTaskManager runs it on its executor; the task removes itself from the manager in release.
 * Two tasks for the same id and device are equal, so a manager holds a thumb request once.
 */
public abstract class BaseThumbTask<T extends BaseThumbTask<T>> implements Runnable {

    public static final String ACTION_THUMB_UPDATED = "com.velravik.video.ACTION_THUMB_UPDATED";
    public static final String EXTRA_THUMB_ID = "thumb_id";

    private String id;
    private String deviceId;
    volatile boolean started;
    private volatile BaseTaskManager<T> manager;

    /**
     * The manager that runs this task; the task removes itself from it when done.
     */
    public BaseTaskManager<T> getManager() {
        return manager;
    }

    void setManager(BaseTaskManager<T> manager) {
        this.manager = manager;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stops the task's stream and decoders and takes it out of its manager.
     */
    public abstract void release();

    public boolean isEnabled() {
        return true;
    }

    /**
     * True once a manager has started the task.
     */
    public boolean isRunning() {
        return started;
    }

    /**
     * Tells the screens that the thumb stored under id has changed.
     */
    public void notifyThumbUpdated(String id) {
        VelravikApplication app = VelravikApplication.getInstance();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(ACTION_THUMB_UPDATED);
        intent.putExtra(EXTRA_THUMB_ID, id);
        app.sendBroadcast(intent);
    }

    /**
     * Tells the screens that a device's thumb has changed.
     */
    public void sendUpdateBroadcast(String deviceId) {
        notifyThumbUpdated(deviceId);
    }

    /**
     * Feeds one encoded frame to the task's decoder; true when the task is done with frames. A
     * task that decodes no frames itself is done at once.
     */
    public boolean decodeFrame(int channel, int format, long timeStamp, boolean isKeyFrame, byte[] data) {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseThumbTask<?> other = (BaseThumbTask<?>) o;
        return eq(id, other.id) && eq(deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        int h = id == null ? 0 : id.hashCode();
        return 31 * h + (deviceId == null ? 0 : deviceId.hashCode());
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
