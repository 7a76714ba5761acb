/*
 * Holds the reply body of the auto-pay support query and names AutoPaySupportRequest as the
 * request this response answers.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Answer of "AutoPaySupport".
 */
public class AutoPaySupportResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public boolean support;
    }

    @Override
    public Class getRelateRequestClass() {
        return AutoPaySupportRequest.class;
    }
}
