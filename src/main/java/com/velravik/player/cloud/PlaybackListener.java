/*
 * Callbacks that a caller hands to CloudPlaybackSession.setup for start, progress and saved-file
 * events.
 */
package com.velravik.player.cloud;

public  interface PlaybackListener {
    void onProgress(int percent);

    void onPlaybackStarted();

    void onFileSaved(String filePath);
}
