/*
 * Third step of the HMS-code chain: maps the bound service's uuid to its corrected device id and
 * requests the device message for the stored alarm id.
 */
package com.zendanor.video.remote;

import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.platform.service.v5.MessageService;

import rx.functions.Func1;
import rx.Observable;

class ChainDeviceIdFunc implements Func1<GetHilinkCorrectDeviceIdResult, Observable<GetDevMsgByMsgIdResult>> {
    private final AccessTokenFunc owner;

    ChainDeviceIdFunc(AccessTokenFunc owner) {
        this.owner = owner;
    }

    @Override
    public Observable<GetDevMsgByMsgIdResult> call(GetHilinkCorrectDeviceIdResult ret) {
        // A null or empty mapping ends the chain with an error, which ChainErrorAction drops.
        if (ret.response == null || ret.response.isEmpty()) {
            return Observable.error(new NullPointerException());
        }

        // The old uuid is the lookup key, and the mapped value overwrites the shared uuid.
        owner.owner.owner.owner.service.uuid = ret.response.get(owner.owner.owner.owner.service.uuid);
        return MessageService.getService().getDevMsgByMsgId(71, owner.owner.owner.owner.service.uuid, owner.owner.owner.owner.service.alarmIdHolder);
    }
}
