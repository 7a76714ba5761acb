/*
 * Receives whether autopay is supported, records that result in the user cache, and then either
 * fetches a client token or loads the payment page on the order detail activity.
 */
package com.velravik.cloud.activity;

import com.velravik.sdk.cloud.v5.AutoPaySupportResult;
import com.velravik.sdk.platform.cache.UserCache;

import rx.functions.Action1;

class AutoPaySupportCallback implements Action1<AutoPaySupportResult> {

    final OrderDetailWebViewActivity activity;

    AutoPaySupportCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(AutoPaySupportResult result) {
        UserCache.getCache().setAutoPay(result.support());
        // Both cache writes happen before branching, so the cache holds the result whichever path
        // follows.
        UserCache.getCache().setHasSetAutoPay(true);
        if (result.support()) {
            activity.ensureClientToken();
        } else {
            // Without autopay the page loads directly, as checkAutoPay does for a stored setting.
            activity.loadPayPage();
        }
    }
}
