/*
 * View contract for player controls: it receives arguments and record state, attaches or removes
 * players keyed by PlayerState from one path, two paths or a name, plays and pauses, and shows
 * traffic text and the device name.
 */
package com.zendanor.video.playback.view;

import com.velravik.player.listener.PlayerState;
import com.zendanor.video.marker.ViewMarker;

public interface PlayerControlView extends ViewMarker {
    void setArguments(int code, String[] args);

    void setRecordInfo(PlayerState state);

    void setPlayerWithPath(PlayerState state, String path);

    void setPlayerWithPaths(PlayerState state, String path, String secondPath);

    void setPlayerByName(String name, PlayerState state);

    void removePlayer(PlayerState state);

    void setTrafficText(String trafficText);

    void play();

    void showDeviceName(String name);

    void pause();

    void hideWatchers();
}
