package com.zendanor.video.playback.sdrecord;

import com.velravik.video.controller.TrafficMonitorHelper;

/**
 * Shows the traffic view of the player callback and passes the traffic text to it.
 */
class TrafficMonitorListener implements TrafficMonitorHelper.TrafficListener {
    final VideoPresenter owner;

    TrafficMonitorListener(VideoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onTrafficChanged(String info, String path) {
        // Does nothing while owner.playerCallback is null.
        if (owner.playerCallback != null) {
            owner.playerCallback.play();
            owner.playerCallback.setTrafficText(path);
        }
    }
}
