/*
 * Presses sleep and waits until the fake camera stops streaming and the device cache marks it
 * asleep. It checks that the camera was sent a sleep status and that only the sleep panel shows.
 * It then presses Turn on and checks the opposite: a wake status, the stream back, and both the
 * sleep panel and the waking tip hidden.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sleep button of the special live-video screen puts the camera to sleep and shows the sleep panel alone; Turn on wakes it and plays it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoSleepTest extends LiveJobsSupport {
    @Test
    public void sleepButtonStopsVideoAndOpenWakesIt() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        click(fragment.getView().findViewById(R.id.iv_sleep));
        // The stream stop and the cached state change asynchronously, so the wait covers both.
        SpecialVideoJobsSupport.waitFor(() -> !camera().isStreaming() && asleep());
        // The camera's logged requests must include channel 1 with status 1; the later wake is
        // status 0.
        assertTrue("the camera is told to sleep", camera().lines.stream().anyMatch(l -> l.contains("SetDevStatusRequest{ch_no=1, status=1}")));
        assertTrue("and the screen knows it asleep", asleep());
        assertFalse("the camera stops sending video", camera().isStreaming());
        assertTrue(fragment.sleepRl.isShown());
        // None of the other three panels may be visible while the camera sleeps.
        assertFalse("the sleep panel shows alone", fragment.openSleepRl.isShown()
                || fragment.offlineRl.isShown() || fragment.mobilePlayRl.isShown());

        click(fragment.getView().findViewById(R.id.tv_open_dev));
        SpecialVideoJobsSupport.waitFor(() -> camera().isStreaming() && !fragment.openSleepRl.isShown());
        assertTrue("Turn on wakes the camera", camera().lines.stream().anyMatch(l -> l.contains("SetDevStatusRequest{ch_no=1, status=0}")));
        assertFalse("the waking tip goes once the video runs", fragment.openSleepRl.isShown());
        assertTrue("the video runs again", camera().isStreaming());
        assertFalse(fragment.sleepRl.isShown());
    }

    private static boolean asleep() {
        // The sleep state is read from DeviceCache, the app's record of the device, rather than
        // from the fake camera.
        return DeviceCache.getInstance().getDevice(SpecialVideoJobsSupport.DEVICE).getOnlineType() == OnlineType.SLEEP;
    }
}
