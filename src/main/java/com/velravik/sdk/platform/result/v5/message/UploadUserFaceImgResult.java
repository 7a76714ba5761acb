package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UploadUserFaceImgResponse;

public class UploadUserFaceImgResult extends PlatformApiResult<UploadUserFaceImgResponse> {
    private String msgBody;

    public UploadUserFaceImgResult(UploadUserFaceImgResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UploadUserFaceImgResponse response) {

    }

    public String getMsgBody() {
        return msgBody;
    }
}
