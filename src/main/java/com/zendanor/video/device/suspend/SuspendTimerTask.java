/*
 * Per-second countdown task for SuspendManager, run on the Timer thread; it decrements the shared
 * remainingSeconds and logs the value.
 */
package com.zendanor.video.device.suspend;

import com.velravik.sdk.platform.constant.device.SuspendLevel;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import java.util.TimerTask;

class SuspendTimerTask extends TimerTask {

    final SuspendManager ref;
    final Device device;

    SuspendTimerTask(SuspendManager suspendManager, Device device) {
        this.ref = suspendManager;
        this.device = device;
    }

    @Override
    public void run() {
        ref.remainingSeconds--;
        // Below zero it suspends the device, then cancels and clears the manager's task and Timer
        // so a new countdown can start, and logs the end.
        if (ref.remainingSeconds < 0) {
            SuspendManager.setSuspend(device, SuspendLevel.SUSPEND);
            ref.timerTask.cancel();
            ref.timer.cancel();
            ref.timerTask = null;
            ref.timer = null;
            LogUtil.d("suspend","id: "+ref.deviceId+", Command end");
            LogUtil.d("suspend","id: "+ref.deviceId+", suspend");
        } else {
            LogUtil.d("suspend","id: "+ref.deviceId+", Command time : " + ref.remainingSeconds + "s");
        }
    }
}
