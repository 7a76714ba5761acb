/*
 * Receives the result of a smart-home face deletion and only logs it: the code and both strings on
 * failure, the two strings on success; neither outcome changes any state.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class FaceDeleteCallback implements ICallback {
   final FaceManangeActivity activity;

   FaceDeleteCallback(FaceManangeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(int i, String s, String s1) {
      Log.e("SmarthomeManager2", "deleteHuaweiFace onFailure : i : " + i + " s: " + s + " s1 : " + s1);
   }

   @Override
   public void onSuccess(int i, String s, String s1) {
      Log.e("SmarthomeManager2", "deleteHuaweiFace :  s: " + s + " s1 : " + s1);
   }
}
