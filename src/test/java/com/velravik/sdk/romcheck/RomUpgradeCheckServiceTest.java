/*
 * Adds a device with a known firmware version to the cloud and runs the firmware check for that
 * one device id. It expects a single entry carrying that id and the version the device runs, with
 * no newer version reported.
 */
package com.velravik.sdk.romcheck;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.romupgrade.RomCheckEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * The firmware check reports the version the device runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RomUpgradeCheckServiceTest extends SdkTestSupport {
    @Test
    public void romCheckReturnsTheDevicesVersion() throws Exception {
        SdkTestSupport.installAndSignIn();
        JsonObject device = new JsonObject();
        device.addProperty("device_id", "rom-cam");
        device.addProperty("rom_version", "3.2.17");
        // The device exists only in the cloud's state, and the check is expected to read its
        // rom_version from there.
        CloudStandIn.get().state().addDevice(device);

        // One id is asked about, so the result list is expected to hold exactly one entry, for
        // that id.
        List<RomCheckEntity> checked = RomUpgradeCheckService.getInstance()
                .getRomCheck(1, Collections.singletonList("rom-cam"), false).toBlocking().first().getRomCheckResult();

        assertEquals(1, checked.size());
        assertEquals("rom-cam", checked.get(0).deviceId);
        assertEquals("3.2.17", checked.get(0).deviceRomCurVer);
        assertEquals(false, checked.get(0).hasNewVersion);
    }
}
