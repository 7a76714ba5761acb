/*
 * Five play callbacks, plus default methods that route finer-grained state updates onto them, so
 * an implementer only needs to override the five.
 */
package com.velravik.player.listener;

import com.velravik.player.video.UniqueId;

public interface PlayerEventListener {
    void onPlayStarted(UniqueId id, PlayerState state);

    void onPlayPaused(UniqueId id, PlayerState state);

    void onPlayResumed(UniqueId id, PlayerState state);

    void onPlayStopped(UniqueId id, PlayerState state);

    void onPlayError(UniqueId id, PlayerState state);

    /**
     * The controllers report video state changes through onPlayError, audio through onPlayStarted,
     * talk through onPlayResumed and recording through onPlayPaused.
     */
    default void updateState(UniqueId id, PlayerState state) {
        onPlayError(id, state);
    }

    /**
     * Three video-state methods share onPlayError, and both audio methods share onPlayStarted, so
     * an implementer cannot tell which method was called; only the PlayerState argument carries
     * the meaning.
     */
    default void setState(UniqueId id, PlayerState state) {
        onPlayPaused(id, state);
    }

    default void updateVideoState(UniqueId id, PlayerState state) {
        onPlayError(id, state);
    }

    default void notifyVideoState(UniqueId id, PlayerState state) {
        onPlayError(id, state);
    }

    default void updateAudioState(UniqueId id, PlayerState state) {
        onPlayStarted(id, state);
    }

    default void notifyAudioState(UniqueId id, PlayerState state) {
        onPlayStarted(id, state);
    }

    default void updateTalkBackState(UniqueId id, PlayerState state) {
        onPlayResumed(id, state);
    }

    default void notifyTalkState(UniqueId id, PlayerState state) {
        onPlayResumed(id, state);
    }
}
