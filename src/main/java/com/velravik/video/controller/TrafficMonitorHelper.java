/*
 * Counts bytes received into four TrafficCounter windows, kept in a list in the order second,
 * minute, hour, day. The getters read them by position. addTrafficStat feeds the same byte count
 * and timestamp to all four. startMonitor starts a once-per-second Rx interval, delivered on the
 * Android main thread, that drives TrafficReportAction with this helper, with errors going to
 * TrafficErrorAction. stopMonitor cancels that interval and resets every counter.
 */
package com.velravik.video.controller;

import android.content.Context;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TrafficMonitorHelper {

    private Context context;
    private Subscription subscription;
    private ArrayList<TrafficCounter> monitors;
    String tag;
    TrafficListener listener;

    public TrafficMonitorHelper(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        initMonitors(tag);
    }

    public static TrafficMonitorHelper newTrafficMonitorHelper(Context context, String tag) {
        return new TrafficMonitorHelper(context, tag);
    }

    /**
     * 将字节数转换为易读字符串
     */
    public static String sizeConverter(long size) {
        // "#.00" always prints two decimals and drops a leading zero: 1536 gives "1.50KB". The
        // thresholds are powers of 1024, so 1048576 bytes is "1.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String sizeStr = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            sizeStr = df.format((double) size) + "B";
        } else if (size < 1048576) {
            double kb = size / 1024.0;
            sizeStr = df.format(kb) + "KB";
        } else if (size < 1073741824) {

            double kb = size / 1048576.0;
            sizeStr = df.format(kb) + "MB";
        } else {
            double kb = size / 1073741824.0;
            sizeStr = df.format(kb) + "GB";
        }
        return sizeStr;
    }

    public void addTrafficStat(long bytes, long now) {
        for (TrafficCounter monitor : monitors) {
            accumulateStat(monitor, bytes, now);
        }
    }

    public void cleanTrafficStat() {
        for (TrafficCounter monitor : monitors) {
            monitor.reset();
        }
    }

    public TrafficCounter generateDayMonitor(String tag) {
        return TrafficCounter.create(tag, TrafficCounter.TimeScale.DAY);
    }

    public TrafficCounter generateHourMonitor(String tag) {
        return TrafficCounter.create(tag, TrafficCounter.TimeScale.HOUR);
    }

    public TrafficCounter generateMinuteMonitor(String tag) {
        return TrafficCounter.create(tag, TrafficCounter.TimeScale.MINUTE);
    }

    public TrafficCounter generateSecondMonitor(String tag) {
        return TrafficCounter.create(tag, TrafficCounter.TimeScale.SECOND);
    }

    /**
     * Appends "/s" whatever scale is passed.
     */
    public String getPrettyTrafficStat(TrafficCounter.TimeScale timeScale) {
        return sizeConverter(getTrafficStat(timeScale)) + "/s";
    }

    /**
     * Positions follow initMonitors: 0 is second, 1 minute, 2 hour and 3 day.
     */
    public long getTrafficStat(TrafficCounter.TimeScale timeScale) {
        switch (timeScale) {
            case DAY:
                return monitors.get(3).getTotalBytes();
            case HOUR:
                return monitors.get(2).getTotalBytes();
            case MINUTE:
                return monitors.get(1).getTotalBytes();
            case SECOND:
                return monitors.get(0).getTotalBytes();
        }
        return 0;
    }

    public long getTrafficStatNow(TrafficCounter.TimeScale timeScale) {
        switch (timeScale) {
            case DAY:
                return monitors.get(3).getByteCount();
            case HOUR:
                return monitors.get(2).getByteCount();
            case MINUTE:
                return monitors.get(1).getByteCount();
            case SECOND:
                return monitors.get(0).getByteCount();
        }
        return 0;
    }

    /**
     * Each call replaces the listener, but the interval is created only when none exists, so a
     * second call starts no second timer. The first tick comes after 1 s.
     */
    public void startMonitor(String tag, TrafficListener listener) {
        this.listener = listener;
        if (subscription == null) {
            subscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TrafficReportAction(this), new TrafficErrorAction(this));
        }
    }

    /**
     * Clears the listener, cancels the timer and resets all counters, so a later startMonitor
     * counts from zero.
     */
    public void stopMonitor(String tag) {
        listener = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        if (monitors != null) for (TrafficCounter monitor : monitors) {
            monitor.reset();
        }

    }

    /**
     * The order matters, because getTrafficStat and getTrafficStatNow read counters by position.
     */
    private void initMonitors(String tag) {
        monitors = new ArrayList<>();
        monitors.add(generateSecondMonitor(tag));
        monitors.add(generateMinuteMonitor(tag));
        monitors.add(generateHourMonitor(tag));
        monitors.add(generateDayMonitor(tag));
    }

    private void accumulateStat(TrafficCounter monitor, long bytes, long now) {
        monitor.addBytes(bytes, now);
    }

    public interface TrafficListener {
        void onTrafficChanged(String tag, String trafficSpeed);
    }
}
