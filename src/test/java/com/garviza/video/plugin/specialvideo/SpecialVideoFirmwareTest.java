package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.dialog.FirmwareUpdateDialog;

import com.velravik.sdk.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.VelravikApplication;
import standin.camera.FakeCamera;

/**
 * The live screen checks the camera's firmware on the cloud; in the Haique host it leaves the offer of a newer one to
 * the host (CheckVersionCallback), so no upgrade prompt shows though the host has one. The Huawei host's offer (Later
 * keeps a version quiet for a day, OK opens the host's upgrade screen) runs under that host (FirmwareOfferHuaweiTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoFirmwareTest extends LiveJobsSupport {
    private static int romChecks() {
        return SdkTestSupport.served("IpcRomCheck") + SdkTestSupport.served("DeviceRomCheck")
                + SdkTestSupport.served("CheckDeviceRom");
    }

    @Test
    public void haiqueHostsLiveScreenChecksTheFirmwareAndLeavesTheOfferToTheHost() {
        String device = SpecialVideoJobsSupport.DEVICE;
        VelravikApplication.getInstance().setHiLinkDeviceId(device);
        FakeCamera.get().device(device).firmware = "1.0.3";
        HostRemoteControlService.putFirmware(device, "1.1.0", "Sharper night video");

        SpecialVideoJobsSupport.launchAndAgree();
        SpecialVideoJobsSupport.waitFor(() -> romChecks() > 0);
        assertTrue("the live screen asks the cloud for the camera's firmware", romChecks() > 0);
        ShadowLooper.idleMainLooper();
        assertFalse("no upgrade prompt in this host", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof FirmwareUpdateDialog));
    }
}
