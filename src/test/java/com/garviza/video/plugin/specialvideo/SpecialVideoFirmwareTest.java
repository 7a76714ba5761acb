package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.device.activity.hq8.MainLiveVideoActivity;
import com.zendanor.video.dialog.FirmwareUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.VelravikApplication;
import standin.camera.FakeCamera;

/**
 * The live screen checks the camera's firmware: the version the camera runs comes from the cloud, the newer one from
 * the host; the user is offered it, Later keeps that version quiet for a day (a newer one is offered), and OK opens
 * the host's own upgrade screen (a host screen, not this plug-in's).
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoFirmwareTest extends LiveJobsSupport {
    /** The camera runs an older firmware than the host has for it; the host knows the device under its id. */
    private static void cameraWithNewerFirmware(String version) {
        String device = SpecialVideoJobsSupport.DEVICE;
        // the host's id of the device, as the host hands it to the plug-in
        VelravikApplication.getInstance().setHiLinkDeviceId(device);
        FakeCamera.get().device(device).firmware = "1.0.3";
        HostRemoteControlService.putFirmware(device, version, "Sharper night video");
    }

    /** Waits for the upgrade prompt and checks the version it offers. */
    private static Dialog offered(String version) {
        SpecialVideoJobsSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("the upgrade is offered", prompt instanceof FirmwareUpdateDialog && prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_version)).getText().toString().contains(version));
        assertTrue(((TextView) prompt.findViewById(R.id.tv_desc)).getText().toString().contains("Sharper night video"));
        return prompt;
    }

    /** The user opens the camera from the host once more (the terms are agreed already). */
    private static void openAgain() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before
        }
        Bundle extras = new Bundle();
        extras.putString(BasePluginLaunchActivity.UUID, SpecialVideoJobsSupport.DEVICE);
        extras.putString(BasePluginLaunchActivity.DEVICE_NAME, "Hall");
        extras.putString(BasePluginLaunchActivity.USER_ID, "u-7");
        extras.putString(BasePluginLaunchActivity.USER_CONTROL, "token-7");
        extras.putInt(BasePluginLaunchActivity.GET_TYPE, 1);
        Robolectric.buildActivity(MainLiveVideoActivity.class, new Intent().putExtras(extras)).setup();
        SpecialVideoActivity activity = Robolectric.buildActivity(SpecialVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        SpecialVideoJobsSupport.waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment
                && activity.currentFragment.isResumed());
        assertTrue(activity.currentFragment instanceof SpecialVideoFragment);
    }

    private static long promptsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FirmwareUpdateDialog).count();
    }

    @Test
    public void newerFirmwareIsOfferedLaterKeepsItQuietAndOkOpensTheHostsUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        cameraWithNewerFirmware("1.1.0");
        SpecialVideoJobsSupport.launchAndAgree();
        Dialog prompt = offered("1.1.0");
        prompt.findViewById(R.id.velravik_info_dialog_cancel_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());

        openAgain();
        SpecialVideoJobsSupport.waitFor(() -> promptsShown() > 1);
        assertEquals("the deferred version is not offered again within a day", 1, promptsShown());

        HostRemoteControlService.putFirmware(SpecialVideoJobsSupport.DEVICE, "1.2.0", "Sharper night video");
        openAgain();
        prompt = offered("1.2.0");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before
        }
        prompt.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.smarthome", upgrade.getComponent().getPackageName());
        assertEquals("com.huawei.smarthome.about.DeviceUpgradeActivity", upgrade.getComponent().getClassName());
        assertFalse(prompt.isShowing());
    }
}
