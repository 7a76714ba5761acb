/*
 * Contract for a view that shows a loading state, a fetched GetShutdownConfResponse, or a load
 * failure.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.device.service.response.GetShutdownConfResponse;

public interface ShutdownConfView {
    void showLoading();

    void hideLoading();

    void showShutdownConf(GetShutdownConfResponse shutdownConf);

    void onLoadFailed();
}
