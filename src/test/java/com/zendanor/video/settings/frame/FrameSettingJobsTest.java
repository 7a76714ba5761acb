/*
 * Drives the frame settings screens for camera "cam-1" the way a user would, in two tests. The
 * first goes from the settings screen to frame settings to the flip screen, picks horizontal,
 * checks the camera through the SDK and checks that frame settings shows the new flip after it
 * resumes. The second picks Smooth on the quality screen, waits for it to be stored in
 * preferences, and checks the tick marks and the frame settings label. Robolectric never starts
 * the next screen itself, so each screen is built from the intent captured from the one before.
 */
package com.zendanor.video.settings.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Settings part 1, frame settings: opened from the settings screen, the flip is changed there and reads back from the camera and the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class FrameSettingJobsTest extends CachedCameraSettingSupport {
    @Test
    public void flipIsChangedFromFrameSettings() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("deviceId", "cam-1");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        // Runs the work posted during setup so the settings screen has loaded before its row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(R.id.dev_frame_rl).performClick();
        // Robolectric only records the intent here, so the next screen is built by hand from it.
        Intent toFrame = shadowOf(s).getNextStartedActivity();
        ActivityController<FrameSettingActivity> fc = Robolectric.buildActivity(FrameSettingActivity.class, toFrame).setup();
        final FrameSettingActivity frame = fc.get();
        final TextView flipTv = frame.findViewById(R.id.tv_flip_value);
        final String upright = frame.getString(R.string.upright);
        // The flip starts upright, so the later check for horizontal shows a real change.
        await(() -> upright.equals(flipTv.getText().toString()));
        frame.findViewById(R.id.flip_rl).performClick();
        Intent toFlip = shadowOf(frame).getNextStartedActivity();
        VideoFlipActivity flip = Robolectric.buildActivity(VideoFlipActivity.class, toFlip).setup().get();
        // Pausing frame settings, as leaving it would, makes the later resume reload the flip.
        fc.pause();
        flip.findViewById(R.id.horizontal_rl).performClick();
        final String ok = flip.getString(R.string.set_flip_success);
        // The success toast shows the flip screen's set call came back.
        await(() -> ok.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // Reads the flip straight from the camera on channel 1, blocking on the first result, so
        // the check does not rest on what any screen shows.
        GetFlipRequest g = new GetFlipRequest();
        g.setCh_no(1);
        assertEquals(FlipType.HORIZONTAL, SdkManager.get().command().getFlip(
                com.velravik.player.video.BasePlayerController.createDeviceInfo(DeviceCache.getInstance().getDevice("cam-1")), g).toBlocking().first().getFlip_type());
        flip.finish();
        // On resume, frame settings reads the flip again, which should now be horizontal.
        fc.resume();
        final String horizontal = frame.getString(R.string.horizontal);
        await(() -> horizontal.equals(flipTv.getText().toString()));
    }

    /** The quality chosen reads back in its own band (VideoQualityActivity sends 25 for Smooth, 75 for HD). */
    @Test
    public void chosenQualityReadsBackOnFrameSettings() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FrameSettingActivity.class).putExtra("deviceId", "cam-1");
        ActivityController<FrameSettingActivity> fc = Robolectric.buildActivity(FrameSettingActivity.class, i).setup();
        final TextView qualityTv = fc.get().findViewById(R.id.tv_quality_value);
        // The quality starts as HD, so Smooth afterwards is a change.
        assertEquals(fc.get().getString(R.string.hd), qualityTv.getText().toString());
        fc.get().findViewById(R.id.video_quality_rl).performClick();
        final VideoQualityActivity q = Robolectric.buildActivity(VideoQualityActivity.class, shadowOf(fc.get()).getNextStartedActivity()).setup().get();
        // Pausing here lets the resume at the end reload the quality label.
        fc.pause();
        assertTrue("HD is marked on its row", showsAtRowEnd(q, R.id.hd_rl, R.id.img_hd));
        assertFalse(q.findViewById(R.id.img_smooth).isShown());
        q.findViewById(R.id.smooth_rl).performClick();
        // the screen reads back what the camera took (kept by the device's id)
        await(() -> q.getSharedPreferences("VIDEO_CONFIG", 0).getInt(com.garviza.foundation.device.DeviceIdSanitizer.sanitize("cam-1"), 0) == 25);
        // Only Smooth's row shows its mark once the value is stored; HD's mark is hidden.
        assertTrue("Smooth is marked on its row", showsAtRowEnd(q, R.id.smooth_rl, R.id.img_smooth));
        assertFalse(q.findViewById(R.id.img_hd).isShown());
        q.finish();
        fc.resume();
        // The label changes only because the resumed screen rereads the stored quality.
        assertEquals(fc.get().getString(R.string.smooth), qualityTv.getText().toString());
        assertTrue("the quality reads on its row", showsAtRowEnd(fc.get(), R.id.video_quality_rl, R.id.tv_quality_value));
    }
}
