package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import com.velravik.sdk.device.SdkManager;
import com.velravik.video.controller.DevicePlayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import standin.camera.TestPattern;

/** While the special live-video screen plays, the player counts the stream's traffic each second. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoTrafficTest extends LiveJobsSupport {
    @Test
    public void liveTrafficIsCountedEachSecond() {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        // the page's start-up work on the main thread (its first frame's thumbnail) is over before the ticks count
        SpecialVideoJobsSupport.waitForThumbnail(live);
        // the bytes of the live stream handed to the player, counted beside it as each frame is handed on
        AtomicLong handed = new AtomicLong();
        SdkManager.get().cbDispatcher().videoDispatcher().register(SpecialVideoJobsSupport.DEVICE,
                (id, type, data) -> handed.addAndGet(data.getSize()));
        // each report: its text, the bytes handed on by then, and when it came (ms after the start)
        List<Object[]> reports = new CopyOnWriteArrayList<>();
        long start = System.nanoTime();
        DevicePlayHelper.getInstance().startTrafficMonitor(SpecialVideoJobsSupport.DEVICE, (tag, speed) ->
                reports.add(new Object[]{speed, handed.get(), TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)}));
        // the ticks come however late the machine runs them; a report counts what came since the one before it
        SpecialVideoJobsSupport.waitFor(() -> reports.size() >= 4);
        assertTrue("reports: " + reports.size(), reports.size() >= 4);

        for (int i = 0; i < reports.size(); i++) {
            // a tick a second from the start: however late they run, the i-th report is not before i seconds
            long at = (long) reports.get(i)[2];
            assertTrue("report " + (i + 1) + " after " + at + " ms", at >= (i + 1) * 1000L - 50);
            if (i > 0) {
                String speed = (String) reports.get(i)[0];
                long since = (long) reports.get(i)[1] - (long) reports.get(i - 1)[1];
                // a frame may be handed on while the report is read
                assertTrue("counted " + speed + ", handed on " + since + " B",
                        Math.abs(bytes(speed) - since) <= 2 * TestPattern.PACKET_LEN);
            }
        }
    }

    /** The bytes of a report such as "550.00B/s" or "1.07KB/s" (two decimals). */
    private static double bytes(String speed) {
        assertTrue(speed, speed.endsWith("B/s"));
        String n = speed.substring(0, speed.length() - 3);
        double unit = 1;
        if (n.endsWith("K")) {
            unit = 1024;
        } else if (n.endsWith("M")) {
            unit = 1024 * 1024;
        }
        return Double.parseDouble(unit == 1 ? n : n.substring(0, n.length() - 1)) * unit;
    }
}
