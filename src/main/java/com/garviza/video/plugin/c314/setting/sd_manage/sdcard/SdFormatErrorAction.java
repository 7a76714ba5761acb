/*
 * Terminal error handler for the format stream built in formatSdCard: it logs and shows the
 * generic format-failed message when the view is present. Once it runs the stream has ended, so no
 * further status polls happen.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;

import rx.functions.Action1;

class SdFormatErrorAction implements Action1<Throwable> {
    final SdCardPresenter presenter;

    SdFormatErrorAction(SdCardPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void call(Throwable throwable) {
        Log.d(SdCardPresenter.TAG, "formatSdCard getSdcStatusResponse failed");
        if (this.presenter.mView != null) {
            this.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.formatted_fail));
        }
    }
}
