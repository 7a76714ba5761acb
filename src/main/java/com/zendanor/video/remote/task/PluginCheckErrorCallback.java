/*
 * Logs the error code when the plugin-in-use lookup started by PluginExitCheckTask fails. Nothing
 * else follows: no callback fires and nothing is retried.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

class PluginCheckErrorCallback implements Action1<Throwable> {
    final PluginExitCheckTask task;

    PluginCheckErrorCallback(PluginExitCheckTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("NotifyPluginExitTask", "getHilinkCorrectDeviceId, e=" + LogUtil.codeOf(throwable));
    }
}
