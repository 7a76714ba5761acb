package com.velravik.sdk.device;

/**
 * Holds callbacks of one kind per device id.
 */
public interface ICallback<T> {
    int getCallbacksCount(String devId);

    void unregisterAll(String devId);

    void unregisterEveryThing();

    boolean containCallback(String devId, T callback);

    void register(String devId, T callback);

    void unregister(String devId, T callback);
}
