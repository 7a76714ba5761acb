package com.velravik.sdk.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The platform API generation a service interface talks to; it selects the OkHttp client (and so
 * the interceptor that signs or completes its requests).
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiVersion {

    Version value();

    enum Version {
        CMS_V3, CMS_V4, CMS_V5
    }
}
