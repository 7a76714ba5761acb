/*
 * Listener for integer progress updates and a separate completion signal.
 */
package com.zendanor.video.callback;

public interface ProgressCallback {
    void onProgress(int progress);

    void onDone();
}
