package com.velravik.sdk.platform.call;

/**
 * Answer of an enqueued platform call.
 */
public interface PlatformApiCallback<K> {
    void onSuccess(K result);

    void onFailure(Throwable t);
}
