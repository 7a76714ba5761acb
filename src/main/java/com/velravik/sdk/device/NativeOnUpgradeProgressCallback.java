package com.velravik.sdk.device;

/**
 * Progress of the upgrade with the given id, as the native layer reports it.
 */
interface NativeOnUpgradeProgressCallback {
    void onProgress(long upgradeId, int progress);
}
