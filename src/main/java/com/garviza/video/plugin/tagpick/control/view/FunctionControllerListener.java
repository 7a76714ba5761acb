package com.garviza.video.plugin.tagpick.control.view;

import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.listener.PlayerState;

/**
 * What the player screen sets on the two-page function panel; the panel reports its item taps to
 * the FunctionEventCallback given here.
 */
public interface FunctionControllerListener {

    void setEventCallBack(FunctionEventCallback eventCallback);

    void resetState();

    void selectPage(int position);

    void setPageEnabled(int position, boolean enabled);

    void setDeviceState(PlayerPresenter.PlayerStatus status);

    void showTip(String tip);

    void setPanelVisible(boolean visible);

    void clearSelection();

    void setProgressVisible(boolean visible);

    void setBtnEnable(PlayerPresenter.PlayerStatus status);

    void setBtnEnable(boolean enable);

    void setCloudSdRecordBtnEnable(boolean enable);

    void setPspSelected(boolean selected);

    void setRecordSelected(boolean selected);

    void setRecordSelected_cloudOrSd(boolean selected);

    void setSleepSelected(boolean selected);

    void setTalkingState(PlayerState state);
}
