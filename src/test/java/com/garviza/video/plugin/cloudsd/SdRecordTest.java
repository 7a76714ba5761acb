package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import standin.camera.FakeCamera;

/** The record button of the SD-card tab while the card plays: the card's picture is recorded into a video file. */
@RunWith(RobolectricTestRunner.class)
public class SdRecordTest extends CloudSdJobsSupport {

    @Test
    public void recordDuringCardPlaybackWritesAVideoFile() throws Exception {
        SpecialCloudAndSDFragment1 disk = SdPlaybackTest.sdTabOnYesterday();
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
}
