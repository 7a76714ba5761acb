/*
 * UI callbacks for the gesture call screen, invoked on the main thread by the presenter.
 */
package com.garviza.video.plugin.c314.setting.gesture;

public interface GestureCallView {
    void showMode(int mode);

    void showUpdatedMode(int mode);

    void showError(String error);
}
