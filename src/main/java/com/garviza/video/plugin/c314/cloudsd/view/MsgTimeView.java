package com.garviza.video.plugin.c314.cloudsd.view;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

import java.util.List;

/**
 * Receives the message times MsgTimePresenter loads for a device and day, tagged with their
 * message type. The list handed over is the presenter's own and is reused, so a view copies what
 * it keeps.
 */
public interface MsgTimeView {

    void onMsgTimesLoaded(List<Long> times, PushMsgType type);

    /**
     * A failed query. Views that show nothing for it keep this logging answer.
     */
    default void onMsgTimeError() {
        com.garviza.foundation.logger.Log.w("MsgTimeView", "onMsgTimeError");
    }
}
