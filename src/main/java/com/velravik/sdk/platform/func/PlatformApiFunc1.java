package com.velravik.sdk.platform.func;

/**
 * Extra work on a platform result once it is built from the response.
 */
public interface PlatformApiFunc1<K> {
    void doWithResult(K result);
}
