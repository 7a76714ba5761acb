package com.velravik.sdk.http.annotation;

/**
 * Reads the @Host annotation of a service interface.
 */
public class HostAnnotationParser {

    private HostAnnotationParser() {
    }

    public static boolean isAnnotationPresent(Class<?> clazz) {
        return clazz != null && clazz.isAnnotationPresent(Host.class);
    }

    /**
     * The annotated value; the interface must carry the annotation.
     */
    public static String getHostString(Class<?> clazz) {
        if (!isAnnotationPresent(clazz)) {
            throw new IllegalArgumentException(clazz + " has no @Host");
        }
        return clazz.getAnnotation(Host.class).value();
    }
}
