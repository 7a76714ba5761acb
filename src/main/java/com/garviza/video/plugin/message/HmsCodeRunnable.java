/*
 * When run, asks SmarthomeManager2, keyed by the application's client key, for an HMS code for the
 * plugin's HiLink app ID. The answer arrives in an HmsCodeCallback that holds this runnable.
 */
package com.garviza.video.plugin.message;

import app.VelravikApplication;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

class HmsCodeRunnable implements Runnable {
  final MessageNotifyActivity activity;

  HmsCodeRunnable(MessageNotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
        .getHmsCode(new HmsCodeCallback(this),
            VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
  }
}
