package com.velravik.sdk.netstate.callback;

import com.velravik.sdk.netstate.constant.NetDetailType;

/**
 * Observer of network changes, registered with NetChangeManager and called by NetCheckReceiver.
 */
public interface NetChangeCallback {

    /**
     * Called with the detail type of the network after a change.
     */
    void netChangeCall(NetDetailType netDetailType);

    /**
     * True to be told also when the change leaves no connected network.
     */
    boolean isNoNetNotify();
}
