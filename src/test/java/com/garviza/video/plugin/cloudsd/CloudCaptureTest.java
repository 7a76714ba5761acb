package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The capture button of the cloud tab while a cloud recording plays: the picture shown is saved as a file. */
@RunWith(RobolectricTestRunner.class)
public class CloudCaptureTest extends CloudSdJobsSupport {

    @Test
    public void captureDuringCloudPlaybackSavesAPicture() throws Exception {
        SpecialCloudAndSDFragment1 cloud = CloudPlaybackTest.playingYesterdayAtNine();
        // the recording's frames are decoded and drawn before the picture is taken
        CloudSdJobsSupport.waitForPicture(cloud);
        // the screen already holds the cover picture it keeps of the device; the capture saves a new one
        String before = SdCaptureTest.shotPath(cloud);
        long clicked = System.currentTimeMillis() / 1000 * 1000;
        cloud.getView().findViewById(R.id.btn_screenshot).performClick();
        CloudSdJobsSupport.waitFor(() -> !String.valueOf(before).equals(SdCaptureTest.shotPath(cloud))
                && saved(SdCaptureTest.shotPath(cloud), clicked));
        String path = SdCaptureTest.shotPath(cloud);
        assertTrue("a picture is saved: " + path, !String.valueOf(before).equals(path) && saved(path, clicked));
    }

    static boolean saved(String path, long since) {
        return path != null && new File(path).length() > 0 && new File(path).lastModified() >= since;
    }
}
