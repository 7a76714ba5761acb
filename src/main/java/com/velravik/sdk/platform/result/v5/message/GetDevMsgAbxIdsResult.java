package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.DevMsgAbxIdsModel;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbxIdsResponse;
import java.util.List;

public class GetDevMsgAbxIdsResult extends PlatformApiResult<GetDevMsgAbxIdsResponse> {
    public List<DevMsgAbxIdsModel> devMsgAbxIdsUserList;

    public GetDevMsgAbxIdsResult(GetDevMsgAbxIdsResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDevMsgAbxIdsResponse response) {

    }
}
