/*
 * On failure it reports an empty message to onRenameFailed and discards the error code and texts.
 * On success it asks the presenter to rename activity.deviceId to the current text of the edit
 * box.
 */
package com.zendanor.video.settings;

import com.huawei.smarthome.plugin.communicate.ICallback;

class DeviceNameCallback implements ICallback {
  final DeviceNameActivity activity;

  DeviceNameCallback(DeviceNameActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(int errorCode, String alium, String error) {
    activity.onRenameFailed("");
  }

  @Override public void onSuccess(int id, String Data, String Others) {
    activity.presenter.rename(activity.deviceId, activity.edtRename.getText().toString());
  }
}
