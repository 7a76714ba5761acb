/*
 * Receives the getHmsCode result for an HmsCodeCallback and drives that callback's activity
 * through outer.activity. Both outcomes first cancel the activity's loading timer. A failure is
 * logged and reported through SmarthomeManager2.pluginEvent with the milliseconds since the
 * application's start time. Code -1000 then posts ForceInitNotSupportedRunnable to the UI thread,
 * and any other code posts InitAccountFailRunnable. A success passes the returned token to
 * accountManager.onAccountLoaded, along with the SDK version and ThirdMode.CODE's type.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

public class HmsAccountCallback implements ICallback {
    final com.garviza.video.plugin.c314.HmsCodeCallback outer;

    public HmsAccountCallback(com.garviza.video.plugin.c314.HmsCodeCallback outer) {
        this.outer = outer;
    }
    @Override
    public void onFailure(int code, String message, String response) {
        outer.activity.cancelLoadingTimer();
        outer.activity.traceLogger.trace("SpecialVideoActivity initAccount  getHmsCode onFailure");
        LogUtil.e("SpecialVideoActivity", "forceInitAccount, getHmsCode onFailure " + code + " error : " + message);
        outer.activity.traceLogger.info("SpecialVideoActivity getHmsCode onFailure");
        // For example, a start time of 1000 and a current time of 4500 give a cost of 3500 ms,
        // which is passed as the event's cost argument.
        long cost = System.currentTimeMillis() - VelravikApplication.getInstance().getStartTimeA();
        SmarthomeManager2 aidl = SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey());
        // The code is appended as text, not added: code = 5 gives "-220015", and code = -1000 gives
        // "-22001-1000".
        aidl.pluginEvent(VelravikApplication.getInstance().getSdkVersion(),"1004",1, cost, "-22001" + code);
        if (code == -1000) {
            outer.activity.runOnUiThread(new ForceInitNotSupportedRunnable(this));
        } else {
            outer.activity.runOnUiThread(new InitAccountFailRunnable(this));
        }
    }

    @Override
    public void onSuccess(int code, String token, String message) {
        outer.activity.cancelLoadingTimer();
        LogUtil.e("SpecialVideoActivity", "forceInitAccount success");
        outer.activity.traceLogger.trace("SpecialVideoActivity initAccount getHmsCode onSuccess");
        outer.activity.traceLogger.info("SpecialVideoActivity getHmsCode onSuccess");
        outer.activity.accountManager.onAccountLoaded(1,
                AccountType.getAccoutType(7),
                token,0,0,"","",
                VelravikApplication.getInstance().getSdkVersion(),
                ThirdMode.CODE.getType());
    }
}
