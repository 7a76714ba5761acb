package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.velravik.player.listener.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudStandIn;

/** The speed buttons of the cloud tab while a cloud recording plays. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpeedTest extends CloudSdJobsSupport {

    /**
     * Returns the speed_rate of the first GetFFVideo command received, or 0 when none was sent.
     */
    static int fastForwardRate() {
        for (JsonObject c : CloudStandIn.get().state().receivedCommands()) {
            if (c.get("cmd").getAsString().equals("GetFFVideo")) {
                return c.getAsJsonObject("body").get("speed_rate").getAsInt();
            }
        }
        return 0;
    }

    /** 4x from the speed popup: the recording plays on from the cloud's four-times video. */
    @Test
    public void fourTimesPlaysTheCloudsFastVideo() throws Exception {
        SpecialCloudAndSDFragment1 cloud = CloudPlaybackTest.playingYesterdayAtNine();
        // A result of 0 here shows that normal playback asked for no fast video.
        assertEquals(0, fastForwardRate());
        cloud.getView().findViewById(R.id.btn_speed).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow speeds = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the rows from the top: 1x, 4x, 8x, 16x
        speeds.getContentView().findViewById(R.id.hd_quality_rl).performClick();
        // Only the first GetFFVideo command counts, so a nonzero rate here is the one the 4x click
        // asked for.
        CloudSdJobsSupport.waitFor(() -> fastForwardRate() != 0);
        assertEquals("the cloud is asked for its 4x video", 4, fastForwardRate());
        CloudSdJobsSupport.waitFor(() -> {
            // Reflection failures count as not yet, so waitFor keeps polling instead of failing
            // early.
            try {
                return CloudPlaybackTest.field(cloud, SpecialCloudAndSDFragment1.class, "videoState") == PlayerState.RUNNING
                        && CloudStandIn.get().requestLog().stream().anyMatch(r -> r.contains("/ff4_"));
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue("its 4x video is fetched", CloudStandIn.get().requestLog().stream().anyMatch(r -> r.contains("/ff4_")));
        assertEquals("and plays", PlayerState.RUNNING, CloudPlaybackTest.field(cloud, SpecialCloudAndSDFragment1.class, "videoState"));
    }
}
