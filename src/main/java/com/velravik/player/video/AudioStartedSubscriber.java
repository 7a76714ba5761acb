package com.velravik.player.video;

import com.velravik.player.listener.PlayerState;

/**
 * When the command succeeds, the session's listener is told that video has STARTED.
 */
class AudioStartedSubscriber extends Commands.CmdSubscriber {

        final StartVideoObserver session;

        AudioStartedSubscriber(StartVideoObserver session) {
            this.session = session;
        }

        @Override
        public void onNext(Object o) {
            session.controller.listener.notifyVideoState(session.listener, PlayerState.STARTED);
        }
    }
