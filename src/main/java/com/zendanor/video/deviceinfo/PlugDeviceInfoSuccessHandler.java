/*
 * Success end of the id-correction chain in PlugDeviceManager.showPlugDevices: logs the elapsed
 * load time and passes the device list result, with the corrected main device id, to
 * handlePlugDeviceInfo.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;

import rx.functions.Action1;

class PlugDeviceInfoSuccessHandler implements Action1<PlugGetDeviceInfoListResult> {
    final PlugDeviceManager owner;
    /**
     * Same array that HilinkDeviceIdMapper fills; it is empty when this handler is built.
     */
    final String[] resultHolder;

    PlugDeviceInfoSuccessHandler(PlugDeviceManager owner, String[] resultHolder) {
        this.owner = owner;
        this.resultHolder = resultHolder;
    }

    @Override
    public void call(PlugGetDeviceInfoListResult result) {
        Log.i(PlugDeviceManager.LOG_TAG, "handleResult  LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
        // Reading index 0 at call time, not in the constructor, picks up the main id that the
        // mapper wrote earlier in the same chain.
        owner.handlePlugDeviceInfo(result, resultHolder[0]);
    }
}
