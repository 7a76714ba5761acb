/*
 * Records two seconds from the live screen and reads back the MP4 that was handed to the media
 * scanner. It walks the file's box tree to check for an ftyp header, an avc1 sample entry and the
 * frame count. It checks that sound and picture last about as long, and that the thumbnail is as
 * wide as the camera's picture. The helper seconds finds a track by its handler type and divides
 * its duration by its timescale.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import app.VelravikApplication;
import app.screenshot.NormalRenderer;

import com.garviza.foundation.storage.FilePathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Set;

import standin.camera.FakeCamera;
import standin.shadows.ShadowMp4Recorder;

/** The record button of the special live-video screen records the camera's picture into a video file with a thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoRecordTest extends LiveJobsSupport {
    @Test
    public void recordButtonWritesVideoFile() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        // The renderer returned here is kept so that its bitmap width can be compared with the
        // thumbnail later.
        NormalRenderer renderer = SpecialVideoJobsSupport.waitForPicture(fragment);

        fragment.ivRecord.performClick();
        assertTrue(fragment.isRecording());
        // the user records two seconds of the video (25 frames a second), however slow the machine runs
        SpecialVideoJobsSupport.waitFor(() -> ShadowMp4Recorder.recordedFrames() >= 2 * FakeCamera.FPS);
        fragment.ivRecord.performClick();
        assertTrue(!fragment.isRecording());
        SpecialVideoJobsSupport.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();

        assertEquals("the recording is handed to the media scanner", 1, scanned.size());
        File video = new File(scanned.iterator().next());
        ByteBuffer mp4 = ByteBuffer.wrap(Files.readAllBytes(video.toPath()));
        assertEquals("ftyp", type(mp4, 0));
        ByteBuffer stbl = box(box(box(box(box(mp4, "moov"), "trak"), "mdia"), "minf"), "stbl");
        ByteBuffer stsd = box(stbl, "stsd");
        // In stsd, version/flags and the entry count take 8 bytes, so the first sample entry's box
        // starts at offset 8.
        assertEquals("an H.264 video track", "avc1", type(stsd, 8));
        // stsz holds version/flags and a fixed sample size, then the sample count at offset 8, one
        // sample per video frame.
        int frames = box(stbl, "stsz").getInt(8);
        assertTrue("two seconds of 25 frames a second: " + frames, frames >= 2 * FakeCamera.FPS);
        // the camera's sound lasts as long as its picture
        double picture = seconds(mp4, "vide");
        double sound = seconds(mp4, "soun");
        // The durations must agree within 20 percent of the picture's length. A 2.0 s picture, for
        // example, allows sound strictly between 1.6 s and 2.4 s.
        assertTrue("sound " + sound + " s against picture " + picture + " s", Math.abs(sound - picture) < 0.2 * picture);

        // the recording's thumbnail is the camera's picture, under the recording's name
        String thumb = FilePathUtil.getThumbnailFilePath(RuntimeEnvironment.getApplication(),
                VelravikApplication.getInstance().getLocalFileModel().getGalleryId(), video.getName());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumb, size);
        assertEquals("the thumbnail holds the picture", renderer.getBitmap().getWidth(), size.outWidth);
    }

    /** The length of the file's track of the given handler type (vide, soun), from its media header. */
    private static double seconds(ByteBuffer mp4, String handler) {
        ByteBuffer moov = box(mp4, "moov");
        // Each child box opens with its 32-bit size, so p advances by that size. The loop stops
        // when fewer than 8 bytes (size plus type) remain.
        for (int p = 0; p + 8 <= moov.limit(); p += moov.getInt(p)) {
            if (type(moov, p).equals("trak")) {
                ByteBuffer trak = moov.duplicate();
                // The copy is narrowed to the trak's payload past its 8-byte header and then
                // sliced, so offsets inside it start at zero.
                trak.position(p + 8).limit(p + moov.getInt(p));
                ByteBuffer mdia = box(trak.slice(), "mdia");
                // In hdlr the handler type follows version/flags and a 4-byte pre-defined field.
                if (type(box(mdia, "hdlr"), 4).equals(handler)) {
                    ByteBuffer mdhd = box(mdia, "mdhd");
                    // In a version-0 mdhd the timescale sits at offset 12 and the duration at 16.
                    // The duration is masked to read as unsigned. For example, duration 50000 at
                    // timescale 25000 gives 2.0 s.
                    return (mdhd.getInt(16) & 0xffffffffL) / (double) mdhd.getInt(12);
                }
            }
        }
        throw new AssertionError("no " + handler + " track");
    }
}
