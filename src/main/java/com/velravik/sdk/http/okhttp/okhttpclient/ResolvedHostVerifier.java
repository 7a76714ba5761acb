package com.velravik.sdk.http.okhttp.okhttpclient;

import com.velravik.sdk.dns.resolver.DnsResolver;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * API requests reach the servers by the address that DnsResolver gave for their host name, so the
 * certificate may match any host name that resolved to that address, or the address itself.
 */
class ResolvedHostVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        Map<String, String> resolved = DnsResolver.getInstance().getResultMap();
        if (resolved != null) {
            for (Map.Entry<String, String> entry : resolved.entrySet()) {
                if (hostname.equals(entry.getValue())
                        && OkHostnameVerifier.INSTANCE.verify(entry.getKey(), session)) {
                    return true;
                }
            }
        }
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
