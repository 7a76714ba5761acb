/*
 * Plays a looping ringtone for as long as the service lives. onCreate starts the sound and a
 * one-second ring counter, RingCountTask stops both once the limit passes, and onDestroy cancels
 * the timer and stops the sound.
 */
package com.garviza.video.plugin.c314.call.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zendanor.video.util.RingtonePlayer;

import java.util.Timer;
import java.util.TimerTask;

public class AudioService extends Service {
    RingtonePlayer audioPlayer;
    int ringCount;
    private Timer ringTimer;

    private TimerTask ringTask;

    @Override
    public void onCreate() {
        super.onCreate();
        audioPlayer = new RingtonePlayer();
        startRinging();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimers();
        releaseAudio();
    }

    private void startRinging() {
        // A cancelled TimerTask cannot be scheduled again, so stopTimers nulls it and a fresh one
        // is built here.
        if (ringTask == null) {
            ringTask = new RingCountTask(this);
        }
        if (ringTimer == null) {
            audioPlayer.playRingtone(this, "DingDong.mp3", true);
            // The timer runs on a daemon thread, with the first tick one second after scheduling
            // and one per second after that.
            ringTimer = new Timer(true);
            ringTimer.schedule(ringTask, 1000, 1000);
        }
    }

    final void releaseAudio() {
        audioPlayer.stopRingtone();
    }

    public void stopTimers() {
        if (ringTimer != null) {
            ringTimer.cancel();
            ringTimer = null;
        }
        if (ringTask != null) {
            ringTask.cancel();
            ringTask = null;
        }
        ringCount = 0;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
