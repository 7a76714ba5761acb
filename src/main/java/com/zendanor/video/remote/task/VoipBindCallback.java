/*
 * Starts the VOIP call screen when binding the plugin service succeeds, passing along the task's
 * access id, uuid and device name. A failed bind is only written to the call log and the app log;
 * no screen opens and nothing is retried.
 */
package com.zendanor.video.remote.task;

import android.content.Intent;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.specialvideo.VoipCallActivity;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * @apiNote 基于bindService的回调
 *
 */
class VoipBindCallback implements ICallback {
    final StartVoipCallTask task;

    VoipBindCallback(StartVoipCallTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        task.pluginSession.addCallLog("StartVoipCallTask" + "bind service failed, i=" + i + ", s=" + s + ", s1=" + s1);
        Log.save("StartVoipCallTask", "bindService fail, i=" + i + ", s=" + s + ", s1=" + s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        task.pluginSession.addCallLog("StartVoipCallTask" + "bind service success, start activity");
        Log.save("StartVoipCallTask", "bindService success");
        Intent intent = new Intent(task.getContext(), VoipCallActivity.class);
        intent.putExtra(StartVoipCallTask.FORCE_JUMP_KEY, true);
        // The message id and token are sent as empty strings, the account type as the fixed 7 and
        // force jump as true.
        intent.putExtra(StartVoipCallTask.MSG_ID, "");
        intent.putExtra(StartVoipCallTask.ACCESS_ID_KEY, task.accessId);
        intent.putExtra(StartVoipCallTask.UUID_KEY, task.uuid);
        intent.putExtra(StartVoipCallTask.ACCOUNT_TYPE_KEY, 7);
        intent.putExtra(StartVoipCallTask.TOKEN_KEY, "");
        intent.putExtra(StartVoipCallTask.DEVICE_NAME_KEY, task.deviceName);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity. EXCLUDE_FROM_RECENTS keeps the call screen out of the recents
        // list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        );
        task.getContext().startActivity(intent);
    }
}
