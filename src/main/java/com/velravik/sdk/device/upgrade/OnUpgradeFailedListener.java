package com.velravik.sdk.device.upgrade;

/**
 * Told when a firmware upgrade fails, with the failure code.
 */
public interface OnUpgradeFailedListener {
    void onUpgradeFailed(Upgrade upgrade, int errorNo);
}
