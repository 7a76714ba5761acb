package com.garviza.video.plugin.c314.call.listener;

/**
 * Reports failures through onError and progress as an integer percent.
 */
public interface ErrorListener {
    void onError(Throwable t);
    void onProgress(int percent);
}
