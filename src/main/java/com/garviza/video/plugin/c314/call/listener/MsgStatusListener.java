/*
 * Callback pair: reports each push-message status change, then signals completion.
 */
package com.garviza.video.plugin.c314.call.listener;

import com.velravik.sdk.platform.constant.push.MsgStatus;

public interface MsgStatusListener {
    void onStatusChanged(MsgStatus msgStatus);

    void onFinished();
}
