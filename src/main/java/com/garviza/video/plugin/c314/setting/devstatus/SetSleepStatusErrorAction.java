/*
 * Error handler for setSleepStatus. A failed sleep-state report is swallowed, so it has no visible
 * effect and nothing is logged.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import rx.functions.Action1;

// 这里无需任何操作
class SetSleepStatusErrorAction implements Action1<Throwable> {
    final DevStatusPresenterImpl presenter;

    SetSleepStatusErrorAction(DevStatusPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
