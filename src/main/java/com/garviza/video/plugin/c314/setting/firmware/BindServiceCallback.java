/*
 * Handles the result of binding the smart home service: on success it requests firmware update
 * info for the app's device group and passes itself to UpdateInfoCallback so its fields reach the
 * parser, while on failure it only logs.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class BindServiceCallback implements ICallback {
  final FirmwareNotifierImpl notifier;
  final SmarthomeManager2 manager;
  /**
   * Set from queryUpdateInfo's currentVersion argument, so it holds the device's current rom
   * version.
   */
  final String deviceId;
  final String version;

  BindServiceCallback(FirmwareNotifierImpl notifier, SmarthomeManager2 manager, String deviceId, String version) {
    this.notifier = notifier;
    this.manager = manager;
    this.deviceId = deviceId;
    this.version = version;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    LogUtil.s("FirmwareNotify", "aidlCheckUpdateInfo AIDL bindService failed, i = " + i + " s = " + s);
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
    manager.getDeviceFirmwareUpdateInfo(new UpdateInfoCallback(this), VelravikApplication.getInstance().getDeviceGroup());
 }
}
