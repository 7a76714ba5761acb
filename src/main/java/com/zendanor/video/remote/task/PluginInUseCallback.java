/*
 * Decides from the lookup result whether the plugin is in use and, if so, fires the application's
 * remote callback. For each requested device id, it reads the mapped value and compares it with
 * the app's SDK version string.
 */
package com.zendanor.video.remote.task;

import app.VelravikApplication;

import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import rx.functions.Action1;

import java.util.HashMap;

class PluginInUseCallback implements Action1<GetHilinkCorrectDeviceIdResult> {
    final PluginExitCheckTask task;

    PluginInUseCallback(PluginExitCheckTask task) {
        this.task = task;
    }

    @Override
    public void call(GetHilinkCorrectDeviceIdResult result) {
        HashMap<String, String> response = result.response;
        // A null or empty map leaves nothing to compare, so the check ends without logging.
        if (response == null || response.isEmpty()) {
            return;
        }

        for (int i = 0; i < task.deviceIds.size(); i++) {
            String entryDeviceId = result.response.get(task.deviceIds.get(i));
            if (entryDeviceId == null) {
                continue;
            }
            // Each matching id triggers onAction once, so two matching devices give two calls. The
            // call is skipped when no remote callback is registered.
            if (entryDeviceId.equals(VelravikApplication.getInstance().getSdkVersion())) {
                Log.save("NotifyPluginExitTask", "getHilinkCorrectDeviceId, plugin is in use, dev="+ DeviceIdLogFormatter.mask(entryDeviceId));
                if (VelravikApplication.getInstance().getRemoteCallback() != null) {
                    VelravikApplication.getInstance().getRemoteCallback().onAction();
                }
            }
        }
    }
}
