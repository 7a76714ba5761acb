package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.controller.DevicePlayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** While the special live-video screen plays, the player counts the stream's traffic each second. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoTrafficTest extends LiveJobsSupport {

    /**
     * The live stream's frames as they are handed to the player (after it took each one): their bytes are counted,
     * and the stream can be held on a frame while the player's reports run, so that both counts stand still.
     */
    private static final class Stream implements OnVideoDataCallback {
        private long handed;
        private boolean held;
        private boolean parked;

        @Override
        public synchronized void onRecieve(String devId, MsgType type, AvData data) {
            handed += data.getSize();
            parked = true;
            notifyAll();
            while (held) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            parked = false;
        }

        /** Holds the stream on its next frame; returns once it stands still there. */
        synchronized void hold() throws InterruptedException {
            held = true;
            long end = System.currentTimeMillis() + 60_000;
            while (!parked && System.currentTimeMillis() < end) {
                wait(100);
            }
            assertTrue("the live stream runs", parked);
        }

        synchronized long handed() {
            return handed;
        }

        synchronized void release() {
            held = false;
            notifyAll();
        }
    }

    @Test
    public void liveTrafficIsCountedEachSecond() throws Exception {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        // the page's start-up work on the main thread (its first frame's thumbnail) is over before the ticks count
        SpecialVideoJobsSupport.waitForThumbnail(live);
        Stream stream = new Stream();
        SdkManager.get().cbDispatcher().videoDispatcher().register(SpecialVideoJobsSupport.DEVICE, stream);
        // each report: its text, the bytes handed on by then, and when it came (ms after the start)
        List<Object[]> reports = new CopyOnWriteArrayList<>();
        long start = System.nanoTime();
        DevicePlayHelper.getInstance().startTrafficMonitor(SpecialVideoJobsSupport.DEVICE, (tag, speed) ->
                reports.add(new Object[]{speed, stream.handed(), TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)}));
        // the ticks come however late the machine runs them; they run (on the main looper) while the stream is held
        long end = System.currentTimeMillis() + 60_000;
        while (reports.size() < 4 && System.currentTimeMillis() < end) {
            stream.hold();
            try {
                ShadowLooper.idleMainLooper();
            } finally {
                stream.release();
            }
            Thread.sleep(50);
        }
        assertTrue("reports: " + reports.size(), reports.size() >= 4);

        for (int i = 0; i < reports.size(); i++) {
            // a tick a second from the start: however late they run, the i-th report is not before i seconds
            long at = (long) reports.get(i)[2];
            assertTrue("report " + (i + 1) + " after " + at + " ms", at >= (i + 1) * 1000L - 50);
            if (i > 0) {
                // a report counts the bytes handed to the player since the report before it
                String speed = (String) reports.get(i)[0];
                long since = (long) reports.get(i)[1] - (long) reports.get(i - 1)[1];
                assertTrue("counted " + speed + ", handed on " + since + " B", Math.abs(bytes(speed) - since) < 6);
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
