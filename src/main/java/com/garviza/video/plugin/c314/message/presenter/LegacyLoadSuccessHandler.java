/*
 * Success callback for loadLegacyMessage that appends the converted page to the view through
 * showMoreMessages, with no cutoff filtering.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.zendanor.video.message.model.MessageItem;

import rx.functions.Action1;

import java.util.List;

class LegacyLoadSuccessHandler implements Action1<List<MessageItem>> {
    final WarningMessagePresenter presenter;
    final String deviceId;
    final long endTime;

    LegacyLoadSuccessHandler(WarningMessagePresenter presenter,
            String deviceId, long endTime) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.endTime = endTime;
    }

    @Override
    public void call(List<MessageItem> items) {
        WarningMessagePresenter p = presenter;
        // This runs even when no view is attached, marking device messages read up to this page's
        // end time.
        p.markMessagesRead(deviceId, endTime);
        if (p.getView() != null) {
            p.getView().showMoreMessages(items);
        }
    }
}
