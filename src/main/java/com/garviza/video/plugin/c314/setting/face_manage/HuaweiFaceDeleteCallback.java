/*
 * Logs the outcome of a face deletion sent through the smart-home plugin's ICallback: failure and
 * success are both written at error level, with the code on failure and both message strings.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HuaweiFaceDeleteCallback implements ICallback {

    final EditFaceNameActivity2 activity;

    HuaweiFaceDeleteCallback(EditFaceNameActivity2 activity) {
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
