package com.velravik.sdk.netstate.callback;

/**
 * Result of NetStateDetailUtil.checkNetIsConnected: whether the probed URL answered.
 */
public interface NetCheckLinkedCallback {
    void checkNetLinked(boolean linked);
}
