package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.utils.LogUtil;

import g.d.a_2;

class DnsCompleteAction implements a_2 {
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
