/*
 * Last pipeline step. It turns the fallback search into an error for DnsErrorAction: a failure
 * when no fallback returned a result, otherwise a success that carries the result.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import rx.functions.Func1;
import rx.Observable;

class DnsResultToErrorMapper implements Func1<DnsParseResult, Observable<String>> {
    final DnsResolver resolver;

    DnsResultToErrorMapper(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Observable<String> call(DnsParseResult parseResult) {
        if (parseResult == null) {
            return Observable.error(new DnsParseFailedException("Dns Parse Failed!"));
        }
        return Observable.error(new DnsParseSuccessException("alert dns parse success!", parseResult));
    }
}
