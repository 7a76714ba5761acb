/*
 * Holds one static generic factory method taking a class, an int parameter and a string key.
 */
package com.velravik.sdk.device.util;

public class ObjectFactory {

    public static <T> T createInstance(Class<T> clazz, int param, String key) {
        return null;
    }
}
