/*
 * Starts and stops a recording from the records page, confirming the dialog each time. Two seconds
 * of frames are written in between. It then checks that the thumbnail source appears, that the
 * saved file is non-empty and is the path given to the media scanner, and that a new record tip
 * dialog is showing.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;
import standin.shadows.ShadowMp4Recorder;

/** On the live page with the cloud and SD-card records, a finished recording shows its thumbnail and the record tip. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoRecordTipTest extends LiveJobsSupport {
    /** The record button asks first; agreeing starts or stops the recording. */
    private static Dialog clickRecordAndAgree(View record) {
        // Each click on the record icon opens a confirmation, and only its OK button acts. The
        // dialog is returned so the test can tell it apart from the tip shown afterwards.
        click(record);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.velravik_info_dialog_ok_btn));
        return confirm;
    }

    @Test
    public void stoppedRecordingShowsThumbnailAndTip() {
        CloudStandIn.get().state().payCloudService(SpecialVideoJobsSupport.DEVICE, 30, 30);
        SpecialVideoFragment2 records = SpecialVideoJobsSupport.openRecordsPage();

        View record = records.getView().findViewById(R.id.icon_land_record);
        clickRecordAndAgree(record);
        // two seconds of video (25 frames a second) are recorded, however slow the machine runs
        SpecialVideoJobsSupport.waitFor(() -> ShadowMp4Recorder.recordedFrames() >= 2 * FakeCamera.FPS);
        // The source is checked to be null while recording, so its later value can only come from
        // the stop.
        assertNull("no record thumbnail while recording", records.recordThumbSource);
        Dialog confirm = clickRecordAndAgree(record);

        // The stop finishes asynchronously, and the thumbnail source is set once the file is
        // ready.
        SpecialVideoJobsSupport.waitFor(() -> records.recordThumbSource != null);
        assertTrue("the thumbnail of the recording shows", records.isRecordThumb && records.captureThumbRl.isShown());
        File video = new File(records.recordThumbSource);
        assertTrue("the recording is saved", video.length() > 0);
        // The file behind the thumbnail must be the same path given to the media scanner.
        assertEquals(video.getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must be a new CommonDialog, not the stop confirmation.
        assertTrue("the record tip shows the first time", tip != confirm && tip instanceof CommonDialog && tip.isShowing());
    }
}
