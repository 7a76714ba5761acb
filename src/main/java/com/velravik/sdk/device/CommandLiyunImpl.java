/*
 * Implements the Liyun command group over CmdRunner. getSecKey returns a typed GetSecKeyResponse
 * through executeAutoResponse, and setSecKey passes a fresh BaseCmdResponse to execute.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.liyun.GetSecKey;
import com.velravik.sdk.device.service.cmd.liyun.SetSecKey;
import com.velravik.sdk.device.service.request.GetSecKeyRequest;
import com.velravik.sdk.device.service.request.SetSecKeyRequest;
import com.velravik.sdk.device.service.response.GetSecKeyResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

class CommandLiyunImpl implements Command.Liyun {
    @Override
    public Observable<GetSecKeyResponse> getSecKey(CmdDeviceInfo deviceInfo, GetSecKeyRequest getSecKeyRequest) {
        return new CmdRunner<GetSecKeyResponse>().executeAutoResponse(GetSecKey.class, deviceInfo, getSecKeyRequest);
    }

    @Override
    public Observable<BaseCmdResponse> setSecKey(CmdDeviceInfo deviceInfo, SetSecKeyRequest setSecKeyRequest) {
        // A new BaseCmdResponse is created for each call, so separate calls never pass the same
        // response object.
        return new CmdRunner<BaseCmdResponse>().execute(SetSecKey.class, deviceInfo, setSecKeyRequest, new BaseCmdResponse());
    }
}
