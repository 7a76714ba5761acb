/*
 * Error path of onWarnMessageWithFlag's token request. It logs the code from LogUtil.codeOf and,
 * when recordView is set, sends the fixed value -2 to setTime rather than the message's create
 * time.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.utils.LogUtil;

class WarnRecordSpobErrorCallback implements rx.functions.Action1<Throwable> {
    final CloudAndSdPresenter presenter;

    WarnRecordSpobErrorCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPOB], ex=" + LogUtil.codeOf(error));
        if (this.presenter.recordView != null) {
            this.presenter.recordView.setTime(-2L);
        }

    }
}
