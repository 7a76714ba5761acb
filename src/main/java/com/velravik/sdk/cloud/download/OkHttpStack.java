package com.velravik.sdk.cloud.download;

import android.content.Context;

import d.M;
import d.z;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.concurrent.TimeUnit;

public class OkHttpStack extends a.b.a.a.c.c.d_2 {
    private M client;

    public OkHttpStack(Context context, URI uri, a.b.a.a.c.b.a.b_2 p, a.b.a.a.c.a_2 c) {
        super(context, uri, p, c);

        // Every connection from this client uses the URI-host verifier.
        M.a_2 b = new M.a_2()
                .a(false)
                .b(false)
                .c(false)
                .a((d.k) null)
                .a(new UriHostnameVerifier(this, uri));
        // With no config c, only the builder settings above and the one below apply.
        if (c != null) {
            z specification = new z();
            specification.a(c.d());
            b.b(c.a(), TimeUnit.MILLISECONDS).
                    d(c.h(), TimeUnit.MILLISECONDS).
                    e(c.h(), TimeUnit.MILLISECONDS).
                    a(specification);

            // A proxy is added only when c.f() is non-null and c.g() is non-zero, and it is always
            // HTTP.
            if (c.f() != null && c.g() != 0) {
                b.a(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(c.f(), c.g())));
            }
        }

        b.a(new d.t(5, 5L, TimeUnit.SECONDS));

        // Built once per stack, so a() returns the same instance on every call.
        client = b.a();
    }

    @Override
    public M a() {
        return client;
    }
}
