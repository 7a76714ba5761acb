/*
 * Callback for the host online service request chained from BindServiceCallback. Success is logged
 * at info level. Failure is logged at error level with its code and reason.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class OfflineHelpCallback implements ICallback {
    /**
     * Refers to the BindServiceCallback that created this callback, not to a fragment.
     */
    final BindServiceCallback fragment;

    OfflineHelpCallback(BindServiceCallback target) {
        this.fragment = target;
    }

    @Override
    public void onSuccess(int resultCode, String paramString, String queryJson) {
        Log.i("SpecialVideoFragment", "pxl||toCustomerService openHostOfflineHelp onSuccess code = " + resultCode);
    }

    @Override
    public void onFailure(int resultCode, String paramString, String queryJson) {
        Log.e("SpecialVideoFragment", "pxl||toCustomerService openHostOfflineHelp onFailure code = " + resultCode + " reason = " + paramString);
    }
}
