/*
 * Glide app module, found through its @GlideModule annotation, that lets Glide load PushMsg and
 * ClipInfo models as InputStream data.
 */
package com.zendanor.video.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.snap.clip.ClipInfo;

import java.io.InputStream;

@GlideModule
public class GlideConfig extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // append places each loader after those already registered for the model class, so
        // existing loaders keep precedence.
        registry.append(PushMsg.class, InputStream.class, new PushMsgLoaderFactory());
        registry.append(ClipInfo.class, InputStream.class, new ClipInfoLoaderFactory());

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Keeps Glide's default builder settings.
        super.applyOptions(context, builder);
    }
}
