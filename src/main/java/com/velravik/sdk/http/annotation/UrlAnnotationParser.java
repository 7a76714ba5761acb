package com.velravik.sdk.http.annotation;

/**
 * Reads the @Url annotation of a service interface.
 */
public class UrlAnnotationParser {

    private UrlAnnotationParser() {
    }

    public static boolean isAnnotationPresent(Class<?> clazz) {
        return clazz != null && clazz.isAnnotationPresent(Url.class);
    }

    /**
     * The annotated value; the interface must carry the annotation.
     */
    public static String getUrlString(Class<?> clazz) {
        if (!isAnnotationPresent(clazz)) {
            throw new IllegalArgumentException(clazz + " has no @Url");
        }
        return clazz.getAnnotation(Url.class).value();
    }
}
