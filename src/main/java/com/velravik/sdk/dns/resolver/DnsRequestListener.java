package com.velravik.sdk.dns.resolver;

class DnsRequestListener implements okhttp3.logging.HttpLoggingInterceptor.b_3 {
    final DnsResolver resolver;

    DnsRequestListener(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void a(String host) {

    }
}
