/*
 * Plays yesterday's SD-card recordings, records part of the playing video with the record button,
 * and checks the file handed to the media scanner. There must be exactly one file, named by the
 * second of the tap, holding an MP4 whose H.264 track has the card's 320 by 180 size. Its length
 * must lie between the frames waited for and the time the recording ran.
 */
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
import standin.shadows.ShadowMp4Recorder;

/** The record button of the SD-card tab while the card plays: the card's picture is recorded into a video file. */
@RunWith(RobolectricTestRunner.class)
public class SdRecordTest extends CloudSdJobsSupport {

    @Test
    public void recordDuringCardPlaybackWritesAVideoFile() throws Exception {
        SpecialCloudAndSDFragment1 disk = SdPlaybackTest.sdTabOnYesterday();
        FakeCamera.Device camera = FakeCamera.get().device(CloudSdJobsSupport.DEVICE);
        SdPlaybackTest.dragTo(disk.timeLineView.getScrollView(), 3 * 3600_000L + 5 * 60_000L);
        CloudSdJobsSupport.waitFor(camera::isPlayingRecord);
        CloudSdJobsSupport.waitForPicture(disk);
        // the portrait control bar, hidden until then, shows once the card's video runs
        CloudSdJobsSupport.waitFor(() -> disk.btnRecord.isShown());
        assertTrue("the record button shows", disk.btnRecord.isShown());

        // started and clicked bracket the first tap, so the time stamp in the file name must fall
        // within the seconds between them.
        long started = System.currentTimeMillis();
        disk.getView().findViewById(R.id.btn_record).performClick();
        long clicked = System.currentTimeMillis();
        // the user records two and a half seconds of the card's video (25 frames a second), however slow the machine runs
        int length = FakeCamera.FPS * 5 / 2;
        CloudSdJobsSupport.waitFor(() -> ShadowMp4Recorder.recordedFrames() >= length);
        disk.getView().findViewById(R.id.btn_record).performClick();
        long recorded = System.currentTimeMillis() - started;
        CloudSdJobsSupport.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();

        assertEquals("the recording is handed to the media scanner: " + scanned, 1, scanned.size());
        File video = new File(scanned.iterator().next());
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        boolean named = false;
        // Each whole second from started, rounded down, up to one second past clicked is tried as
        // a name prefix; for example, started 12:00:00.700 and clicked 12:00:01.100 try 12:00:00,
        // 12:00:01 and 12:00:02.
        for (long second = started / 1000 * 1000; second <= clicked + 1000; second += 1000) {
            named |= video.getName().startsWith(name.format(new Date(second)));
        }
        assertTrue("named by the time of the click: " + video.getName(), named);
        ByteBuffer mp4 = ByteBuffer.wrap(Files.readAllBytes(video.toPath()));
        assertEquals("ftyp", type(mp4, 0));
        ByteBuffer mdia = box(box(box(mp4, "moov"), "trak"), "mdia");
        ByteBuffer stbl = box(box(mdia, "minf"), "stbl");
        ByteBuffer stsd = box(stbl, "stsd");
        assertEquals("an H.264 video track", "avc1", type(stsd, 8));
        // In the MP4 visual sample entry that starts at offset 8 of stsd, the width sits 32 bytes
        // in and the height 34; the mask reads each as an unsigned 16-bit value.
        assertEquals("of the card's picture size", 320, stsd.getShort(8 + 32) & 0xffff);
        assertEquals("of the card's picture size", 180, stsd.getShort(8 + 34) & 0xffff);
        ByteBuffer mdhd = box(mdia, "mdhd");
        // The duration in milliseconds is mdhd's duration field over its timescale, so 225000 at a
        // timescale of 90000 gives 2500 ms; the lower bound for 62 frames at 25 a second is 2480
        // ms.
        long duration = mdhd.getInt(16) * 1000L / mdhd.getInt(12);
        // all that was recorded, and no longer than the recording ran
        assertTrue("as long as the recording ran: " + duration + " ms of " + recorded,
                duration >= length * 1000L / FakeCamera.FPS && duration < recorded + 700);
    }
}
