/*
 * Maps each tick of the polling chain in CallingPresenterImpl to a new getVoipState request for
 * the captured device, always with the fixed type code 1006; the tick value is ignored.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.platform.result.v5.message.GetVoipStateResult;
import com.velravik.sdk.platform.service.v5.MessageService;

import rx.Observable;
import rx.functions.Func1;

class VoipStatePollFunc implements Func1<Long, Observable<GetVoipStateResult>> {
    final CallingPresenterImpl presenter;
    final String deviceId;

    VoipStatePollFunc(CallingPresenterImpl presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public Observable<GetVoipStateResult> call(Long interval) {
        // A new request is made per tick, so a slow reply can still be pending when the next one
        // starts.
        return MessageService.getService().getVoipState(1006, deviceId);
    }
}
