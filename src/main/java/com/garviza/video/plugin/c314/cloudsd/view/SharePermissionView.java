package com.garviza.video.plugin.c314.cloudsd.view;

/**
 * Receives whether a shared device grants both the alarm and the message permission.
 */
public interface SharePermissionView {

    void onSharePermissionLoaded(boolean granted);

    void onSharePermissionError();
}
