/*
 * Contract for a paged control panel that a player presenter drives: it switches and enables
 * pages, shows player and talk state on its buttons, toggles tips, progress and the panel, and
 * reports user events through a TalkViewCallback.
 */
package com.garviza.video.plugin.tagpick.control.view;

import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.listener.PlayerState;

public interface FunctionControlView {

    void resetState();

    void selectPage(final int position);

    void setPageEnabled(int position, boolean enabled);

    void setDeviceState(PlayerPresenter.PlayerStatus playerStatus);

    void showTip(String tip);

    void setPanelVisible(boolean visible);

    void clearSelection();

    void setProgressVisible(boolean visible);

    /**
     * One overload takes a player status and the other a plain flag.
     */
    void setBtnEnable(PlayerPresenter.PlayerStatus status);

    void setBtnEnable(boolean enable);

    void setCloudSdRecordBtnEnable(boolean cloudRecord);

    void setEventCallBack(TalkViewCallback callback);

    void setPspSelected(boolean selected);

    void setRecordSelected(boolean selected);

    void setRecordSelected_cloudOrSd(boolean selected);

    void setSleepSelected(boolean selected);

    void setTalkingState(PlayerState state);
}
