/*
 * Static pass-throughs to Glide: cache directories, the Glide singleton, test-only setup and
 * teardown, and request managers bound to a context, activity, fragment or view so that loads
 * follow that owner's lifecycle. Each request-manager method casts Glide's result to
 * GlideRequests, which throws ClassCastException unless Glide is set up to hand out that type.
 */
package com.zendanor.video.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

    /**
     * Private constructor, because the class offers only static methods.
     */
    private GlideHelper() {
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context, @NonNull String imageManagerName) {
        // Glide returns null when the app's cache directory can't be obtained; the name selects a
        // subdirectory inside it.
        return Glide.getPhotoCacheDir(context, imageManagerName);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Same as above, with Glide's default subdirectory name.
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide.get builds the singleton on its first call, reading app modules such as
        // GlideConfig.
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
