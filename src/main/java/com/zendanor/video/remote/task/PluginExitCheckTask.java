/*
 * Checks whether the plugin is still in use for the given devices, but only while
 * SpecialVideoActivity is alive. It sends the device ids to the device-id lookup and lets
 * PluginInUseCallback judge the answer. When that activity is gone, the task only logs and
 * returns.
 */
package com.zendanor.video.remote.task;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.zendanor.video.util.ActivityMap;

import java.util.List;

public class PluginExitCheckTask implements Runnable {
    private static final String TAG = "NotifyPluginExitTask";
    /**
     * 检查插件是否退出的CMD常量
     */
    private static final int CHECK_PLUGIN_ID = 0x040c;

    List<String> deviceIds;

    public PluginExitCheckTask(@NonNull List<String> idList) {
        this.deviceIds = idList;
    }

    @Override
    public void run() {
        if (ActivityMap.isActivityAlive(SpecialVideoActivity.class)) {
            Log.save(TAG, "isEntryActivityExist = true, size="+ deviceIds.size());
            // There is no observeOn here, so both callbacks run on whichever thread the service
            // emits on.
            PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(CHECK_PLUGIN_ID, deviceIds)
                    .subscribe(new PluginInUseCallback(this),
                    new PluginCheckErrorCallback(this));
        } else {
            Log.save(TAG, "entry activity not exist, ignore plugin check");
        }
    }
}
