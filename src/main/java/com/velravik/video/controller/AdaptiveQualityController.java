/*
 * Adapts a stream's quality level to how many frames arrive per tick. onFrame counts frames while
 * the controller is enabled. start subscribes an Rx interval that first fires after 3000 ms and
 * then every 1000 ms on the Android main thread, calling QualityTickAction. Each tick enables
 * counting, calls evaluateQuality, reports a changed level to the listener and resets
 * pendingCount. evaluateQuality appends each tick's count to history and switches between NORMAL
 * and LOW once a whole window of counts has stayed past the threshold. The windows and thresholds
 * start at zero and are changed only through their setters.
 */
package com.velravik.video.controller;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class AdaptiveQualityController {
    String streamId;
    QualityLevel quality = QualityLevel.NORMAL;
    private long lastTick=0;
    private Subscription subscription = null;
    private boolean enabled = false;
    QualityListener listener = null;
    private int lowWindow;
    private int lowThreshold;
    private int highWindow;
    private int highThreshold;
    private LinkedList<Integer> history = new LinkedList<>();
    /**
     * Frames counted since the last tick. QualityTickAction resets it to zero after each
     * evaluation, so each history entry is one tick's count.
     */
    int pendingCount = 0;


    public interface QualityListener {
        void onQualityChanged(String streamId, QualityLevel newLevel);
    }


    public enum QualityLevel {
        LOW,
        NORMAL
    }


    public AdaptiveQualityController(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Drops the oldest counts until history holds at most max(lowWindow, highWindow) entries;
     * windows of 3 and 5 keep the latest 5.
     */
    private void trimHistory() {
        int maxKeep = Math.max(lowWindow, highWindow);
        if (history != null) {
        while (history.size() > maxKeep) {
            history.poll();
        }}
    }

    public void setLowThreshold(int lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    public void setHighWindow(int highWindow) {
        this.highWindow = highWindow;
    }

    public void setHighThreshold(int highThreshold) {
        this.highThreshold = highThreshold;
    }

    final boolean isEnabled() {
        return this.enabled;
    }


    /**
     * Appends the current count first, so it is always the newest entry checked by the loops. The
     * low branch is tested before the high one, so a count that is both at or below lowThreshold
     * and at or above highThreshold takes the low path. Counts strictly between the thresholds
     * keep the current level. The caller stores the returned level. Example: lowThreshold 2,
     * lowWindow 3, history ending 1, 0, 2 while NORMAL gives LOW.
     */
    final synchronized QualityLevel evaluateQuality() {
        if (history != null) {
            history.offer(pendingCount);
        }
        trimHistory();
        QualityLevel newQuality = QualityLevel.NORMAL;

        if(pendingCount <= lowThreshold){
            boolean isLow = false; 
            if(history.size() >= lowWindow){
                isLow = true;
                //是否连续在低threshold保持lowWindow窗口期
                for (int i = history.size() - 1; i > history.size() - 1 - lowWindow; i--) {
                    if(history.get(i) > lowThreshold){
                        isLow = false;
                        break;
                    }
                }
            }
            // Only NORMAL drops to LOW; if the level is already LOW it stays LOW.
            if(isLow && quality == QualityLevel.NORMAL){
                newQuality = QualityLevel.LOW;
                return newQuality;
            }
            newQuality = quality;
        } else if(pendingCount >= highThreshold){
            boolean isHigh = false; 
            if(history.size() >= highWindow){
                isHigh = true;
                //是否连续在高threshold保持highwindow窗口期
                for (int i = history.size() - 1; i > history.size() - 1 - highWindow; i--) {
                    if(history.get(i) < highThreshold){
                        isHigh = false;
                        break; 
                    }
                }
            }
            // Only LOW climbs back to NORMAL, and only after highWindow consecutive counts at or
            // above highThreshold.
            if(isHigh && quality == QualityLevel.LOW){
               newQuality = QualityLevel.NORMAL;
                return newQuality;
            }
            newQuality = quality;
        } else {
            newQuality = quality;
        }
        return newQuality;
        }

    /**
     * Disabling makes onFrame ignore frames until a later tick from a new start enables counting
     * again.
     */
    public void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        setEnabled(false);
    }

    public void setLowWindow(int lowWindow) {
        this.lowWindow = lowWindow;
    }

    public void setListener(QualityListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A second call while a live subscription exists does nothing. Because enabled is only set
        // by the first tick, frames in the first 3000 ms are not counted.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = Observable.interval(3000,
                    1000,
                     TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new QualityTickAction(this), new QualityErrorAction(this));
        }


    }

    /**
     * The streamId argument is not compared; every call counts toward this controller.
     */
    public synchronized void onFrame(String streamId) {
        if (isEnabled()) {
            pendingCount++;
        }

    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
