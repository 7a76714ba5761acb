/*
 * Implements the ring command group. Each method hands a command class, the target device info and
 * the request to a new CmdRunner and returns the Observable that the runner builds. The two
 * getters call executeAutoResponse with no response object. The two setters call execute and pass
 * a fresh BaseCmdResponse as the result object. No state is kept between calls.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.ring.GetModet;
import com.velravik.sdk.device.service.cmd.ring.GetMotimePlan;
import com.velravik.sdk.device.service.cmd.ring.SetModet;
import com.velravik.sdk.device.service.cmd.ring.SetMotimePlan;
import com.velravik.sdk.device.service.request.GetModetRequest;
import com.velravik.sdk.device.service.request.GetMotimePlanRequest;
import com.velravik.sdk.device.service.request.SetModetRequest;
import com.velravik.sdk.device.service.request.SetMotimePlanRequest;
import com.velravik.sdk.device.service.response.GetModetResponse;
import com.velravik.sdk.device.service.response.GetMotimePlanResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

class CommandRingImpl implements Command.Ring {

    @Override
    public Observable<GetModetResponse> getModet(CmdDeviceInfo deviceInfo, GetModetRequest request) {
        // A new runner is built for every call, so concurrent commands never share a runner
        // instance.
        CmdRunner<GetModetResponse> executor = new CmdRunner<>();
        return executor.executeAutoResponse(GetModet.class, deviceInfo, request);
    }

    @Override
    public Observable<GetMotimePlanResponse> getMotimePlan(CmdDeviceInfo deviceInfo, GetMotimePlanRequest request) {
        CmdRunner<GetMotimePlanResponse> executor = new CmdRunner<>();
        return executor.executeAutoResponse(GetMotimePlan.class, deviceInfo, request);
    }

    @Override
    public Observable<BaseCmdResponse> setModet(CmdDeviceInfo deviceInfo, SetModetRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Set commands have no command-specific response type, so a plain BaseCmdResponse is
        // supplied and returned through the Observable.
        return executor.execute(SetModet.class, deviceInfo, request, new BaseCmdResponse());
    }

    @Override
    public Observable<BaseCmdResponse> setMotimePlan(CmdDeviceInfo deviceInfo, SetMotimePlanRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        return executor.execute(SetMotimePlan.class, deviceInfo, request, new BaseCmdResponse());
    }
}
