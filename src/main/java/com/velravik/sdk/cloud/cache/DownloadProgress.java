/*
 * Process-wide singleton holding one integer progress value and one offset, and pushing progress
 * changes to at most one registered listener. setProgress and reset notify the listener
 * synchronously on the calling thread, while setOffset changes the offset without any
 * notification.
 */
package com.velravik.sdk.cloud.cache;

public class DownloadProgress {
    private static volatile DownloadProgress instance;
    private int progress;
    private int offset;
    private ProgressListener listener;

    private DownloadProgress() {
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one, and passing null
     * stops notifications.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Puts the offset at -1 and the progress at 1, then reports that 1 to the listener as if it
     * were an ordinary progress update.
     */
    public void reset() {
        offset = -1;
        progress = 1;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Same double-checked locking as DownloadCache: the volatile read skips the lock once the
     * instance exists.
     */
    public static DownloadProgress getInstance() {
        if (instance == null) {
            synchronized (DownloadProgress.class) {
                if (instance == null) {
                    instance = new DownloadProgress();
                }

            }
        }
        return instance;
    }
}
