/*
 * Glide model loader that turns a ClipInfo into a ClipPreviewFetcher, and it accepts every
 * ClipInfo.
 */
package com.zendanor.video.thumbnail;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.zendanor.video.snap.clip.ClipInfo;

import java.io.InputStream;

public class ClipPreviewLoader implements ModelLoader<ClipInfo, InputStream> {
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(ClipInfo clipInfo, int width, int height, Options options) {
        // Cache key equality follows ClipInfo's equals and hashCode, and width, height and options
        // are ignored.
        return new LoadData<>(new ObjectKey(clipInfo), new ClipPreviewFetcher(clipInfo));
    }

    @Override
    public boolean handles(ClipInfo clipInfo) {
        return true;
    }
}
