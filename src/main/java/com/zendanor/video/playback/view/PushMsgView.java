/*
 * View contract for push messages: it takes a timestamp, a message list, or one message with start
 * time, end time and offset.
 */
package com.zendanor.video.playback.view;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.marker.ViewMarker;

import java.util.List;

public interface PushMsgView extends ViewMarker {
    void setTime(long ts);
    void showPushMsgs(List<PushMsg> msgList);
    void showPushMsg(PushMsg pushMsg, final long finalStartTime, final long finalEndTime, final int finalOffset);
}
