/*
 * Operations the presenter offers its callers: subscribing to stored messages, setting the one-day
 * cutoff, checking cloud state before loading, paging, and marking read and deleting messages.
 * WarningMessagePresenter implements all of them.
 */
package com.garviza.video.plugin.c314.message.presenter;

import rx.Subscription;

import java.util.List;

public interface WarningMessageContract {
    Subscription subscribeMessages(String deviceId, int channel, long startTime, long endTime);

    void setCutoffTime(long cutoffTime);

    void checkCloudAndLoad(String deviceId, int channel, long endTime);

    void loadLegacyMessage(String deviceId, int channel, long endTime, int pageSize);

    void markMessagesRead(String deviceId, long endTime);

    void deleteMessages(String deviceId, List<Long> msgIds);

    void loadOneDayMessages(String deviceId, int channel, long endTime, int pageSize);
}
