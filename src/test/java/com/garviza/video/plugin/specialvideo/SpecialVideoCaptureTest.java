/*
 * Launches and agrees, waits for the renderer to have a picture, presses the screenshot button,
 * then waits for the capture thumbnail to hold a BitmapDrawable. The saved file's path comes from
 * the Action_Screent_Shot broadcast. The file's bounds are decoded without its pixels and compared
 * with the renderer's bitmap width and the thumbnail's shape.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.screenshot.NormalRenderer;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The capture button of the special live-video screen saves the camera's picture and shows it as the thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCaptureTest extends LiveJobsSupport {
    @Test
    public void screenshotIsSavedAndShownAsThumbnail() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        NormalRenderer renderer = SpecialVideoJobsSupport.waitForPicture(fragment);

        fragment.getView().findViewById(R.id.iv_screenshot).performClick();
        ImageView thumb = fragment.getView().findViewById(R.id.capture_thumb);
        SpecialVideoJobsSupport.waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);

        String path = null;
        // The loop keeps the last matching broadcast, so if several were sent the newest path is
        // checked.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("Action_Screent_Shot".equals(sent.getAction())) {
                path = sent.getStringExtra("Extra_File_Path");
            }
        }
        assertNotNull("the screen is told where the picture was saved", path);
        File file = new File(path);
        // 10 * 1024 bytes rules out an empty or header-only file.
        assertTrue("the picture is saved as a file", file.length() > 10 * 1024);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without returning a bitmap, so the size
        // is read without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals("the file holds the camera's picture", renderer.getBitmap().getWidth(), size.outWidth);

        Drawable shown = thumb.getDrawable();
        assertTrue("the thumbnail shows the saved picture", shown instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shown).getBitmap();
        // The thumbnail may be scaled, so only the aspect ratio is compared, within 0.02: a
        // 1920x1080 file gives 1.778, which a 320x180 thumbnail matches.
        assertEquals((double) size.outWidth / size.outHeight, (double) picture.getWidth() / picture.getHeight(), 0.02);
    }
}
