/*
 * Binds the same plugin package as HmsBindTask but routes the result to PreAuthBindCallback; it
 * carries no device list and exposes only the service to the callback.
 */
package com.zendanor.video.remote;

import android.content.Context;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

class PreAuthBindTask implements Runnable {
    final RemoteControlService service;
    private final Context context;

    PreAuthBindTask(RemoteControlService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        SmarthomeManager2.getInstance(service.accessId).bindService(context, "com.garviza.video.plugin", new PreAuthBindCallback(this));
    }
}
