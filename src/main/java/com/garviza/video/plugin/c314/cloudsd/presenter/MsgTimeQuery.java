/*
 * Contract for message-time queries: one for a single push type, with an option to drop earlier
 * results, and one that covers every configured type.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

public interface MsgTimeQuery {

    void queryMsgTimesByType(String deviceId, final PushMsgType type, long startTime,
                     long endTime, boolean isFullUpdate);

    void queryMsgTimes(String deviceId, long startTime, long endTime);

}
