/*
 * RxJava error handler that logs the throwable's code and still gives the record view a time. That
 * time is the first push message's create time, or -2 when the list is empty. The view is left
 * untouched when recordView is null.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

import java.util.List;

class CloudAndSdErrorCallback implements Action1<Throwable> {
    final CloudAndSdPresenter presenter;
    final List pushMessages;

    CloudAndSdErrorCallback(CloudAndSdPresenter presenter, List pushMessages) {
        this.presenter = presenter;
        this.pushMessages = pushMessages;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("CloudAndSdPresenter", "getWarnRecordList list, ex=" + LogUtil.codeOf(throwable));
        if (presenter.recordView != null) {
            // Entries are cast to PushMsg, so the list must hold only PushMsg items.
            if (pushMessages.size() > 0) {
                presenter.recordView.setTime(((PushMsg) pushMessages.get(0)).getCreateTime());
            } else {
                LogUtil.s("CloudAndSdPresenter", "getWarnRecordList, throwable list index out of bound");
                presenter.recordView.setTime(-2L);
            }
        }
    }
}
