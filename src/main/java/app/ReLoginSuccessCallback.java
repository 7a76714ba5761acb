/*
 * Success branch of the re-login call: on a usable device-info result it stores the owner name as
 * the product series, marks re-login as succeeded and releases the waiting latch.
 */
package app;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;

class ReLoginSuccessCallback implements rx.functions.Action1<PlugGetDeviceInfoListResult> {

    final HmsCodeCallback parent;

    ReLoginSuccessCallback(HmsCodeCallback hmsCall) {
        this.parent = hmsCall;
    }


    @Override
    public void call(PlugGetDeviceInfoListResult deviceInfoListResult) {
        // A null result, or one with no device status for sdkVersion, only logs and leaves
        // reLoginSucceeded false; the latch is released either way.
        if (deviceInfoListResult != null && deviceInfoListResult.getPlugDevStatus(parent.parent.application.sdkVersion) != null) {
            VelravikApplication.getInstance().setProductSeries(deviceInfoListResult.getDeviceThirdOwnerName(parent.parent.application.sdkVersion));
            Log.save("PluginVelravikApp", "reLogin, success");
            parent.parent.application.reLoginSucceeded = true;
        } else {
            Log.save("PluginVelravikApp", "reLogin, plugGetDevInfo result null");
        }
        parent.parent.latch.countDown();
    }

}
