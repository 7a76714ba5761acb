/*
 * Callbacks the presenter uses to report to the history screen: cloud status and loading, toggle
 * failures, record and SD removal results, and SD status. HistoryActivity implements several of
 * these as empty methods.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.zendanor.video.cloud.model.CloudInfo;

public interface HistoryView {
    void showRemoveCloudFailed(String message);

    void onRemoveSdSuccess();

    void onCloudTaskStart();

    void onCloudTaskEnd();

    void onRemoveCloudSuccess();

    void onCloseCloudFailed();

    void showCloudInfo(CloudInfo cloudInfo);

    void hideCloudLoading();

    void onSdFormatStart();

    void onSdStatus(int status);

    void showCloudLoading();

    void showRemoveCloudError();

    void onCloudRefresh();

    void onOpenCloudFailed();
}
