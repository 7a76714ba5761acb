/*
 * Receives a selected hour and minute as ints, and start and end times as text.
 */
package com.garviza.video.plugin.c314.setting.safeguard.view;

public interface SafeGuardInputView {
    void setSelectedHour(int value);

    void setSelectedMinute(int value);

    void showEndTime(String time);

    void showStartTime(String time);
}
