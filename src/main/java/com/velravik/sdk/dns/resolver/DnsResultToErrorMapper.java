package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import g.d.A;
import g.na;

class DnsResultToErrorMapper implements A<DnsParseResult, na<String>> {
    final DnsResolver resolver;

    DnsResultToErrorMapper(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public na<String> call(DnsParseResult parseResult) {
        if (parseResult == null) {
            return na.error(new DnsParseFailedException("Dns Parse Failed!"));
        }
        return na.error(new DnsParseSuccessException("alert dns parse success!", parseResult));
    }
}
