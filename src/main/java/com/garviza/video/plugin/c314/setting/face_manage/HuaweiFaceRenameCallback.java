/*
 * Logs the result of a face rename request through the smart-home plugin's ICallback, writing the
 * code and both message strings at error level for both failure and success.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HuaweiFaceRenameCallback implements ICallback {

    final EditFaceNameActivity activity;

    HuaweiFaceRenameCallback(EditFaceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2","modifyHuaweiFaceName onFailure: i : "+i+" s: "+s+" s1 : "+s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2","modifyHuaweiFaceName : i : "+i+" s: "+s+" s1 : "+s1);
    }
}
