/*
 * Success handler for setSleepStatus that discards the result, so the report completes without any
 * follow-up in the presenter or the view.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.velravik.sdk.platform.result.v5.deviceinfo.SetSleepStatusResult;

import rx.functions.Action1;

class SetSleepStatusSuccessAction implements Action1<SetSleepStatusResult> {
    final DevStatusPresenterImpl presenter;

    SetSleepStatusSuccessAction(DevStatusPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetSleepStatusResult setSleepStatusResult) {
        // 结果无需处理
    }
}
