/*
 * Logs a failed status read, or a device missing from the cache, with the code from
 * LogUtil.codeOf. It then shows the throwable's text to the view, prefixed with "get=".
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetStatusErrorAction implements Action1<Throwable> {
    final DevStatusPresenterImpl presenter;

    GetStatusErrorAction(DevStatusPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("DevStatusPresenterImpl", "getDevStatus failed, e=" + LogUtil.codeOf(throwable));
        presenter.view.showError("get=" + throwable.toString());
    }
}
