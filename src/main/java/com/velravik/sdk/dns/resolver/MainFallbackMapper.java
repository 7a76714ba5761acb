/*
 * Decides what follows the main URL. A null result expands into the fallback URLs in list order,
 * and a parsed result short-circuits the pipeline as a DnsParseSuccessException.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import rx.functions.Func1;
import rx.Observable;

class MainFallbackMapper implements Func1<DnsParseResult, Observable<String>> {
    final DnsResolver resolver;

    MainFallbackMapper(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Observable<String> call(DnsParseResult parseResult) {
        if (parseResult == null) {
            return Observable.from(resolver.fallbackUrls);
        }
        return Observable.error(new DnsParseSuccessException("main dns parse success!", parseResult));
    }
}
