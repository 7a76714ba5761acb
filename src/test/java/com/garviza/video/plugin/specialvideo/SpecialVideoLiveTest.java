package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.player.VideoPlayer;
import app.screenshot.NormalRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

/** The host's launch of hq8 leads, once the terms are agreed, to the special live-video screen playing the camera. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoLiveTest extends LiveJobsSupport {
    @Test
    public void hostLaunchAgreeTermsPlaysLiveVideo() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        assertTrue(FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE).isStreaming());
        VideoPlayer player = (VideoPlayer) fragment.splayer.getPlayerAt(0);
        assertTrue(player.isActive());
        // The player keeps what it drew in its renderer; nothing else shows it off a device's screen.
        NormalRenderer renderer = SpecialVideoJobsSupport.waitForPicture(fragment);
        assertTrue("a live frame was drawn", renderer.isTimedOut());
        Bitmap picture = renderer.getBitmap();
        boolean coloured = false;
        for (int x = 0; x < picture.getWidth() && !coloured; x += 8) {
            int pixel = picture.getPixel(x, picture.getHeight() / 2);
            coloured = Color.alpha(pixel) != 0 && (Color.red(pixel) | Color.green(pixel) | Color.blue(pixel)) != 0;
        }
        assertTrue("the camera's picture is in the player", coloured);
        assertFalse(fragment.offlineRl.isShown());
    }

    /** The phone turns to dark mode while the live screen opens: the screen is rebuilt and stays open. */
    @Test
    public void liveScreenRebuiltForANewConfigurationIsNotFinished() {
        ActivityController<SpecialVideoActivity> controller =
                Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        SpecialVideoActivity before = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null || before.currentFragment instanceof SpecialVideoFragment);
        Configuration night = new Configuration(before.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        controller.configurationChange(night);
        assertTrue("rebuilt", controller.get() != before);
        assertFalse("the screen rebuilt for the change is not finished", before.isFinishing());
        assertFalse(controller.get().isFinishing());
    }
}
