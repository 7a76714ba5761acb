/*
 * Callback for a bind-service request made by SpecialVideoFragment. On success it chains a second
 * request that opens the host's online service. On failure it only logs the code and reason.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class BindServiceCallback implements ICallback {
    final SpecialVideoFragment fragment;

    BindServiceCallback(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onSuccess(int resultCode, String paramString, String queryJson) {
        // The online service request starts only after a successful bind. Its result goes to an
        // OfflineHelpCallback built with this instance, which just logs it.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .openHostOnLineService(new OfflineHelpCallback(this));
    }

    @Override
    public void onFailure(int resultCode, String paramString, String queryJson) {
        Log.e("SpecialVideoFragment", "pxl||toCustomerService bindService onFailure code = " + resultCode + " reason = " + paramString);
    }
}
