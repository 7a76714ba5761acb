/*
 * Callback for a push request that only logs success or failure under the plugin-push tag; the
 * reply code, message and body are not used.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PushCallback implements ICallback {
    final SpecialVideoFragment fragment;
    final SpecialVideoFragment2 fragment2;

    /**
     * Exactly one of the two fragment references is set, depending on which constructor is used;
     * neither is read by the callbacks.
     */
    PushCallback(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
        fragment2 = null;
    }

    PushCallback(SpecialVideoFragment2 specialVideoFragment2) {
        fragment = null;
        fragment2 = specialVideoFragment2;
    }

    @Override
    public void onFailure(int code, String msg, String response) {
        Log.e("plugin-push", "push failure");
    }

    @Override
    public void onSuccess(int code, String msg, String response) {
        Log.i("plugin-push", "push success");
    }
}
