/*
 * Callbacks through which DevStatusPresenterImpl delivers a loaded status, a confirmed set, or an
 * error text.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

public interface DevStatusView {

    void onDevStatusLoaded(int status);

    void onDevStatusSet(int status);

    void showError(String error);

}
