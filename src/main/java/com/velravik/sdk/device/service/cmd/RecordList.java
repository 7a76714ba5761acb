/*
 * Binds RecordListRequest and RecordListResponse to BaseCmd, and leaves the exchange and its int
 * result to the native implementation.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.device.service.response.RecordListResponse;

/**
 * The type arguments restrict call to this request and response pair.
 */
public class RecordList extends BaseCmd<RecordListRequest, RecordListResponse> {
    /**
     * Empty; no fields exist to set up.
     */
    public RecordList() {

    }

    /**
     * Implemented in native code; sends RecordListRequest to the device and fills RecordListResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           RecordListRequest request,
                           RecordListResponse response);
}
