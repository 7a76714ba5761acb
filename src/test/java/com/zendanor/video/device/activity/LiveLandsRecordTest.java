package com.zendanor.video.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.zendanor.video.device.videotype.LiveVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.camera.FakeCamera;

/**
 * The device's live screen (as the device list opens it) records the camera: the record button starts and stops a
 * recording into a video file, whose preview then opens the local-record screen on it. Pictures are drawn as on the
 * phone, so the thumbnail the screen takes of the first frame is a real capture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveLandsRecordTest extends LiveJobsSupport {
    @Test
    public void recordButtonWritesAFileThatItsPreviewOpens() {
        LiveJobsSupport.hostLaunch();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, LiveJobsSupport.DEVICE);
        MainLiveLandsVideoActivity activity = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup().get();
        LiveJobsSupport.agreeTerms();
        FakeCamera.Device camera = FakeCamera.get().device(LiveJobsSupport.DEVICE);
        LiveJobsSupport.waitFor(() -> resumedLive(activity) != null && camera.isStreaming());
        LiveVideoFragment live = resumedLive(activity);
        // the first frame's thumbnail is taken from the picture, with no failure on the way
        LiveJobsSupport.waitFor(() -> shotBroadcast() != null);
        assertEquals("the thumbnail is taken", "Action_Screent_Shot", shotBroadcast());
        assertEquals("no screenshot failure on opening", null, ShadowToast.getTextOfLatestToast());
        assertTrue("the controls are enabled once the video runs", live.getView().findViewById(R.id.btn_record_bg).isEnabled());

        View record = live.getView().findViewById(R.id.btn_record_bg);
        click(record);
        assertTrue("the record button shows the recording", record.isSelected());
        long started = System.currentTimeMillis();
        LiveJobsSupport.waitFor(() -> System.currentTimeMillis() - started > 2000);
        click(record);
        assertFalse("the record button shows the recording stopped", record.isSelected());
        LiveJobsSupport.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals("the recording is handed to the media scanner", 1, ShadowMediaScannerConnection.getSavedPaths().size());
        File video = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(video.getName(), video.getName().endsWith(".mp4") && video.length() > 0);

        // the recording's preview (shown a moment later, then faded) opens the local-record screen on the file
        click(live.getView().findViewById(R.id.rl_screenshot));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.getStringExtra("filePath"));
    }

    /** The first screenshot result the screen was told (a saved picture or a failure), or null. */
    private static String shotBroadcast() {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getAction() != null && sent.getAction().startsWith("Action_Screent_Shot")) {
                return sent.getAction();
            }
        }
        return null;
    }
}
