/*
 * Reports voip state as an int createtime and status plus per-user status entries, and is linked
 * to GetVoipStateRequest. StatusInfo has the same entry shape as the message status response.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetVoipStateRequest;

import java.util.List;

public class GetVoipStateResponse extends BaseResponse{
    public Body body;

    @Override
    public Class<GetVoipStateRequest> getRelateRequestClass() {
        return GetVoipStateRequest.class;
    }

    public class StatusInfo {
        public String user;
        public int status;
        public int time;
    }

    public class Body{
        public int createtime;
        public int status;
        public List<StatusInfo> status_info;
    }
}
