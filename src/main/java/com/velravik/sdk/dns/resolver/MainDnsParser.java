/*
 * Rx map step that runs one blocking DNS query per fallback URL and records the configured DNS IP
 * as the log user name. A null result means that URL failed.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

import rx.functions.Func1;

class MainDnsParser implements Func1<String, DnsParseResult> {
    final DnsResolver resolver;

    MainDnsParser(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public DnsParseResult call(String host) {
        resolver.attemptCount++;
        resolver.logCache.setUserName(resolver.baseHost);
        DnsParseTask dnsParseTask = new DnsParseTask(resolver.httpClient, host);
        return dnsParseTask.parse();
    }
}
