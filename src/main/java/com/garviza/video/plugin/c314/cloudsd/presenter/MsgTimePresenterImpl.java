package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.video.plugin.c314.cloudsd.view.MsgTimeView;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

/**
 * The message-time presenter of the cloud/SD playback screen: loads the times of one message type
 * for a device between two instants and answers the view's onMsgTimesLoaded.
 */
public class MsgTimePresenterImpl extends MsgTimePresenter {

    public MsgTimePresenterImpl(MsgTimeView view) {
        super(view);
    }

    public void loadMsgTimes(String deviceId, PushMsgType type, long startTime, long endTime, boolean isFullUpdate) {
        queryMsgTimesByType(deviceId, type, startTime, endTime, isFullUpdate);
    }
}
