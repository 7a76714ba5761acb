/*
 * Checks the live screen's quality control against the FakeCamera device. It launches the live
 * fragment, waits for the stream to start in HD, then uses choose to open the quality PopupWindow
 * and tap rows 0 and 2. After each choice it waits until the camera's liveQuality(1) and the
 * tvVideoQuality label both agree. Rows and label names share indexes: as the asserts pair them,
 * row 0 is QUALITY_SUPER, 1 is QUALITY_HD and 2 is QUALITY_STANDARD.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garviza.video.plugin.R;
import com.zendanor.video.settings.frame.presenter.QualityPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.camera.FakeCamera;

/** The quality button of the live-video screen switches the camera's live stream to the chosen quality. */
@RunWith(RobolectricTestRunner.class)
public class LiveQualityTest extends LiveJobsSupport {
    @Test
    public void qualityChoiceSwitchesTheCameraStream() {
        SpecialVideoFragment fragment = LiveJobsSupport.launchLive();
        FakeCamera.Device camera = FakeCamera.get().device(LiveJobsSupport.DEVICE);
        String[] names = fragment.getResources().getStringArray(R.array.live_bitrate_selection_texts);
        // The wait ends only when the camera and the label both show the expected quality;
        // contentEquals compares the label's CharSequence directly.
        LiveJobsSupport.waitFor(() -> camera.liveQuality(1) == QualityPresenter.QUALITY_HD
                && names[1].contentEquals(fragment.tvVideoQuality.getText()));
        assertEquals("the stream starts in HD", QualityPresenter.QUALITY_HD, camera.liveQuality(1));
        assertEquals(names[1], fragment.tvVideoQuality.getText().toString());

        choose(fragment, 0);
        LiveJobsSupport.waitFor(() -> camera.liveQuality(1) == QualityPresenter.QUALITY_SUPER
                && names[0].contentEquals(fragment.tvVideoQuality.getText()));
        assertEquals(QualityPresenter.QUALITY_SUPER, camera.liveQuality(1));
        assertEquals(names[0], fragment.tvVideoQuality.getText().toString());

        choose(fragment, 2);
        LiveJobsSupport.waitFor(() -> camera.liveQuality(1) == QualityPresenter.QUALITY_STANDARD
                && names[2].contentEquals(fragment.tvVideoQuality.getText()));
        assertEquals(QualityPresenter.QUALITY_STANDARD, camera.liveQuality(1));
        assertEquals(names[2], fragment.tvVideoQuality.getText().toString());
        // After two switches the stream must still be running.
        assertTrue("the stream goes on", camera.isStreaming());
    }

    /** Opens the quality list under the button and taps its row. */
    private static void choose(SpecialVideoFragment fragment, int row) {
        fragment.tvVideoQuality.performClick();
        ShadowLooper.idleMainLooper();
        // The popup is found through the shadow application's record of the latest PopupWindow,
        // not through the fragment.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the quality list shows", popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        // A tapped row must close the list.
        assertFalse(popup.isShowing());
    }
}
