/*
 * Implements the PSP command group by passing each request, its device info and a command class to
 * a new CmdRunner and returning its Observable. getPSP calls executeAutoResponse with no response
 * object. The other four methods call execute with a response object created for each call.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.psp.CallPSP;
import com.velravik.sdk.device.service.cmd.psp.GetPSP;
import com.velravik.sdk.device.service.cmd.psp.GetPspImage;
import com.velravik.sdk.device.service.cmd.psp.SetPSP;
import com.velravik.sdk.device.service.cmd.psp.SetPSPDef;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.request.GetPSPRequest;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.request.SetPSPDefRequest;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.device.service.response.GetPSPResponse;
import com.velravik.sdk.device.service.response.GetPspImageResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

class CommandPspImpl implements Command.Psp {

    @Override
    public Observable<BaseCmdResponse> callPSP(CmdDeviceInfo deviceInfo, CallPSPRequest callPSPRequest) {
        // Calling a PSP needs only a base response.
        return new CmdRunner<BaseCmdResponse>().execute(CallPSP.class, deviceInfo, callPSPRequest, new BaseCmdResponse());
    }

    @Override
    public Observable<GetPSPResponse> getPSP(CmdDeviceInfo deviceInfo, GetPSPRequest getPSPRequest) {
        return new CmdRunner<GetPSPResponse>().executeAutoResponse(GetPSP.class, deviceInfo, getPSPRequest);
    }

    @Override
    public Observable<GetPspImageResponse> getPspImage(CmdDeviceInfo deviceInfo, GetPspImageRequest getPspImageRequest) {
        // Unlike getPSP, the image query builds its own GetPspImageResponse and passes it to
        // execute instead of using executeAutoResponse.
        return new CmdRunner<GetPspImageResponse>().execute(GetPspImage.class, deviceInfo, getPspImageRequest, new GetPspImageResponse());
    }

    @Override
    public Observable<BaseCmdResponse> setPSP(CmdDeviceInfo deviceInfo, SetPSPRequest setPSPRequest) {
        return new CmdRunner<BaseCmdResponse>().execute(SetPSP.class, deviceInfo, setPSPRequest, new BaseCmdResponse());

    }

    @Override
    public Observable<BaseCmdResponse> setPSPDef(CmdDeviceInfo deviceInfo, SetPSPDefRequest setPSPDefRequest) {
        // Setting the default follows the same pattern as setPSP, with its own command class and
        // request type.
        return new CmdRunner<BaseCmdResponse>().execute(SetPSPDef.class, deviceInfo, setPSPDefRequest, new BaseCmdResponse());
    }
}
