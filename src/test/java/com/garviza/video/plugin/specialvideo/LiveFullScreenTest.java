/*
 * Runs the hq8 live screen in a portrait w411dp-h891dp configuration with native graphics and the
 * DisplayTextureShadow shadow. After launchLive the test presses full screen and checks the
 * requested orientation, then changes the configuration itself with rotate, since a requested
 * orientation alone changes nothing here. The same activity and fragment must survive the turn. It
 * checks the landscape layout, that the video grows and fills with picture, and where the quality
 * popup opens. It then goes back to portrait and checks the stream still runs.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import host.DisplayTextureShadow;
import standin.camera.FakeCamera;

/**
 * The full-screen button of the live-video screen turns it to landscape without the portrait controls; its back
 * button turns it back to portrait, and the video plays on throughout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port", shadows = DisplayTextureShadow.class)
public class LiveFullScreenTest extends LiveJobsSupport {
    @Test
    public void fullScreenAndBack() {
        SpecialVideoFragment fragment = LiveJobsSupport.launchLive();
        SpecialVideoActivity activity = LiveJobsSupport.controller.get();

        // The portrait width is kept as the baseline for the growth check after the turn.
        int portraitWidth = fragment.getView().findViewById(R.id.splayer).getLayoutParams().width;
        fragment.getView().findViewById(R.id.iv_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        // The click only requests landscape; the configuration stays portrait until rotate.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        rotate("+land");
        // configurationChange gives a new activity instance when the activity does not handle the
        // change itself, so the same instance shows the turn was handled in place.
        assertSame("the screen turns without starting again", activity, LiveJobsSupport.controller.get());
        assertSame(fragment, activity.currentFragment);
        assertTrue("full screen", (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, fragment.rlVideoBottom1.getVisibility());
        assertTrue("the landscape bar shows its Back", fragment.getView().findViewById(R.id.iv_back_land).isShown());
        assertFalse("without the portrait header", fragment.getView().findViewById(R.id.iv_back).isShown());
        assertTrue("the video grows", fragment.getView().findViewById(R.id.splayer).getLayoutParams().width > portraitWidth);
        TextureView video = texture(fragment.getView().findViewById(R.id.splayer));
        // The picture fills the resized view only after frames arrive, so the test polls before
        // asserting.
        LiveJobsSupport.waitFor(() -> filled(video));
        assertTrue("the picture fills the grown video", filled(video));
        assertEquals("the landscape quality reads the quality", fragment.tvVideoQuality.getText().toString(),
                ((TextView) fragment.getView().findViewById(R.id.tv_land_video_quality)).getText().toString());
        View landQuality = fragment.getView().findViewById(R.id.tv_land_video_quality);
        landQuality.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow qualities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's window layout params, read from the root of its content view, hold its
        // position in the window.
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) qualities.getContentView().getRootView().getLayoutParams();
        int[] label = new int[2];
        landQuality.getLocationInWindow(label);
        assertTrue("the quality list shows", qualities.isShowing());
        // x must equal the label's left edge; y is either the label's top plus its height (opening
        // downward) or such that the popup's bottom meets the label's top (opening upward).
        assertTrue("it drops from the label tapped (or rises where the screen ends below it)", at.x == label[0]
                && (at.y == label[1] + landQuality.getHeight() || at.y + at.height == label[1]));
        qualities.dismiss();

        fragment.getView().findViewById(R.id.iv_back_land).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Back requests portrait, and the configuration is turned to match before the portrait
        // layout is checked.
        rotate("+port");
        assertFalse("back leaves full screen, not the screen", activity.isFinishing());
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, fragment.rlVideoBottom1.getVisibility());
        assertFalse("and hides the landscape bar", fragment.rlVideoBottom3.isShown());
        // The camera is still streaming after both turns.
        assertTrue("the video plays on", FakeCamera.get().device(LiveJobsSupport.DEVICE).isStreaming());
    }

    /** Whether the picture reaches the bottom of the video three quarters of the way across. */
    private static boolean filled(TextureView video) {
        // Equal widths reject a bitmap still at the old size; the pixel three quarters across and
        // two rows above the bottom must be non-zero, e.g. at 1000x400 it samples (750, 398).
        return video.getBitmap() != null && video.getBitmap().getWidth() == video.getWidth()
                && video.getBitmap().getPixel(video.getWidth() * 3 / 4, video.getHeight() - 2) != 0;
    }

    /**
     * Depth-first search in child order for the first TextureView under view, or null when there
     * is none; a view that is not a ViewGroup and not a TextureView returns null at once.
     */
    private static TextureView texture(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextureView found = texture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device turns as the screen asked. */
    private static void rotate(String qualifiers) {
        // A qualifier starting with + changes only the orientation and keeps the w411dp-h891dp
        // size set by @Config.
        RuntimeEnvironment.setQualifiers(qualifiers);
        Configuration config = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        // The controller hands the new configuration to the activity the way a device rotation
        // does.
        LiveJobsSupport.controller.configurationChange(config);
        // Idling runs the layout and anything the activity posted in response.
        ShadowLooper.idleMainLooper();
    }
}
