/*
 * Logs a failed status write, or a device missing from the cache, with the code from
 * LogUtil.codeOf. It then shows only the throwable's message to the view.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetStatusErrorAction implements Action1<Throwable> {
    final DevStatusPresenterImpl presenter;

    SetStatusErrorAction(DevStatusPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("DevStatusPresenterImpl", "setDevStatus failed, e=" + LogUtil.codeOf(throwable));
        presenter.view.showError(throwable.getMessage());
    }
}
