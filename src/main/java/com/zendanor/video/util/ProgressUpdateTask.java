/*
 * Timer callback that, on each run, advances its TimeTicker owner's startTime by period and sends
 * the new value, formatted, to the listener.
 */
package com.zendanor.video.util;

import java.util.TimerTask;

class ProgressUpdateTask extends TimerTask {

    final TimeTicker owner;

    ProgressUpdateTask(TimeTicker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startTime += owner.period;

        if (owner.listener != null) {
            String timeStr = owner.formatTime(owner.startTime, owner.format);
            owner.listener.onTick(owner.startTime, timeStr);
        }
    }
}
