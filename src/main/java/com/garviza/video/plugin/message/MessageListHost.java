package com.garviza.video.plugin.message;

/**
 * The screen that hosts MessageNotifyFragment (the records page or the message screen): it shows how many messages
 * are selected and follows the list's select mode.
 */
public interface MessageListHost {

    void showSelectedCount(int count);

    void setSelectMode(boolean isSelected);
}
