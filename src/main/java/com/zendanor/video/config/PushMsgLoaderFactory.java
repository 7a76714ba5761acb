/*
 * Supplies Glide with a loader that turns a PushMsg model into an InputStream of the message's
 * picture.
 */
package com.zendanor.video.config;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.thumbnail.PushMsgLoader;

import java.io.InputStream;

/**
 * Lets Glide load a push message's picture (PushMsgLoader).
 */
class PushMsgLoaderFactory implements ModelLoaderFactory<PushMsg, InputStream> {

    @NonNull
    @Override
    public ModelLoader<PushMsg, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // Each build returns a new PushMsgLoader; multiFactory is unused, so no other registered
        // loader is delegated to.
        return new PushMsgLoader();
    }

    @Override
    public void teardown() {
        // the loader holds nothing to release
    }
}
