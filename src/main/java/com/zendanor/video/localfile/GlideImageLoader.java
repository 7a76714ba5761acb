/*
 * Implements the image picker's ImageLoader using Glide. The path is first turned into a
 * rotation-corrected uri by BitmapUtil. The default image is shown both while loading and when
 * loading fails.
 */
package com.zendanor.video.localfile;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.ui.R;
import com.velravik.ui.imagepicker.BitmapUtil;
import com.velravik.ui.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Glide.with(activity) ties the request to the activity's lifecycle.
            // DiskCacheStrategy.ALL caches both the source data and the transformed result on
            // disk.
            Glide.with(activity).load(BitmapUtil.getRotatedUri(activity, path))
                    .apply(new RequestOptions()
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
    }
    @Override
    public void clearMemoryCache() {
    }
}
