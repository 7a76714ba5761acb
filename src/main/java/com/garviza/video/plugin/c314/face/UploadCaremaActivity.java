package com.garviza.video.plugin.c314.face;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.dialog.PictureFaceGuideDialog;
import com.garviza.video.plugin.c314.face.model.FaceUserModel;
import com.garviza.video.plugin.c314.face.presenter.FaceUploadPresenter;
import com.garviza.video.plugin.c314.face.presenter.FaceUploader;
import com.garviza.video.plugin.c314.face.view.UploadView;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a face picture (camera or album, through the system chooser), uploads it as Base64 JPEG
 * and hands the uploaded face on to UploadFaceSuceessActivity to be named. The photo tips dialog
 * comes first; the chooser opens when it is closed.
 */
public class UploadCaremaActivity extends BaseActivity implements UploadView {
    private static final String TAG = "UploadCaremaActivity";
    private static final int REQUEST_PICTURE = 2001;
    /**
     * Image type sent with the upload: the picture is always re-encoded as JPEG.
     */
    private static final int IMAGE_TYPE_JPEG = 1;
    /**
     * Longest side of the uploaded picture; larger pictures are scaled down first.
     */
    private static final int MAX_SIDE = 1280;

    String deviceId;
    /**
     * Empty when a new person is added; otherwise the person the face is added to.
     */
    String faceName;
    String faceLocalPath;
    private FaceUploader uploader;
    private LoadingDialog uploadDialog;

    public static void launch(Context context, String deviceId, String faceName) {
        Intent intent = new Intent(context, UploadCaremaActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("face_name", faceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra("device_id");
        faceName = getIntent().getStringExtra("face_name");
        uploader = new FaceUploadPresenter(this);
        if (savedInstanceState == null) {
            PictureFaceGuideDialog guideDialog = PictureFaceGuideDialog.create(this);
            guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pickPicture();
                }
            });
            guideDialog.show();
        }
    }

    /**
     * Opens the album picker, with the camera offered beside it.
     */
    void pickPicture() {
        Intent album = new Intent(Intent.ACTION_GET_CONTENT);
        album.setType("image/*");
        Intent chooser = Intent.createChooser(album, getString(R.string.add_face));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        startActivityForResult(chooser, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        Bitmap picture = resultCode == Activity.RESULT_OK ? readPicture(data) : null;
        if (picture == null) {
            Log.d(TAG, "no picture taken, resultCode=" + resultCode);
            finish();
            return;
        }
        uploadPicture(picture);
    }

    /**
     * The album answers with a content uri; the camera without an output uri answers with a
     * thumbnail bitmap in the "data" extra.
     */
    private Bitmap readPicture(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e(TAG, "read picture failed", e);
                return null;
            }
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
    }

    void uploadPicture(Bitmap picture) {
        Bitmap scaled = scaleDown(picture);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        faceLocalPath = saveLocalCopy(bytes);
        showUploadDialog();
        uploader.upload(Base64.encodeToString(bytes, Base64.NO_WRAP), IMAGE_TYPE_JPEG);
    }

    private Bitmap scaleDown(Bitmap picture) {
        int longest = Math.max(picture.getWidth(), picture.getHeight());
        if (longest <= MAX_SIDE) {
            return picture;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale), Math.round(picture.getHeight() * scale), true);
    }

    /**
     * Keeps the uploaded picture in the cache folder for the naming screen's preview; null when it
     * cannot be written.
     */
    private String saveLocalCopy(byte[] jpeg) {
        File file = new File(getCacheDir(), "upload_face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture failed", e);
            return null;
        }
    }

    void showUploadDialog() {
        uploadDialog = LoadingDialog.createLoading(this);
        uploadDialog.show();
    }

    void dismissUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onUploaded(FaceUserModel faceUserModel) {
        Log.d(TAG, "onUploaded " + faceUserModel);
        dismissUploadDialog();
        faceUserModel.setFaceLocalPath(faceLocalPath);
        UploadFaceSuceessActivity.launch(this, deviceId, faceName, faceUserModel);
        finish();
    }

    @Override
    public void showError(String str) {
        Log.e(TAG, "upload failed: " + str);
        runOnUiThread(new UploadFailedTask(this));
        finish();
    }
}
