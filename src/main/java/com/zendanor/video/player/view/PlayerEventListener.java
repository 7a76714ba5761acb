/*
 * Listener contract for unsubscribing, binding an AlertMsgTag and receiving event details.
 */
package com.zendanor.video.player.view;

import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PlayerEventListener {

    void unsubscribe();

    void bindCallback(AlertMsgTag callback);

    void onEventDetail(long param1, int params, int eventType);

    /**
     * Source-retained and memberless, so it is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventFlag {
    }

    /**
     * Values for onEventDetail's eventType.
     */
    int EVENT_TYPE_ONE = 1;
    int EVENT_TYPE_TWO = 2;
}
