/*
 * Error path of onWarnMessage's token request. It logs the error's code from LogUtil.codeOf and,
 * when recordView is set, sends the fixed value -2 to setTime instead of a create time.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.utils.LogUtil;

class WarnRecordSplErrorCallback implements rx.functions.Action1<Throwable> {
    final CloudAndSdPresenter presenter;

    WarnRecordSplErrorCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPL], ex=" + LogUtil.codeOf(error));
        if (this.presenter.recordView != null) {
            this.presenter.recordView.setTime(-2L);
        }

    }
}
