/*
 * Listener receiving player events as MultiChannelDevice objects.
 */
package com.zendanor.video.callback;

import com.velravik.player.bean.MultiChannelDevice;

public interface PlayerEventCallback {
    void onPlayerEvent(MultiChannelDevice event);
}
