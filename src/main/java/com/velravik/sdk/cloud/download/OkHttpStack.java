/*
 * OSS request operation whose HTTP calls go through its own OkHttpClient, built once in the
 * constructor and handed out by getInnerClient. Redirects, retries on connection failure and the
 * response cache are turned off, and TLS hostnames are checked against the host of the endpoint
 * URI. When a ClientConfiguration is given, its timeouts, concurrency limit and proxy are applied
 * as well.
 */
package com.velravik.sdk.cloud.download;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Dispatcher;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.concurrent.TimeUnit;

public class OkHttpStack extends InternalRequestOperation {
    private OkHttpClient client;

    public OkHttpStack(Context context, URI uri, OSSCredentialProvider p, ClientConfiguration c) {
        super(context, uri, p, c);

        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .retryOnConnectionFailure(false)
                .cache((okhttp3.Cache) null)
                .hostnameVerifier(new UriHostnameVerifier(this, uri));
        // With a null configuration, OkHttp's default timeouts and dispatcher stay in place, and
        // only the connection pool below is set.
        if (c != null) {
            Dispatcher specification = new Dispatcher();
            // A fresh dispatcher per stack caps in-flight requests at the configured maximum for
            // this client alone.
            specification.setMaxRequests(c.getMaxConcurrentRequest());
            // All three timeouts are read as milliseconds; read and write share the socket
            // timeout.
            b.connectTimeout(c.getConnectionTimeout(), TimeUnit.MILLISECONDS).
                    readTimeout(c.getSocketTimeout(), TimeUnit.MILLISECONDS).
                    writeTimeout(c.getSocketTimeout(), TimeUnit.MILLISECONDS).
                    dispatcher(specification);

            // A proxy is added only when the proxy host is non-null and its port is non-zero, and it is always
            // HTTP.
            if (c.getProxyHost() != null && c.getProxyPort() != 0) {
                b.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(c.getProxyHost(), c.getProxyPort())));
            }
        }

        // Keeps at most 5 idle connections, each closed after 5 seconds idle; this applies whether
        // or not a configuration was given.
        b.connectionPool(new okhttp3.ConnectionPool(5, 5L, TimeUnit.SECONDS));

        // Built once per stack, so getInnerClient() returns the same instance on every call.
        client = b.build();
    }

    @Override
    public OkHttpClient getInnerClient() {
        return client;
    }
}
