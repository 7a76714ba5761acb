package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import g.d.A;
import g.na;

class MainFallbackMapper implements A<DnsParseResult, na<String>> {
    final DnsResolver resolver;

    MainFallbackMapper(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public na<String> call(DnsParseResult parseResult) {
        if (parseResult == null) {
            return na.from(resolver.fallbackUrls);
        }
        return na.error(new DnsParseSuccessException("main dns parse success!", parseResult));
    }
}
