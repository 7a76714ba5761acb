package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sleep button of the special live-video screen stops the camera's video and shows the sleep panel alone; opening the device again plays it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoSleepTest extends LiveJobsSupport {
    @Test
    public void sleepButtonStopsVideoAndOpenWakesIt() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        click(fragment.getView().findViewById(R.id.iv_sleep));
        SpecialVideoJobsSupport.waitFor(() -> !camera().isStreaming());
        assertFalse("the camera stops sending video", camera().isStreaming());
        assertTrue(fragment.sleepRl.isShown());
        assertFalse("the sleep panel shows alone", fragment.openSleepRl.isShown()
                || fragment.offlineRl.isShown() || fragment.mobilePlayRl.isShown());

        click(fragment.getView().findViewById(R.id.tv_open_dev));
        SpecialVideoJobsSupport.waitFor(() -> camera().isStreaming() && !fragment.openSleepRl.isShown());
        assertFalse("the waking tip goes once the video runs", fragment.openSleepRl.isShown());
        assertTrue("the video runs again", camera().isStreaming());
        assertFalse(fragment.sleepRl.isShown());
    }
}
