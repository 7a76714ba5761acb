/*
 * Reports a device message's overall status plus per-user entries of user, status and time.
 * getRelateRequestClass returns GetDevStatusRequest, which is imported from the device service
 * request package rather than the platform one.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.device.service.request.GetDevStatusRequest;
import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class GetDevMsgStatusResponse extends BaseResponse{

    public Body body;

    @Override
    public Class<GetDevStatusRequest> getRelateRequestClass() {
        return GetDevStatusRequest.class;
    }

    public class StatusInfo {
        public String user;
        public int status;
        public int time;
    }

    public class Body{
        public int status;
        public List<StatusInfo> status_info;
    }

}
