package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import g.d.A;

class DnsResultNotNullFilter implements A<DnsParseResult, Boolean> {
    final DnsResolver resolver;

    DnsResultNotNullFilter(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Boolean call(DnsParseResult parseResult) {
        return parseResult != null;
    }

}
