/*
 * Subscribes to a command result and, on any emitted value, reports the session's video state as
 * STARTED under its unique id.
 */
package com.velravik.player.video;

import com.velravik.player.listener.PlayerState;

class AudioStartedSubscriber extends BasePlayerController.CmdSubscriber {

        final StartVideoObserver session;

        AudioStartedSubscriber(StartVideoObserver session) {
            this.session = session;
        }

        @Override
        public void onNext(Object o) {
            session.videoController.listener.notifyVideoState(session.uniqueId, PlayerState.STARTED);
        }
    }
