/*
 * Timer tick that counts rings on the service's own field. ringCount reaches 41 about 41 seconds
 * after scheduling, which cancels the timer, resets the count and stops the sound if it is still
 * playing.
 */
package com.garviza.video.plugin.c314.call.service;

import java.util.TimerTask;

/**
    * ringtone count timer task.
    */
class RingCountTask extends TimerTask {

    final AudioService service;
    RingCountTask(AudioService service) {
        this.service = service;
    }

    @Override
        public void run() {

            service.ringCount++;
            // stop ringing after 40 one-second ticks
            if (service.ringCount > 40) {
                service.stopTimers();
                if (service.audioPlayer.isPlaying())
                    service.releaseAudio();
            }
        }

    }
