/*
 * Adds a face by uploading a picture and checks that the face list then shows it. The path starts
 * at FaceManangeActivity's add button and opens UploadCaremaActivity, whose tips dialog is
 * dismissed before a chooser is started for a result. The test writes a PNG to the cache dir and
 * returns its file Uri as the chosen picture. UploadFaceSuceessActivity then shows the picture and
 * takes the name. The list screen stays open throughout and is awaited until faceNames contains
 * the new name.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.UploadCaremaActivity;
import com.garviza.video.plugin.c314.face.UploadFaceSuceessActivity;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Settings part 3: a face added by uploading a picture from the face management screen is listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class FaceAddByUploadTest extends CachedCameraSettingSupport {
    @Test
    public void pictureUploadedFromAlbumIsAddedAndListed() throws Exception {
        // Storage and camera permissions are granted on the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // the face management screen, opened as the security settings screen does
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceManangeActivity.launch(host, "cam-1");
        final FaceManangeActivity list = Robolectric.buildActivity(FaceManangeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Either an empty list or a loaded one ends the wait; a non-empty faceNames means the load
        // finished with faces.
        await(() -> list.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE || !list.faceNames.isEmpty());
        assertFalse(list.faceNames.contains("Carl"));

        // add: the upload screen shows its photo tips, then the picture chooser
        list.findViewById(R.id.btn_face_add).performClick();
        Intent upload = shadowOf(list).getNextStartedActivity();
        assertEquals(UploadCaremaActivity.class.getName(), upload.getComponent().getClassName());
        final UploadCaremaActivity camera = Robolectric.buildActivity(UploadCaremaActivity.class, upload).setup().get();
        // The picker request is read only after the tips dialog is dismissed and the main looper
        // has run.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // the user picks a picture from the album
        Bitmap picture = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        // A 360x480 ARGB_8888 bitmap filled red is saved as PNG as the album picture; PNG is
        // lossless and ignores the quality value of 100.
        picture.eraseColor(Color.RED);
        File file = new File(camera.getCacheDir(), "album-face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK and the file Uri to the request matched by
        // picker.intent.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        await(() -> shadowOf(camera).peekNextStartedActivity() != null);

        // the uploaded picture shows, and below it the name field and Save, where a finger reaches them
        Intent named = shadowOf(camera).getNextStartedActivity();
        assertEquals(UploadFaceSuceessActivity.class.getName(), named.getComponent().getClassName());
        final UploadFaceSuceessActivity success = Robolectric.buildActivity(UploadFaceSuceessActivity.class, named).setup().get();
        await(() -> ((ImageView) success.findViewById(R.id.iv_face)).getDrawable() instanceof BitmapDrawable);
        EditText name = success.findViewById(R.id.edit_face_name);
        View save = success.findViewById(R.id.txt_ensure_face);
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
        // placement within the window and not only the VISIBLE flag.
        assertTrue("the name field shows", name.isShown() && name.getGlobalVisibleRect(new Rect()));
        assertTrue("Save shows", save.isShown() && save.getGlobalVisibleRect(new Rect()));
        name.setText("Carl");
        save.performClick();
        await(() -> success.isFinishing());

        // face management reloads its list and shows the new face
        await(() -> list.faceNames.contains("Carl"));
    }
}
