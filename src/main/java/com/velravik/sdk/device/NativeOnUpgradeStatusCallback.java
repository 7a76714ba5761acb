package com.velravik.sdk.device;

/**
 * Status code of the upgrade with the given id, as the native layer reports it.
 */
interface NativeOnUpgradeStatusCallback {
    void onStatus(long upgradeId, int status);
}
