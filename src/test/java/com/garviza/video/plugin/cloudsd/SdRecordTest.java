package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/** The record button of the SD-card tab while the card plays: the card's picture is recorded into a video file. */
@RunWith(RobolectricTestRunner.class)
public class SdRecordTest {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void recordDuringCardPlaybackWritesAVideoFile() throws Exception {
        Activity[] live = new Activity[1];
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LiveScreen(live));
        SpecialCloudAndSDFragment1 disk = SdPlaybackTest.sdTabOnYesterday();
        // Android pauses and stops the live screen under the cloud-and-SD screen; its live video stops then
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(live[0]);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(live[0]);
        FakeCamera.Device camera = FakeCamera.get().device(CloudSdJobsSupport.DEVICE);
        SdPlaybackTest.dragTo(disk.timeLineView.getScrollView(), 3 * 3600_000L + 5 * 60_000L);
        CloudSdJobsSupport.waitFor(camera::isPlayingRecord);
        long shown = System.currentTimeMillis() + 500;
        CloudSdJobsSupport.waitFor(() -> System.currentTimeMillis() > shown);

        long started = System.currentTimeMillis();
        disk.getView().findViewById(R.id.btn_record).performClick();
        CloudSdJobsSupport.waitFor(() -> System.currentTimeMillis() - started > 2500);
        disk.getView().findViewById(R.id.btn_record).performClick();
        long recorded = System.currentTimeMillis() - started;
        CloudSdJobsSupport.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();

        assertEquals("the recording is handed to the media scanner: " + scanned, 1, scanned.size());
        File video = new File(scanned.iterator().next());
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        assertTrue("named by the time of the click: " + video.getName(),
                video.getName().startsWith(name.format(new Date(started)))
                        || video.getName().startsWith(name.format(new Date(started + 1000))));
        ByteBuffer mp4 = ByteBuffer.wrap(Files.readAllBytes(video.toPath()));
        assertEquals("ftyp", type(mp4, 0));
        ByteBuffer mdia = box(box(box(mp4, "moov"), "trak"), "mdia");
        ByteBuffer stbl = box(box(mdia, "minf"), "stbl");
        ByteBuffer stsd = box(stbl, "stsd");
        assertEquals("an H.264 video track", "avc1", type(stsd, 8));
        assertEquals("of the card's picture size", 320, stsd.getShort(8 + 32) & 0xffff);
        assertEquals("of the card's picture size", 180, stsd.getShort(8 + 34) & 0xffff);
        ByteBuffer mdhd = box(mdia, "mdhd");
        long duration = mdhd.getInt(16) * 1000L / mdhd.getInt(12);
        assertTrue("as long as the recording ran: " + duration + " ms of " + recorded,
                Math.abs(duration - recorded) < 700);
    }

    /** Keeps the live screen that the host's launch opens. */
    private static final class LiveScreen implements Application.ActivityLifecycleCallbacks {
        private final Activity[] live;

        LiveScreen(Activity[] live) {
            this.live = live;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof SpecialVideoActivity) {
                live[0] = activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** The payload of the first box of the given type among the boxes of parent. */
    private static ByteBuffer box(ByteBuffer parent, String type) {
        for (int p = 0; p + 8 <= parent.limit(); p += parent.getInt(p)) {
            if (type(parent, p).equals(type)) {
                ByteBuffer payload = parent.duplicate();
                payload.position(p + 8).limit(p + parent.getInt(p));
                return payload.slice();
            }
        }
        throw new AssertionError("no " + type + " box");
    }

    private static String type(ByteBuffer b, int boxStart) {
        byte[] t = new byte[4];
        for (int i = 0; i < 4; i++) {
            t[i] = b.get(boxStart + 4 + i);
        }
        return new String(t, StandardCharsets.US_ASCII);
    }
}
