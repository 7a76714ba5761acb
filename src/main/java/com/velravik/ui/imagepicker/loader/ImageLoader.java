package com.velravik.ui.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads a picture file into an image view for the image picker.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
