package com.velravik.sdk.http.annotation;

/**
 * Reads the @Port annotation of a service interface.
 */
public class PortAnnotationParser {

    private PortAnnotationParser() {
    }

    public static boolean isAnnotationPresent(Class<?> clazz) {
        return clazz != null && clazz.isAnnotationPresent(Port.class);
    }

    /**
     * The annotated value; the interface must carry the annotation.
     */
    public static int getPort(Class<?> clazz) {
        if (!isAnnotationPresent(clazz)) {
            throw new IllegalArgumentException(clazz + " has no @Port");
        }
        return clazz.getAnnotation(Port.class).value();
    }
}
