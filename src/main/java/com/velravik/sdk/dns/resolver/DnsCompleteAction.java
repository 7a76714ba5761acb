/*
 * Completion handler of the DnsResolver pipeline; it resets the per-run attempt counter and logs.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action0;

class DnsCompleteAction implements Action0 {
    final DnsResolver resolver;

    DnsCompleteAction(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void call() {
        resolver.attemptCount = 0;
        LogUtil.d("dnsParse", "complate");
    }
}
