/*
 * Hostname check for the TLS connections of OkHttpStack: it hands the session to the platform's
 * default HttpsURLConnection verifier, but always with the stored URI's host, so any connection
 * passes when its certificate matches that host.
 */
package com.velravik.sdk.cloud.download;

import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class UriHostnameVerifier implements HostnameVerifier {
    final OkHttpStack owner;
    final URI uri;
    UriHostnameVerifier(OkHttpStack okHttpStack, URI uri){
        this.owner = okHttpStack;
        this.uri = uri;
    }

    // 证书按目标 URI 的主机名校验，而非连接时传入的主机名
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.uri.getHost(), session);
    }
}
