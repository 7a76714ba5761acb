/*
 * Logger passed to the HTTP logging interceptor in DnsResolver; its log method discards every
 * line.
 */
package com.velravik.sdk.dns.resolver;

class DnsRequestListener implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    final DnsResolver resolver;

    DnsRequestListener(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void log(String host) {

    }
}
