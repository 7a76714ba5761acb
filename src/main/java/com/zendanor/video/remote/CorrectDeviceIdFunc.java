/*
 * Maps the service's uuid to its corrected device id, sets the service's otherDevice flag and
 * requests the device message for the stored alarm id.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Func1;
import rx.Observable;

class CorrectDeviceIdFunc implements Func1<GetHilinkCorrectDeviceIdResult, Observable<GetDevMsgByMsgIdResult>> {
    private static final String TAG = "plugin-push";

    private final RemoteControlService service;

    CorrectDeviceIdFunc(RemoteControlService service) {
        this.service = service;
    }

    @Override
    public Observable<GetDevMsgByMsgIdResult> call(GetHilinkCorrectDeviceIdResult ret) {
        // A null or empty mapping becomes an error instead of a message request.
        if (ret.response == null || ret.response.isEmpty()) {
            return Observable.error(new NullPointerException());
        }

        // The old uuid is the lookup key, and the mapped value replaces it on the shared service.
        service.uuid = ret.response.get(service.uuid);
        LogUtil.e(TAG,
                "uuId : " + service.uuid);

        // otherDevice is false only when the SDK version and the new uuid are both non-null and
        // equal; for example, a null SDK version gives true.
        if (VelravikApplication.getInstance().getSdkVersion() != null
                && service.uuid != null) {
            if (VelravikApplication.getInstance().getSdkVersion().equals(service.uuid)) {
                service.otherDevice = false;
            } else {
                service.otherDevice = true;
            }
        } else {
            service.otherDevice = true;
        }

        return MessageService.getService().getDevMsgByMsgId(71, service.uuid, service.alarmIdHolder);

    }
}
