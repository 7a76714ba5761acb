package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.player.VideoPlayer;
import app.screenshot.NormalRenderer;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.zendanor.video.agreement.PrivacyAlarmDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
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

    /** The host opens hq8 (as LiveJobsSupport.hostLaunch does it); the terms dialog shows and the user agrees. */
    static SpecialVideoFragment launchAndAgree() {
        Intent next = LiveJobsSupport.hostLaunch();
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

    /** Waits until the live player's first screen drew the camera's picture; returns the renderer that keeps it. */
    static NormalRenderer waitForPicture(SpecialVideoFragment fragment) throws Exception {
        VideoPlayer player = (VideoPlayer) fragment.splayer.getPlayerAt(0);
        Field helpers = VideoPlayer.class.getDeclaredField("renderHelpers");
        helpers.setAccessible(true);
        NormalRenderer renderer = (NormalRenderer) ((Map<?, ?>) helpers.get(player)).get(0);
        waitFor(renderer::isTimedOut);
        return renderer;
    }

    /**
     * Waits until the live picture's first frame, which the player captures as the page's thumbnail, shows there: the
     * capture's broadcast has then reached the page, and none is on its way when the user leaves it (Robolectric,
     * unlike Android, still delivers a broadcast queued before unregisterReceiver, to a page already detached).
     */
    static void waitForThumbnail(SpecialVideoFragment live) {
        ImageView thumb = live.getView().findViewById(R.id.capture_thumb);
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
    }

    /** Once the cloud is open on the live page, its cloud tip, confirmed, opens the page of the cloud and SD-card records. */
    static SpecialVideoFragment2 openRecordsPage() {
        SpecialVideoFragment live = launchAndAgree();
        SpecialVideoActivity activity = (SpecialVideoActivity) live.getActivity();
        waitFor(() -> live.cloudOpened);
        waitForThumbnail(live);
        LiveJobsSupport.click(live.getView().findViewById(R.id.rl_cloud_jump));
        LiveJobsSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn));
        FakeCamera.Device camera = FakeCamera.get().device(DEVICE);
        waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment2
                && activity.currentFragment.isResumed() && camera.isStreaming());
        return (SpecialVideoFragment2) activity.currentFragment;
    }

    /** A second camera, cam-2 "Garden", on the cloud account and known to the host. */
    static void addGardenCamera() {
        JsonObject second = new JsonObject();
        second.addProperty("device_id", "cam-2");
        second.addProperty("like_name", "Garden");
        second.addProperty("online", 1);
        second.addProperty("class_code", ProductType.IPC.getType());
        CloudStandIn.get().state().addDevice(second);
        HostRemoteControlService.putDevice("cam-2", "Garden", null);
    }

    /** Runs the main looper until the condition holds, as the user waits for the network and the device. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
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
