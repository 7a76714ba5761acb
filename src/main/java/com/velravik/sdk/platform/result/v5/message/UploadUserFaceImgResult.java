/*
 * Keeps the body of an upload response as is and exposes it through getMsgBody. The constructor
 * calls createBy once the superclass holds the response.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UploadUserFaceImgResponse;

/**
 * The face record the platform made from an uploaded image.
 */
public class UploadUserFaceImgResult extends PlatformApiResult<UploadUserFaceImgResponse> {
    private UploadUserFaceImgResponse.Body msgBody;

    public UploadUserFaceImgResult(UploadUserFaceImgResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UploadUserFaceImgResponse response) {
        // Only a null response is guarded here, so getMsgBody returns null both in that case and
        // when the body itself is null.
        if (response != null) {
            msgBody = response.body;
        }
    }

    public UploadUserFaceImgResponse.Body getMsgBody() {
        return msgBody;
    }
}
