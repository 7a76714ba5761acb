package com.garviza.video.plugin.tagpick.control.view;

/**
 * Talk events that a FunctionControlView hands to its talk controller.
 */
public interface TalkViewCallback {

    void onTalkReady();

    void onTalkStarted();

    void onTalkEnded();

    void onTalkFinished();

    void onTalkFailed();

    void onTalkCancelled();

    void onTalkLost();

    void onPlayerStopped();

    void onTalkEnabled();

    void onMoreClicked();

    void onTalkRetry();
}
