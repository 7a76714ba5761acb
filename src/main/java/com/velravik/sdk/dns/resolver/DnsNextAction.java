package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.utils.LogUtil;

import g.d.b_2;

class DnsNextAction implements b_2<Object> {
    final DnsResolver resolver;

    DnsNextAction(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void call(Object o) {
        LogUtil.i("dnsParse", "next o = " + o);
    }
}
