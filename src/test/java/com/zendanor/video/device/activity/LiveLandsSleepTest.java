/*
 * Checks that pausing a device's live screen sends a Suspend request at the SUSPEND level to the
 * cloud and a CloseConn command to the camera. The test launches as the host does and gives the
 * device's cloud record a feature list. It then opens the screen by device id, agrees to the
 * terms, and waits until the live page is resumed and the camera streams. Only then does it pause
 * the activity and poll until both effects are recorded.
 */
package com.zendanor.video.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.device.SuspendLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.camera.FakeCamera;
import standin.cloud.CloudState;
import standin.cloud.CloudStandIn;

/**
 * A low-power camera (one that can suspend) on the device's live screen: when the user leaves the screen the camera
 * is sent to sleep and its connection closed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLandsSleepTest extends LiveJobsSupport {
    @Test
    public void leavingTheLiveScreenPutsALowPowerCameraToSleep() {
        LiveJobsSupport.hostLaunch();
        CloudState cloud = CloudStandIn.get().state();
        // The device's cloud record is read, given a feature list and stored back before the
        // screen opens, so the start loads the device with those features.
        JsonObject device = cloud.device(LiveJobsSupport.DEVICE);
        device.addProperty("device_feature", "40,42");
        cloud.addDevice(device);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, LiveJobsSupport.DEVICE);
        ActivityController<MainLiveLandsVideoActivity> screen = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup();
        LiveJobsSupport.agreeTerms();
        FakeCamera.Device camera = FakeCamera.get().device(LiveJobsSupport.DEVICE);
        LiveJobsSupport.waitFor(() -> resumedLive(screen.get()) != null && camera.isStreaming());
        assertTrue("the live video plays", camera.isStreaming());
        // No Suspend record exists while the video plays, so any record found after the pause
        // comes from leaving the screen.
        assertEquals(null, cloud.record("Suspend", LiveJobsSupport.DEVICE));

        // Only pause is driven here: the activity is not stopped or destroyed, so pausing alone
        // must trigger the sleep.
        screen.pause();
        // The cloud request and the camera's close can land after pause returns, so the test waits
        // for both before asserting on either.
        LiveJobsSupport.waitFor(() -> cloud.record("Suspend", LiveJobsSupport.DEVICE) != null && camera.commands.contains("CloseConn"));
        JsonObject suspend = cloud.record("Suspend", LiveJobsSupport.DEVICE);
        assertNotNull("the cloud is told to put the camera to sleep", suspend);
        assertEquals(SuspendLevel.SUSPEND.getValue(), suspend.get("level").getAsInt());
        assertTrue("the camera's connection is closed", camera.commands.contains("CloseConn"));
    }
}
