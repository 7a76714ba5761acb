/*
 * Exercises the local-record screen against Robolectric's shadow media player. A file registered
 * with a duration plays. A path registered with an IOException produces the start-failure toast. A
 * short clip that keeps playing through a pause, stop, restart cycle finishes the screen at its
 * end. Each test first puts an IPC camera into DeviceCache and opens LocalRecordVideoActivity with
 * the file path as both filePath and deviceId. It then pumps the main looper in 50 ms steps until
 * the expected state appears or a timeout passes.
 */
package com.zendanor.video.device.videotype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.device.activity.LocalRecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/** The local-record screen, opened on a recording in the phone's files, plays it. */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordPlayTest extends CloudStandInSupport {
    @Test
    public void openingARecordingPlaysIt() throws Exception {
        // Each test seeds DeviceCache with the cam-1 camera before the screen opens, so the screen
        // finds a device when it starts.
        putCamera();
        // the phone's media player knows the file as a ten-second clip
        File video = clip("20261215_120000.mp4", 10_000);

        // the live screen's record thumbnail opens the screen with the recording's path
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), LocalRecordVideoActivity.class)
                .putExtra("filePath", video.getPath()).putExtra("deviceId", video.getPath());
        // The fragment is looked up in fl_fragment right after setup, before its player may have a
        // source, which playing() tolerates.
        LocalRecordVideoActivity a = Robolectric.buildActivity(LocalRecordVideoActivity.class, opened).setup().get();
        LocalRecordFragment f = (LocalRecordFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        long end = System.currentTimeMillis() + 60_000;
        // idleMainLooper runs work due now, and runUiThreadTasksIncludingDelayedTasks also runs
        // delayed posts, so player callbacks posted with a delay get a chance to run on each pass.
        while (System.currentTimeMillis() < end && !playing(f)) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        assertTrue("the recording plays", playing(f));
    }

    @Test
    public void aRecordingThatCannotBeOpenedIsReportedAsAFailure() throws Exception {
        putCamera();
        // The file is never written; the shadow player is instead told to throw IOException when
        // this path is set as its source.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "20261215_130000.mp4");
        // the phone's media player cannot open the file
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unreadable"));

        Intent opened = new Intent(RuntimeEnvironment.getApplication(), LocalRecordVideoActivity.class)
                .putExtra("filePath", video.getPath()).putExtra("deviceId", video.getPath());
        Robolectric.buildActivity(LocalRecordVideoActivity.class, opened).setup();
        // The expected text is read from resources, so the comparison follows whatever locale the
        // test runs in.
        String failure = RuntimeEnvironment.getApplication().getString(R.string.video_start_failure);
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && !failure.equals(ShadowToast.getTextOfLatestToast())) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        assertEquals("the user is told the recording does not play", failure, ShadowToast.getTextOfLatestToast());
    }

    /**
     * With a 3000 ms clip, reaching the end after the return takes only a few seconds of polling.
     */
    @Test
    public void aRecordingPlayedOnAfterTheUserReturnsClosesAtItsEnd() throws Exception {
        putCamera();
        // The clip is three seconds long, so the wait for its end stays short.
        File video = clip("20261215_140000.mp4", 3_000);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), LocalRecordVideoActivity.class)
                .putExtra("filePath", video.getPath()).putExtra("deviceId", video.getPath());
        ActivityController<LocalRecordVideoActivity> screen =
                Robolectric.buildActivity(LocalRecordVideoActivity.class, opened).setup();
        LocalRecordFragment f = (LocalRecordFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !playing(f)) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }

        // the user sends the app to the background and comes back
        screen.pause().stop().restart().start().resume();
        end = System.currentTimeMillis() + 60_000;
        // Finishing is the only signal polled for, and it shows that the end of the clip was
        // reached after the return.
        while (System.currentTimeMillis() < end && !screen.get().isFinishing()) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        assertTrue("the screen closes at the end of the recording", screen.get().isFinishing());
    }

    // the camera whose live screen the recordings were made on
    private static void putCamera() {
        // Builds an IPC device with id cam-1, an empty feature set and a single IPC product type,
        // and puts it into the shared DeviceCache.
        Device camera = new Device();
        camera.setDeviceId("cam-1");
        camera.setDeviceType(DeviceType.IPC);
        camera.setFeatures(new HashSet<>());
        camera.setProductTypes(new ArrayList<>(Collections.singletonList(ProductType.IPC)));
        DeviceCache.getInstance().putDevice(camera);
    }

    // a recording in the phone's files that the phone's media player knows as a clip of that length
    private static File clip(String name, int durationMs) throws IOException {
        // The file is given a few bytes so that it exists with content, then its path is
        // registered with the shadow player with durationMs as its length and a zero preparation
        // delay, which makes the path playable as a clip of that length.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return video;
    }

    /**
     * A NullPointerException while reaching the player counts as not playing yet, so the polling
     * loops keep waiting instead of failing; otherwise only a MediaPlayer that reports isPlaying
     * counts.
     */
    private static boolean playing(LocalRecordFragment f) {
        try {
            Object p = f.sPlayer.getPlayerAt(0);
            return p instanceof MediaPlayer && ((MediaPlayer) p).isPlaying();
        } catch (NullPointerException noSourceYet) {
            return false;
        }
    }
}
