/*
 * Estimates frames per second from a sliding window of strictly increasing timestamps.
 * addTimestamp appends each newer timestamp and drops the oldest once sampleWindow is reached.
 * updateFrameRate recomputes from the average gap and stores the result. reset clears the samples
 * and restores the configured window.
 */
package com.velravik.video.controller;

import java.util.LinkedList;

public class FrameRateEstimator {
    public static final int DEFAULT_FPS=15;

    private LinkedList<Long> timestamps;
    private int currentFps=-1;
    private int initialFps=-1;
    private int sampleWindow;
    private final int configuredSampleWindow;

    public FrameRateEstimator(int initialFps,int sampleWindow,int baseIndex){
        this.sampleWindow=sampleWindow;
        // Kept so that reset can restore sampleWindow.
        this.configuredSampleWindow=sampleWindow;
        this.timestamps=new LinkedList<>();
        this.initialFps=initialFps;
    }
    
    public int getInitialFps(){
        return this.initialFps;
    }
    
    public  int updateFrameRate(){
        currentFps=computeFps();
        return currentFps;
    }
    
    /**
     * Divides the summed gaps by the number of gaps. For example, 0, 40 and 80 give 80 / 2 = 40 ms,
     * which is 25 fps. Results of 40 or more, or 5 or less, become DEFAULT_FPS.
     */
    private synchronized int computeFps(){
        if(null!=timestamps&&timestamps.size()>1){
            int sumDiff=0;
            long earlyTs=-1;
            for (long ts:timestamps) {
                if(-1==earlyTs){
                    earlyTs = ts;
                }else{
                    // Each gap is cast to int before summing. Since only increasing timestamps are
                    // stored, every gap is positive.
                    sumDiff+=(int)(ts - earlyTs);
                    earlyTs = ts;
                }
            }
            int averageDiff = sumDiff / (timestamps.size() - 1);
            // An average of 0 ms, or above 1000 ms where integer division gives 0 fps, both end in
            // DEFAULT_FPS.
            if(0!=averageDiff) {
                int fps = 1000 /averageDiff;
                if(fps >= 40 || fps <= 5){
                    fps = DEFAULT_FPS;
                }
                return fps;
            }
        }
        return DEFAULT_FPS;
    }

    /**
     * Accepts the first timestamp and then only values strictly greater than the last, so
     * duplicates and out-of-order values are ignored.
     */
    private synchronized boolean isNewerThanLast(long timestamp){
        if(null!=timestamps){

            if(0==timestamps.size()){
                return true;
            }

            long lastTs=timestamps.getLast();
            if(lastTs<timestamp){
                return true;
            }
        }
        return false;
    }
    
    public synchronized void addTimestamp(long ts){
        if(null!=timestamps&&isNewerThanLast(ts)){
            // With a window of 50, the 51st accepted timestamp removes the oldest one, so at most
            // 50 are kept.
            if(timestamps.size()<sampleWindow){
                timestamps.add(ts);
            }else{
                if(timestamps.size()>0) {
                    timestamps.removeFirst();
                }
                timestamps.addLast(ts);
            }
        }
    }
    
    public synchronized void reset(){
        if(null!=timestamps){
            timestamps.clear();
        }
        this.currentFps=-1;
        this.initialFps=-1;
        this.sampleWindow=configuredSampleWindow;
    }
}
