/*
 * Copies the subscription-support flag out of an AutoPaySupportResponse when the result is
 * constructed.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.PlatformApiResult;

/**
 * Result of "AutoPaySupport".
 */
public class AutoPaySupportResult extends PlatformApiResult<AutoPaySupportResponse> {
    private boolean support;

    public AutoPaySupportResult(AutoPaySupportResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(AutoPaySupportResponse response) {
        // A null response or a null body is not an error here: support then keeps its default
        // value false, so support() reports no subscription.
        if (response == null || response.body == null) {
            return;
        }
        support = response.body.support;
    }

    /**
     * True when subscription payment is offered to this account.
     */
    public boolean support() {
        return support;
    }
}
