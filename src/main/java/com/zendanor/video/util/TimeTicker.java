/*
 * Drives a periodic clock callback. start marks the ticker running and replaces any old Timer. It
 * reports startTime once through the listener, with its formatted text, then schedules a
 * ProgressUpdateTask that holds this ticker at a fixed rate. stop cancels and drops the Timer.
 * start and stop each return early when already in the requested state, so repeated calls do
 * nothing; the setters only store values that the next start reads.
 */
package com.zendanor.video.util;

import app.VelravikApplication;

import java.util.Timer;

public class TimeTicker {
    public static final int FORMAT_WITH_SECONDS = 1;
    public static final int FORMAT_WITHOUT_SECONDS = 2;
    OnTimeTickListener listener;
    /**
     * -1 means unset. start replaces it with the current clock time only in that case, so a value
     * from setStartTime or an earlier start is kept across restarts.
     */
    long startTime = -1;
    int format = FORMAT_WITH_SECONDS;
    /**
     * Milliseconds, used as both the first delay and the interval. java.util.Timer rejects zero or
     * less, and a change while running takes effect only at the next start.
     */
    long period = 1000;
    //内部变量
    private Timer timer;
    private TimeTicker peer;
    private boolean running = false;

    private TimeTicker() {
    }

    public static TimeTicker newInstance() {
        return new TimeTicker();
    }

    public void start() {
        if (isRunning()) {
            return;
        }

        setRunning(true);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        //得到当前的时间
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        }
        //首先显示
        if (listener != null) {
            // This first report runs on the calling thread, one period before the timer's first
            // tick.
            String tickerFormatTime = formatTime(startTime, format);

            listener.onTick(startTime, tickerFormatTime);
        }
        //安排定时器
        timer = new Timer();
        timer.scheduleAtFixedRate(new ProgressUpdateTask(this), period, period);
    }

    public void stop() {
        if (!isRunning()) {
            return;
        }

        setRunning(false);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setListener(OnTimeTickListener listener) {
        this.listener = listener;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * Formats 1 and 2 give the slash-separated date, the weekday name in parentheses, then the
     * time with or without seconds. Any other value falls back to a dash-separated date and full
     * time with no weekday.
     */
    final String formatTime(long time, int format) {
        if (format == FORMAT_WITH_SECONDS) {
            String dateFormatedString = DateUtil.formatByPattern(time, "yyyy/MM/dd");
            String week = DateUtil.getWeekdayName(VelravikApplication.getInstance(), time);
            String time_format = DateUtil.formatByPattern(time, "HH:mm:ss");
            return dateFormatedString + " (" + week + ") " + time_format;
        } else if (format == FORMAT_WITHOUT_SECONDS) {
            String dateFormatedString = DateUtil.formatByPattern(time, "yyyy/MM/dd");
            String week = DateUtil.getWeekdayName(VelravikApplication.getInstance(), time);
            String time_format = DateUtil.formatByPattern(time, "HH:mm");
            return dateFormatedString + " (" + week + ") " + time_format;
        } else {
            return DateUtil.formatByPattern(time, "yyyy-MM-dd HH:mm:ss");
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }

    public interface OnTimeTickListener {
        public void onTick(long ticks, String tickerFormatTime);
    }
}
