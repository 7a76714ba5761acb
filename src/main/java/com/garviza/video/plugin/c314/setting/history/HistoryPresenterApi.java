/*
 * Operations the history screen asks of its presenter. The request ids for the cloud and record
 * calls are chosen by the callers, for example 66 for enabling and 77 for disabling.
 */
package com.garviza.video.plugin.c314.setting.history;

public interface HistoryPresenterApi {
    void clearRecords(int requestId, String deviceId, long startTime, long endTime);

    void enableCloud(int requestId, String deviceId, String cloudId);

    void loadCloudStatus(String deviceId);

    void formatSd(String deviceId, int channel);

    void disableCloud(int requestId, String deviceId, String cloudId);
}
