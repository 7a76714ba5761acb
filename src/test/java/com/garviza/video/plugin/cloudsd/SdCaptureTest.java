/*
 * Plays yesterday's SD-card recordings from the tab's time axis, waits for the camera to play and
 * for a picture to be drawn, then taps the capture button and checks that the fragment's
 * screenshot path names a non-empty file. The path is read by reflection through shotPath, and it
 * is null before the tap, so a set path shows that the tap wrote it.
 */
package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import standin.camera.FakeCamera;

/** The capture button of the SD-card tab while the card plays: the picture shown is saved as a file. */
@RunWith(RobolectricTestRunner.class)
public class SdCaptureTest extends CloudSdJobsSupport {

    /**
     * Reads the fragment's private screenshotPath field by reflection, and turns any reflection
     * failure into an IllegalStateException that fails the test.
     */
    static String shotPath(SpecialCloudAndSDFragment1 f) {
        try {
            Field p = SpecialCloudAndSDFragment1.class.getDeclaredField("screenShotPath");
            p.setAccessible(true);
            return (String) p.get(f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void captureDuringCardPlaybackSavesAPicture() throws Exception {
        SpecialCloudAndSDFragment1 disk = SdPlaybackTest.sdTabOnYesterday();
        FakeCamera.Device camera = FakeCamera.get().device(CloudSdJobsSupport.DEVICE);
        // Five past three falls inside the recording at the top of hour three, so the camera has a
        // clip to play.
        SdPlaybackTest.dragTo(disk.timeLineView.getScrollView(), 3 * 3600_000L + 5 * 60_000L);
        CloudSdJobsSupport.waitFor(camera::isPlayingRecord);
        assertTrue("the camera plays its card", camera.isPlayingRecord());
        // the card's frames are decoded and drawn before the picture is taken
        CloudSdJobsSupport.waitForPicture(disk);
        assertTrue(shotPath(disk) == null);
        disk.getView().findViewById(R.id.btn_screenshot).performClick();
        CloudSdJobsSupport.waitFor(() -> shotPath(disk) != null && new File(shotPath(disk)).length() > 0);
        String path = shotPath(disk);
        assertTrue("a picture is saved: " + path, path != null && new File(path).length() > 0);
    }
}
