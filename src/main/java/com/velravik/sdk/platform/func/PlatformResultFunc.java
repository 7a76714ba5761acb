package com.velravik.sdk.platform.func;

/**
 * Extra work on a platform result once it is built from the response.
 */
public interface PlatformResultFunc<K> {
    void doWithResult(K result);
}
