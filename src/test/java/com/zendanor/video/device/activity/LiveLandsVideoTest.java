package com.zendanor.video.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.player.VideoPlayer;

import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.zendanor.video.device.videotype.LiveVideoFragment;
import com.zendanor.video.message.WarningMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.camera.FakeCamera;

/**
 * A device's live screen as the device list and the alarm notification open it: once the terms are agreed it loads
 * the device from the cloud and shows its live video, with the alarm messages on the second page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLandsVideoTest extends LiveJobsSupport {
    @Test
    public void deviceLiveScreenPlaysTheCamera() {
        LiveJobsSupport.hostLaunch();
        // the Intent that MainLiveLandsVideoActivity.start builds for the device list's tap
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, LiveJobsSupport.DEVICE);
        MainLiveLandsVideoActivity activity = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup().get();
        assertTrue("nothing loads before the terms are agreed", activity.getSupportFragmentManager().getFragments().isEmpty());
        LiveJobsSupport.agreeTerms();

        LiveJobsSupport.waitFor(() -> resumedLive(activity) != null
                && FakeCamera.get().device(LiveJobsSupport.DEVICE).isStreaming());
        LiveVideoFragment live = resumedLive(activity);
        assertTrue("the live page shows", live != null && live.isResumed());
        assertTrue("the camera streams", FakeCamera.get().device(LiveJobsSupport.DEVICE).isStreaming());
        assertTrue("the player plays", ((VideoPlayer) live.splayer.getPlayerAt(0)).isActive());
        assertEquals(0, activity.getViewPager().getCurrentItem());
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertTrue("the alarm messages are the second page", pages.get(pages.size() - 1) instanceof WarningMessageFragment);
        assertFalse(activity.isFinishing());
    }
}
