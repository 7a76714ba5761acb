package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.device.activity.hq8.MainLiveVideoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/**
 * Shared start of the special live-video job tests: the host's launch of the hq8 model with the user's extras, the
 * way the host launcher does it, up to the live video after the terms dialog is agreed.
 */
final class SpecialVideoJobsSupport {

    static final String DEVICE = "cam-1";

    private SpecialVideoJobsSupport() {
    }

    /** The host binds its service knowing the device, holds the device on the cloud, and opens hq8. */
    static SpecialVideoFragment launchAndAgree() {
        Application app = RuntimeEnvironment.getApplication();
        HostRemoteControlService.putDevice(DEVICE, "Hall", null);
        JsonObject device = new JsonObject();
        device.addProperty("device_id", DEVICE);
        device.addProperty("like_name", "Hall");
        device.addProperty("online", 1);
        device.addProperty("class_code", ProductType.IPC.getType());
        CloudStandIn.get().state().addDevice(device);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));

        Bundle extras = new Bundle();
        extras.putString(BasePluginLaunchActivity.UUID, DEVICE);
        extras.putString(BasePluginLaunchActivity.DEVICE_NAME, "Hall");
        extras.putString(BasePluginLaunchActivity.USER_ID, "u-7");
        extras.putString(BasePluginLaunchActivity.USER_CONTROL, "token-7");
        extras.putInt(BasePluginLaunchActivity.GET_TYPE, 1);
        Robolectric.buildActivity(MainLiveVideoActivity.class, new Intent().putExtras(extras)).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialVideoActivity.class.getName(), next.getComponent().getClassName());
        SpecialVideoActivity activity = Robolectric.buildActivity(SpecialVideoActivity.class, next).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("the terms dialog shows", terms instanceof PrivacyAlarmDialog && terms.isShowing());
        assertTrue(!(activity.currentFragment instanceof SpecialVideoFragment));
        terms.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment
                && activity.currentFragment.isResumed()
                && FakeCamera.get().device(DEVICE).isStreaming());
        assertTrue(activity.currentFragment instanceof SpecialVideoFragment);
        return (SpecialVideoFragment) activity.currentFragment;
    }

    /** Runs the main looper until the condition holds, as the user waits for the network and the device. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
