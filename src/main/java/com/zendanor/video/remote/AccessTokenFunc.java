/*
 * Second step of the HMS-code chain: it stores the service's access id and the token's third-party
 * cloud token on the application, then requests corrected device ids for the bind task's device
 * list and continues in ChainDeviceIdFunc. It reaches the service through the callback, bind
 * callback and bind task owner links.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;

import rx.functions.Func1;
import rx.Observable;

class AccessTokenFunc implements Func1<ProduceAccessTokenResult, Observable<GetDevMsgByMsgIdResult>> {
    final ChainHmsCodeCallback owner;

    AccessTokenFunc(ChainHmsCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public Observable<GetDevMsgByMsgIdResult> call(ProduceAccessTokenResult produceAccessTokenResult) {
        VelravikApplication.getInstance().setClientId(owner.owner.owner.service.accessId);
        VelravikApplication.getInstance().setDeviceAuthKey(produceAccessTokenResult.getTrd_cloud_token());
        // Only the call matters here; the returned instance is not kept.
        DeviceLogReportCache.getInstance();
        return PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(1035, owner.owner.owner.devices)
                .flatMap(new ChainDeviceIdFunc(this));
    }
}
