/*
 * Error callback for saving the push duration; it logs the throwable with its stack trace, then
 * shows the set_fail string resource, read from the application instance, through the view's
 * showStartTime.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;

class SetPushDurationError implements rx.functions.Action1<Throwable> {

    final PushDurationPresenter presenter;

    SetPushDurationError(PushDurationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("PUSH", " pushDuration ", throwable);
        presenter.view.showStartTime(BaseApplication.instance.getString(R.string.set_fail));
    }
}
