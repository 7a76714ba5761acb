/*
 * Supplies Glide with a loader that turns a ClipInfo model into an InputStream of the clip's
 * preview picture.
 */
package com.zendanor.video.config;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zendanor.video.snap.clip.ClipInfo;
import com.zendanor.video.thumbnail.ClipPreviewLoader;

import java.io.InputStream;

/**
 * Lets Glide load a clip's preview picture (ClipPreviewLoader).
 */
class ClipInfoLoaderFactory implements ModelLoaderFactory<ClipInfo, InputStream> {

    @NonNull
    @Override
    public ModelLoader<ClipInfo, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // Each build returns a new ClipPreviewLoader; multiFactory is unused, so no other
        // registered loader is delegated to.
        return new ClipPreviewLoader();
    }

    @Override
    public void teardown() {
        // the loader holds nothing to release
    }
}
