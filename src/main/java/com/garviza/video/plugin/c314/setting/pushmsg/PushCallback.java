/*
 * Receives the result of a push request. Success is only logged, while failure saves msgId into
 * the activity's pushMode and queues a ShowFailureRunnable on the UI thread to display it.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PushCallback implements ICallback {
    final PushMsgManageActivity activity;

    PushCallback(PushMsgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int msgId, String reserve, String data) {
        LogUtil.e("plugin-push", "push success");
    }

    @Override
    public void onFailure(int msgId, String reserve, String data) {
        LogUtil.e("plugin-push", "push failure");
        // Stored before posting, because the runnable reads pushMode from the activity rather than
        // being handed the code.
        this.activity.pushMode = msgId;
        this.activity.runOnUiThread(new ShowFailureRunnable(this));
    }
}
