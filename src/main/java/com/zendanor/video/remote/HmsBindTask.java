/*
 * Starts the device-message chain by binding the plugin package through the manager keyed by the
 * service's access id. Service, context and device list stay package-visible for the callbacks
 * that follow.
 */
package com.zendanor.video.remote;

import android.content.Context;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.List;

class HmsBindTask implements Runnable {
    final RemoteControlService service;
    final Context context;
    final List devices;

    HmsBindTask(RemoteControlService service, Context context, List devices) {
        this.service = service;
        this.context = context;
        this.devices = devices;
    }

    @Override
    public void run() {
        SmarthomeManager2.getInstance(service.accessId).bindService(context, "com.garviza.video.plugin", new HmsBindCallback(this));
    }
}
