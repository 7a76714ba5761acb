/*
 * Drives a one-second progress ticker for a DurationView. adjustTime schedules a ProgressTimerTask
 * on a java.util.Timer. Each tick runs on the timer thread, adds one to elapsedSeconds and calls
 * postProgress, which posts a TimeProgressRunnable to the main looper. start and stop both cancel
 * the ticker and reset the count; stop also clears pending posts and drops the handler.
 */
package com.zendanor.video.playback.sdrecord;

import android.os.Handler;
import android.os.Looper;

import com.zendanor.video.player.view.PlaybackTimer;
import com.zendanor.video.playback.view.DurationView;

import java.util.Timer;
import java.util.TimerTask;

public class OtherPresenter implements PlaybackTimer{
    int elapsedSeconds;
    TimerTask timerTask;
    Timer timer;
    DurationView progressView;
    private Handler handler;

    public OtherPresenter(DurationView durationView) {
        this.progressView = durationView;
        this.handler = new Handler(Looper.getMainLooper());
    }

    final void postProgress(long period) {
        // Adds the elapsed whole seconds, in milliseconds, to the base value: a base of 5000 after
        // 3 ticks gives 8000.
        long eclipseTime = period + elapsedSeconds * 1000;
        handler.post(new TimeProgressRunnable(this, period, eclipseTime));
    }


    @Override
    public long adjustTime(long i) {
        long currentTimeMillis = i;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (timerTask == null) {
            timerTask = new ProgressTimerTask(this, currentTimeMillis);
        }
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick comes after one second, then one follows every second. A TimerTask can be
        // scheduled only once, so start or stop must run before adjustTime is called again.
        timer.schedule(timerTask, 1000, 1000);
        return 0;
    }

    @Override
    public void stop() {
        if (timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
            elapsedSeconds = 0;
        }

        // The handler is released here and recreated by adjustTime when the timer resumes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void start() {
        if (timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
            elapsedSeconds = 0;
        }
    }
}
