/*
 * Tick of BasePlayer's progress clock. Each run adds one to the player's elapsedSeconds and
 * reports it to statusListener with PlayerState.RUNNING.
 */
package com.zendanor.video.player;

import com.velravik.player.listener.PlayerState;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

    final BasePlayer player;

    ProgressTimerTask(BasePlayer basePlayer) {
        this.player = basePlayer;
    }

    @Override
    public void run() {
        player.elapsedSeconds++;
        player.statusListener.onError(PlayerState.RUNNING, player.elapsedSeconds, "");
    }
}
