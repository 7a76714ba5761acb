/*
 * Contract for a page indicator that holds a total count and a selected index.
 */
package com.garviza.video.plugin.tagpick.control.view;

public interface PageIndicator {
    void setNum(int i);

    int getTotal();

    void setSelected(int currentIndex);

    int getCurrentIndex();
}
