package com.zendanor.video.widget.timeline.listener;

/**
 * Receives the clock text of the time under the timeline's centre.
 */
public interface TimeTextListener {

    void showTimeText(String text);
}
