/*
 * Subscriber that acts only on failure: on error it releases everything the video player holds and
 * reports DIS_CONNECTED for the given id, while values and completion are ignored.
 */
package com.velravik.player.video;

import app.player.VideoPlayer;
import rx.Subscriber;
import com.velravik.player.listener.PlayerState;

class DisconnectErrorSubscriber extends Subscriber {

    final VideoController controller;

    final VideoPlayer playerCallback;

    final UniqueId listener;

    DisconnectErrorSubscriber(VideoController controller, VideoPlayer playerCallback, UniqueId listener) {
        this.controller = controller;
        this.playerCallback = playerCallback;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        // Release runs before the notification, so a listener reacting to DIS_CONNECTED already
        // sees a torn-down player.
        playerCallback.releaseAll(true);
        controller.listener.notifyVideoState(listener, PlayerState.DIS_CONNECTED);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
    }
}
