package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Both outcomes are only logged; the fragment is never touched.
 */
class PushCallback implements ICallback {

    final SpecialVideoFragment2 fragment;

    PushCallback(SpecialVideoFragment2 specialVideo2) {
        fragment = specialVideo2;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        Log.e("plugin-push", "push failure");
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        Log.e("plugin-push", "push success");
    }
}
