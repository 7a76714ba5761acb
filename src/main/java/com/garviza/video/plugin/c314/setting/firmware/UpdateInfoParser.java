/*
 * Parses the update-info JSON on the main thread and passes its version and optional description,
 * with the values held by BindServiceCallback, to notifyIfNeeded.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import android.text.TextUtils;

import com.velravik.sdk.utils.LogUtil;

import org.json.JSONObject;

class UpdateInfoParser implements Runnable {
  final UpdateInfoCallback callback;
  final String json;

  UpdateInfoParser(UpdateInfoCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
     try {
         if (TextUtils.isEmpty(json)) {
             LogUtil.s("FirmwareNotify", "aidlCheckUpdateInfo s1 is empty");
             return;
          }

          JSONObject firmwareUpdateInfoJson = new JSONObject(json);
          // getString throws when "version" is absent, which lands in the catch, so no prompt
          // appears.
          String version = firmwareUpdateInfoJson.getString("version");
          // A missing description becomes an empty string instead of failing the parse.
          String updateDescription = firmwareUpdateInfoJson.has("updateIntroduction") ? firmwareUpdateInfoJson.getString("updateIntroduction") : "";
          callback.bindCallback.notifier.notifyIfNeeded(callback.bindCallback.deviceId, version, updateDescription,  callback.bindCallback.version);
     } catch (Exception e) {
         LogUtil.s("FirmwareNotify", "aidlCheckUpdateInfo s1 is not proper JSON string e = " + e.getMessage());
     }
  }
}
