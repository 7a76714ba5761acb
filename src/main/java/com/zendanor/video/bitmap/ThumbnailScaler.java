package com.zendanor.video.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Scales frames down to thumbnails and decodes cached thumbnails no larger than needed.
 */
public class ThumbnailScaler {

    /**
     * Scales bitmap to fit within maxWidth x maxHeight, keeping its aspect ratio; a bitmap that
     * already fits is returned as it is.
     */
    public Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        float factor = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        int newWidth = Math.max(1, Math.round(width * factor));
        int newHeight = Math.max(1, Math.round(height * factor));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Decodes the image in fd, skipping pixels by a power of two while it stays at least
     * reqWidth x reqHeight.
     */
    public Bitmap decodeFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
