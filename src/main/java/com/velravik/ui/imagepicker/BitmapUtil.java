/*
 * Returns picture Uris that are upright, rewriting an EXIF-rotated picture as a JPEG in the app
 * cache. Also decodes reduced-size bitmaps by picking a power-of-two sample size. Both public
 * methods read the file by path, and getRotation maps the EXIF orientation to degrees.
 */
package com.velravik.ui.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files for the image picker and the panorama dialogs: upright copies and small previews.
 */
public final class BitmapUtil {

    /**
     * Target for the longer side in getSmallBitmap; the result stays at or above it unless the
     * source is smaller.
     */
    private static final int SMALL_SIDE = 480;

    private BitmapUtil() {
    }

    /**
     * The picture's Uri; a picture whose EXIF says it is turned is first written upright to the cache.
     */
    public static Uri getRotatedUri(Context context, String path) {
        // Zero covers normal pictures, unreadable EXIF and any orientation other than the three
        // rotations.
        int degrees = getRotation(path);
        if (degrees == 0) {
            return Uri.fromFile(new File(path));
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            // When the file cannot be decoded, the unrotated original is returned instead of
            // failing.
            return Uri.fromFile(new File(path));
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The cache file name is built from the source name, so the same picture maps to the same
        // file each time.
        File out = new File(context.getCacheDir(), "rotated_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            return Uri.fromFile(out);
        } catch (IOException e) {
            // On a write failure the original file is returned, still unrotated.
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * The picture decoded at a reduced size (its longer side near 480 px); null when it cannot be read.
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample keeps doubling while one more halving still leaves the side at or above 480.
        // For 4000 px it goes 2, 4, 8 and then stops, decoding about 500 px.
        while (longer / (sample * 2) >= SMALL_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
