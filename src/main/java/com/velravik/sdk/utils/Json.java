package com.velravik.sdk.utils;

/**
 * JSON conversion used across the SDK; get() returns the Gson based implementation.
 */
public abstract class Json {

    private static Json json;

    public static Json get() {
        if (json == null) {
            synchronized (Json.class) {
                if (json == null) {
                    json = new GsonImpl();
                }
            }
        }
        return json;
    }

    public abstract String toJson(Object src);

    public abstract <T> T toObject(String json, Class<T> classOfT);

    public abstract <T> T toObject(byte[] json, Class<T> classOfT);
}
