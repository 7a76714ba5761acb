/*
 * Single entry point for giving a device, found by id, a new name.
 */
package com.zendanor.video.settings.rename.impl;

public interface DeviceRenamer {

    void rename(String deviceId, String name);
}
