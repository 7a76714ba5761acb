/*
 * A command whose native call takes a CmdDeviceInfo and a GetSecKeyRequest and fills a
 * caller-allocated GetSecKeyResponse.
 */
package com.velravik.sdk.device.service.cmd.liyun;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetSecKeyRequest;
import com.velravik.sdk.device.service.response.GetSecKeyResponse;

/**
 * The type arguments bind call to these two types.
 */
public class GetSecKey extends BaseCmd<GetSecKeyRequest, GetSecKeyResponse> {
    /**
     * Empty constructor.
     */
    public GetSecKey() {

    }

    /**
     * Implemented in native code; sends GetSecKeyRequest to the device and fills GetSecKeyResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetSecKeyRequest request,
                           GetSecKeyResponse response);
}
