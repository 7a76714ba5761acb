package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import com.velravik.video.controller.DevicePlayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.camera.FakeCamera;
import standin.camera.TestPattern;

/** While the special live-video screen plays, the player counts the stream's traffic each second. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoTrafficTest extends LiveJobsSupport {
    @Test
    public void liveTrafficIsCountedEachSecond() {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        // the page's start-up work on the main thread (its first frame's thumbnail) is over before the ticks count
        SpecialVideoJobsSupport.waitForThumbnail(live);
        List<String> reports = new CopyOnWriteArrayList<>();
        DevicePlayHelper.getInstance().startTrafficMonitor(SpecialVideoJobsSupport.DEVICE, (tag, speed) -> reports.add(speed));
        SpecialVideoJobsSupport.waitFor(() -> reports.size() >= 3);

        assertTrue("a report a second: " + reports, reports.size() >= 3);
        // the camera sends FakeCamera.FPS frames of TestPattern.PACKET_LEN bytes a second
        double perSecond = FakeCamera.FPS * TestPattern.PACKET_LEN;
        String last = reports.get(reports.size() - 1);
        assertTrue(last, last.endsWith("B/s") && !last.endsWith("KB/s"));
        double counted = Double.parseDouble(last.substring(0, last.length() - 3));
        assertTrue("counted " + last + ", sent " + perSecond + " B/s", counted > perSecond * 0.7 && counted < perSecond * 1.3);
    }
}
