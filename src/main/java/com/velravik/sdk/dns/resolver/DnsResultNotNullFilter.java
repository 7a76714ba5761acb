/*
 * Predicate for firstOrDefault in runParse: it accepts only non-null results, so failed fallbacks
 * are skipped.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import rx.functions.Func1;

class DnsResultNotNullFilter implements Func1<DnsParseResult, Boolean> {
    final DnsResolver resolver;

    DnsResultNotNullFilter(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Boolean call(DnsParseResult parseResult) {
        return parseResult != null;
    }

}
