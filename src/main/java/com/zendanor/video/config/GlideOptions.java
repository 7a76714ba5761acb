package com.zendanor.video.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed variant of RequestOptions. Each override casts the base result to GlideOptions so chained
 * calls keep this type. The casts hold because the base methods return this object or a clone of
 * it, and a clone keeps the runtime class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each cached instance below is built on the first request and then shared, so every later
     * call returns the same object.
     */
    private static GlideOptions centerCropOptions;

    private static GlideOptions fitCenterOptions = null;

    private static GlideOptions circleCropOptions = null;

    private static GlideOptions dontTransformOptions = null;

    private static GlideOptions dontAnimateOptions = null;

    private static GlideOptions skipMemoryCacheOptions = null;

    @CheckResult
    @NonNull
    public static GlideOptions getDontAnimateOptions() {
        // The first call builds and stores the instance, and later calls return the stored one.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideOptions().b().a();
        }

        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getDontTransformOptions() {
        // Same lazy, shared pattern as getDontAnimateOptions.
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideOptions().c().a();
        }

        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getSkipMemoryCacheOptions() {
        // Same lazy, shared pattern as getDontAnimateOptions.
        if (skipMemoryCacheOptions == null) {
            skipMemoryCacheOptions = new GlideOptions().d().a();
        }

        return skipMemoryCacheOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getCenterCropOptions() {
        // Same lazy, shared pattern as getDontAnimateOptions.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().h().a();
        }
        return centerCropOptions;
    }


    @CheckResult
    @NonNull
    public static GlideOptions getFitCenterOptions() {
        // Same lazy, shared pattern as getDontAnimateOptions.
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions().f().a();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getCircleCropOptions() {
        // Same lazy, shared pattern as getDontAnimateOptions.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions().g().a();
        }
        return circleCropOptions;
    }

    /**
     * Each with* factory starts from a new GlideOptions. The objects it returns never share state
     * with each other or with the cached instances.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholderRes(int resourceId) {
        return new GlideOptions().d(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorRes(@DrawableRes int resourceId) {
        return new GlideOptions().e(resourceId);
    }

    /**
     * The value must be 0 or more, per the annotation.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withTimeout(@IntRange(from = 0L) int value) {
        return new GlideOptions().f(value);
    }

    /**
     * Quality runs from 0 to 100, per the annotation.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withEncodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return new GlideOptions().a(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallbackRes(@DrawableRes int resourceId) {
        return new GlideOptions().b(resourceId);
    }

    /**
     * Returns this rather than the base result, so the caller keeps the very same object.
     */
    @Override
    @NonNull
    public GlideOptions M() {
        super.M();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }


    /**
     * A null placeholder is accepted, per the annotation.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholder(@Nullable Drawable placeholder) {
        return new GlideOptions().a(placeholder);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallback(@Nullable Drawable drawable) {
        return new GlideOptions().c(drawable);
    }

    /**
     * Object.clone keeps the runtime class, so the copy can safely be cast to GlideOptions.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g() {
        return (GlideOptions) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSkipMemoryCache(boolean skip) {
        return new GlideOptions().b(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d(boolean value) {
        return (GlideOptions) super.d(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.f(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d(int value) {
        return (GlideOptions) super.d(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e(@DrawableRes int resourceId) {
        return (GlideOptions) super.e(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(boolean value) {
        return (GlideOptions) super.c(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(@Nullable Drawable drawable) {
        return (GlideOptions) super.c(drawable);
    }

    /**
     * Scales the target size. For example, 0.5 on a 400x300 target loads at 200x150. The allowed
     * range is 0 to 1.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(@DrawableRes int resourceId) {
        return (GlideOptions) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (new GlideOptions()).diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * Width and height are in pixels and are requested in place of the target's own size.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(int width, int height) {
        return (new GlideOptions()).override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(@NonNull Key key) {
        return (new GlideOptions()).signature(key);
    }

    /**
     * The value type must match the option's type parameter, which the compiler checks.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideOptions()).set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (new GlideOptions()).decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return (new GlideOptions()).format(format);
    }

    /**
     * The time is in microseconds; for example, 2 seconds is 2000000.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withFrame(@IntRange(from = 0L) long frameTimeMicros) {
        return (new GlideOptions()).frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (new GlideOptions()).encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@Nullable Drawable drawable) {
        return (GlideOptions) super.b(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    /**
     * The multiplier must lie between 0 and 1, per the annotation.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(boolean value) {
        return (GlideOptions) super.b(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(boolean value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @Deprecated
    @SafeVarargs
    @NonNull
    public final GlideOptions b(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.b(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@Nullable Drawable drawable) {
        return (GlideOptions) super.a(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.b(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.a(value);
    }

    /**
     * The time is in microseconds and must be 0 or more.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @SafeVarargs
    @NonNull
    public final GlideOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.a(resourceClass, transformation);
    }

    /**
     * Merges the given options into this one. The cast relies on the base returning this object or
     * a clone of it.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions a() {
        return (GlideOptions) super.a();
    }
}
