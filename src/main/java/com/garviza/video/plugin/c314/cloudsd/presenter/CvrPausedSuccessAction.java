/*
 * Success callback for the paused check: turns the result status into a boolean that is true only
 * when the status equals 2, and passes it to onDeviceCVRState.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.result.cloud.IsCloudServicePausedResult;
import com.velravik.sdk.utils.LogUtil;

class CvrPausedSuccessAction implements rx.functions.Action1<IsCloudServicePausedResult> {
    final CvrInfoPresenter presenter;

    CvrPausedSuccessAction(CvrInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(IsCloudServicePausedResult result) {
        // 状态 2 表示云录制已暂停
        LogUtil.d("CVRInfoPreImpl", "checkDeviceCVRPaused, result=" + (result.getStatus() == 2));
        // Any other status, e.g. 0 or 1, is reported as false.
        presenter.view.onDeviceCVRState(result.getStatus() == 2);

    }
}
