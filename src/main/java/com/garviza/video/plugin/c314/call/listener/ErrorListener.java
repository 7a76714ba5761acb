package com.garviza.video.plugin.c314.call.listener;

/**
 * Reports failures through onError2 and progress as an integer percent.
 */
public interface ErrorListener {
    void onError2(Throwable t);
    void onProgress(int percent);
}
