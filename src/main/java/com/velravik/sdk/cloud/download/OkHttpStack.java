package com.velravik.sdk.cloud.download;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Dispatcher;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.concurrent.TimeUnit;

public class OkHttpStack extends a.b.a.a.c.c.d_2 {
    private OkHttpClient client;

    public OkHttpStack(Context context, URI uri, a.b.a.a.c.b.a.b_2 p, a.b.a.a.c.a_2 c) {
        super(context, uri, p, c);

        // Every connection from this client uses the URI-host verifier.
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .retryOnConnectionFailure(false)
                .cache((okhttp3.Cache) null)
                .hostnameVerifier(new UriHostnameVerifier(this, uri));
        // With no config c, only the builder settings above and the one below apply.
        if (c != null) {
            Dispatcher specification = new Dispatcher();
            specification.setMaxRequests(c.d());
            b.connectTimeout(c.a(), TimeUnit.MILLISECONDS).
                    readTimeout(c.h(), TimeUnit.MILLISECONDS).
                    writeTimeout(c.h(), TimeUnit.MILLISECONDS).
                    dispatcher(specification);

            // A proxy is added only when c.f() is non-null and c.g() is non-zero, and it is always
            // HTTP.
            if (c.f() != null && c.g() != 0) {
                b.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(c.f(), c.g())));
            }
        }

        b.connectionPool(new okhttp3.ConnectionPool(5, 5L, TimeUnit.SECONDS));

        // Built once per stack, so a() returns the same instance on every call.
        client = b.build();
    }

    @Override
    public OkHttpClient a() {
        return client;
    }
}
