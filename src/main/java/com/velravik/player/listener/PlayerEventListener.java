package com.velravik.player.listener;

import com.velravik.player.video.UniqueId;

/**
 * Each callback gives the player's UniqueId and its PlayerState, including failures through
 * onPlayError.
 */
public interface PlayerEventListener {
    void onPlayStarted(UniqueId id, PlayerState state);

    void onPlayPaused(UniqueId id, PlayerState state);

    void onPlayResumed(UniqueId id, PlayerState state);

    void onPlayStopped(UniqueId id, PlayerState state);

    void onPlayError(UniqueId id, PlayerState state);
}
