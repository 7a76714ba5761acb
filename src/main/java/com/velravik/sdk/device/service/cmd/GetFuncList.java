/*
 * Pairs GetFuncListRequest with GetFuncListResponse under BaseCmd and leaves the whole exchange to
 * native code, with no Java state kept.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetFuncListRequest;
import com.velravik.sdk.device.service.response.GetFuncListResponse;

/**
 * The generic parameters restrict call to this request and response pair.
 */
public class GetFuncList extends BaseCmd<GetFuncListRequest, GetFuncListResponse> {
    /**
     * No fields exist here, so construction only invokes the BaseCmd constructor.
     */
    public GetFuncList() {

    }

    /**
     * Implemented in native code; sends GetFuncListRequest to the device and fills GetFuncListResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetFuncListRequest request,
                           GetFuncListResponse response);
}
