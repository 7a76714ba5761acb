package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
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
 * Shared start of the cloud-and-SD job tests: the host's launch of the hq8 model with the user's extras, the terms
 * agreed, and the history button of the live screen that opens the cloud-and-SD screen.
 */
final class CloudSdJobsSupport {

    static final String DEVICE = "cam-1";

    private CloudSdJobsSupport() {
    }

    /** The host opens hq8; once the live video plays, a tap on the history button opens the cloud-and-SD screen. */
    static SpecialCloudAndSDActivity openFromLiveScreen() {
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
        SpecialVideoActivity live = Robolectric.buildActivity(SpecialVideoActivity.class, next).setup().get();

        // The terms are asked until the account agreed to them (the cloud keeps that between runs).
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing() || FakeCamera.get().device(DEVICE).isStreaming());
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms instanceof PrivacyAlarmDialog && terms.isShowing()) {
            terms.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        }
        waitFor(() -> live.findViewById(R.id.iv_history) != null && live.findViewById(R.id.iv_history).isShown()
                && FakeCamera.get().device(DEVICE).isStreaming());
        live.findViewById(R.id.iv_history).performClick();

        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialCloudAndSDActivity.class.getName(), history.getComponent().getClassName());
        return Robolectric.buildActivity(SpecialCloudAndSDActivity.class, history).setup().get();
    }

    /** The page shown (the cloud tab or the SD-card tab) once its view is up. */
    static SpecialCloudAndSDFragment1 page(SpecialCloudAndSDActivity a) {
        SpecialCloudAndSDFragment1[] found = new SpecialCloudAndSDFragment1[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof SpecialCloudAndSDFragment1 && f.getView() != null && f.isResumed()) {
                    found[0] = (SpecialCloudAndSDFragment1) f;
                }
            }
            return found[0] != null;
        });
        assertTrue("the page is shown", found[0] != null);
        return found[0];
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
