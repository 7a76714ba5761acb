/*
 * Flips cam-1's sleeping flag on FakeCamera and waits for the live screen to follow. On sleep it
 * shows the sleep layer and DeviceCache records SLEEP. On wake the video streams again, the cache
 * reads ONLINE and the layer is hidden.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.camera.FakeCamera;

/** The camera's sleep and wake reports, through the device-status callback, show on the special live-video screen. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoDeviceStatusTest extends LiveJobsSupport {
    @Test
    public void cameraFallingAsleepAndWakingIsShown() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        FakeCamera.get().setSleeping(SpecialVideoJobsSupport.DEVICE, true);
        // waitFor gives up silently after 60 s, so the assertion below is what fails the test.
        SpecialVideoJobsSupport.waitFor(() -> fragment.sleepRl.isShown());
        assertTrue("the sleep layer shows", fragment.sleepRl.isShown());
        assertEquals(OnlineType.SLEEP, DeviceCache.getInstance().getDevice(SpecialVideoJobsSupport.DEVICE).getOnlineType());

        FakeCamera.get().setSleeping(SpecialVideoJobsSupport.DEVICE, false);
        // The online type and the hidden layer are checked only once streaming has resumed.
        SpecialVideoJobsSupport.waitFor(() -> camera().isStreaming());
        assertEquals(OnlineType.ONLINE, DeviceCache.getInstance().getDevice(SpecialVideoJobsSupport.DEVICE).getOnlineType());
        assertFalse(fragment.sleepRl.isShown());
        assertTrue("live video runs again", camera().isStreaming());
    }
}
