package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.EmailOrPhoneCheckResponse;

public class EmailOrPhoneCheckResult extends PlatformApiResult<EmailOrPhoneCheckResponse> {

    public EmailOrPhoneCheckResult(EmailOrPhoneCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(EmailOrPhoneCheckResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
