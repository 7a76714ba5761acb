package com.velravik.sdk.http.annotation;

/**
 * Reads the @ApiVersion annotation of a service interface.
 */
public class ApiVersionAnnotationParser {

    private ApiVersionAnnotationParser() {
    }

    public static boolean isAnnotationPresent(Class<?> clazz) {
        return clazz != null && clazz.isAnnotationPresent(ApiVersion.class);
    }

    /**
     * The annotated value, or null for an interface without the annotation.
     */
    public static ApiVersion.Version getApiVersion(Class<?> clazz) {
        if (!isAnnotationPresent(clazz)) {
            return null;
        }
        return clazz.getAnnotation(ApiVersion.class).value();
    }
}
