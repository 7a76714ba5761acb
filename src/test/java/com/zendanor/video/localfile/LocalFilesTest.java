package com.zendanor.video.localfile;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.garviza.foundation.filemove.FileMoveCallback;
import com.garviza.foundation.filemove.FileMoveRunnable;
import com.garviza.foundation.filemove.LegacyFilesMoveTask;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.velravik.ui.FlexMediaCard;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.VelravikApplication;

/**
 * The device's local pictures and recordings: the list by day, opening a picture and playing a
 * recording, deleting selected files, and moving the files left in the old per-user folders.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest extends CloudStandInSupport {
    private static final String GALLERY = "gal-7";
    private static final String DEVICE = "cam-7";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a phone with its shared storage mounted, where the old folders lie
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // what the start keeps after asking the cloud for the device's gallery id
        DeviceGalleryId model = new DeviceGalleryId();
        model.setDeviceId(DEVICE);
        model.setGalleryId(GALLERY);
        model.setPrevGalleryIds(new ArrayList<>(Collections.singletonList("gal-old")));
        VelravikApplication.getInstance().setLocalFileModel(model);
        VelravikApplication.getInstance().setAccountName("user7");
    }

    private static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    /** Opens the file list as the settings screen does and waits for its scan. */
    private FileExplore openFiles(int expected) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileExplore.start(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        FileExplore files = Robolectric.buildActivity(FileExplore.class, next).setup().get();
        await(() -> files.adapter != null && files.adapter.selectedList.size() == expected);
        return files;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * One run, in the order a user meets it: the move of the old per-user folders runs once a
     * process, when the list first opens, so the list, opening, playing and deleting follow it.
     */
    @Test
    public void oldFilesMoveThenTheListOpensPlaysAndDeletes() throws Exception {
        File legacy = write(new File(Environment.getExternalStorageDirectory(), "Haique/user7/HaiqueSnapshot"),
                DEVICE + "_1.png");
        File thumb = write(FilePathUtil.getThumbnailDir(app, GALLERY), DEVICE + "_2.mp4");
        File recording = write(FilePathUtil.getRecordingDir(app, GALLERY), DEVICE + "_2.mp4");

        // the list opens once the old folder's picture is in the device's gallery folder
        FileExplore files = openFiles(2);
        File moved = new File(FilePathUtil.getSnapshotDir(app, GALLERY), DEVICE + "_1.png");
        assertTrue(moved.exists());
        assertFalse(legacy.exists());
        assertEquals(moved.getAbsolutePath(), files.adapter.selectedList.get(0).getUri().getPath());
        assertEquals(View.VISIBLE, files.mRecycleView.getVisibility());

        // a tap on the recording's thumbnail (after the day's pictures) opens it in the gallery
        layOut(files.mRecycleView);
        FlexMediaCard card = find(files.mRecycleView, FlexMediaCard.class);
        assertEquals(2, card.getChildCount());
        card.getChildAt(1).performClick();
        Intent gallery = shadowOf(files).getNextStartedActivity();
        assertEquals(GalleryExplore.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("currentPlayingIndex", -1));
        GalleryExplore explore = Robolectric.buildActivity(GalleryExplore.class, gallery).setup().get();
        assertEquals("2/2", explore.mIndexTv.getText().toString());

        // its play button plays the recording
        layOut(explore.mViewPager);
        View play = null;
        for (int i = 0; i < explore.mViewPager.getChildCount() && play == null; i++) {
            ViewGroup page = (ViewGroup) explore.mViewPager.getChildAt(i);
            if (page.getChildCount() > 1) {
                play = page.getChildAt(1);
            }
        }
        assertNotNull(play);
        play.performClick();
        Intent video = shadowOf(explore).getNextStartedActivity();
        assertEquals(SimpleVideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(recording.getAbsolutePath(), video.getData().getPath());
        SimpleVideoViewActivity player = Robolectric.buildActivity(SimpleVideoViewActivity.class, video).setup().get();
        ShadowVideoView shadow = shadowOf(find(player.getWindow().getDecorView(), VideoView.class));
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertTrue(shadow.getVideoURIString().endsWith(recording.getAbsolutePath()));

        // edit, select all and delete: the files go, the recording with its thumbnail
        // (each tap a frame after the last: the click debouncing lets it through after that)
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("Select all waits for edit mode", files.findViewById(R.id.select_all).isShown());
        files.findViewById(R.id.edit_files_tv).performClick();
        assertTrue(files.editMode);
        shadowOf(Looper.getMainLooper()).idle();
        files.findViewById(R.id.select_all).performClick();
        assertEquals(2, files.adapter.selectedCount());
        shadowOf(Looper.getMainLooper()).idle();
        files.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(moved.exists());
        assertFalse(thumb.exists());
        assertFalse(recording.exists());
        assertEquals(0, files.adapter.selectedList.size());
    }

    /**
     * An old recording moves with its thumbnail, by which the list shows it (the move the list
     * starts once a process, run here on its own).
     */
    @Test
    public void oldRecordingMovesWithItsThumbnail() throws Exception {
        File old = new File(Environment.getExternalStorageDirectory(), "Haique/user7");
        File recording = write(new File(old, "HaiqueVideo"), DEVICE + "_3.mp4");
        File thumb = write(new File(old, "HaiqueVideoThumb"), DEVICE + "_3.png");
        CountDownLatch end = new CountDownLatch(1);
        new LegacyFilesMoveTask(app, "user7", GALLERY, Collections.singletonList(DEVICE), new FileMoveCallback() {
            @Override
            public void onFileMoved(FileMoveRunnable task) {
            }

            @Override
            public void onFileMoveError(FileMoveRunnable task, Throwable e) {
            }

            @Override
            public void onFileMoveEnd(Throwable e) {
                end.countDown();
            }
        }).run();
        assertTrue(end.await(10, TimeUnit.SECONDS));

        assertFalse(recording.exists());
        assertTrue(new File(FilePathUtil.getRecordingDir(app, GALLERY), DEVICE + "_3.mp4").exists());
        assertFalse(thumb.exists());
        assertTrue(new File(FilePathUtil.getThumbnailDir(app, GALLERY), DEVICE + "_3.mp4").exists());
    }
}
