/*
 * Handler on a caller-chosen Looper that turns message code 1 into setRunning(false) on the
 * helper, so a pause request is applied on that looper's thread.
 */
package com.velravik.sdk.cloud.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PauseHandler extends Handler {
    final CloudRecordDownloadHelper owner;
    PauseHandler(CloudRecordDownloadHelper owner, Looper looper){
        super(looper);
        this.owner = owner;
    }

    //暂停消息 触发 改变标志位操作
    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        if (msg.what == 1) {
            owner.setRunning(false);
            return;
        }
    }
}
