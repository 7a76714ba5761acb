/*
 * Static helpers for screen metrics, dp and px conversion, child height measure specs, animated
 * expand and collapse of a view's height, and sending a file to a share chooser. initMetrics fills
 * the shared static fields once; dpToPx, pxToDp and expandView read density from them, so it must
 * run before any of those. Both height animations go through createHeightAnimator, which attaches
 * a HeightUpdateListener that writes each animated value into the view's layout params.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import app.VelravikApplication;

import java.io.File;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int screenWidthDp;
    public static int screenHeightDp;
    /**
     * Set before the metrics are read, so once a non-null context has been passed, later calls
     * return at once and keep the first values, even after rotation.
     */
    private static boolean metricsInitialized;

    public static void initMetrics(Context context) {
        if (metricsInitialized || context == null) {
            return;
        }
        metricsInitialized = true;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display, including the areas under system bars.
        wm.getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        // Truncates: 1080 px at density 2.75 gives 392.7, stored as 392 dp.
        screenWidthDp = (int) (screenWidth / density);
        screenHeightDp = (int) (screenHeight / density);
    }

    //像素转成dp
    public static int pxToDp(int pxValue) {
        // Adds 0.5 before the int cast to round non-negative values: 100 px at density 3 gives
        // 33.83, so 33.
        return (int) (pxValue / density + 0.5);
    }

    /**
     * Masks out the size class and accepts large or any bigger class.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(int dpValue) {
        // Rounds the same way: 10 dp at density 2.75 gives 28.0, so 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Builds a height spec for measuring a child from its layout params and the parent's spec; a
     * positive fixed height always becomes EXACTLY that height.
     */
    public static int makeHeightMeasureSpec(View view, int heightMeasureSpec) {
        int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int measureSpec;
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                // Under a bounded parent, WRAP_CONTENT (-2) becomes AT_MOST the parent size and
                // MATCH_PARENT (-1) becomes EXACTLY that size; for example, a parent AT_MOST 500
                // with WRAP_CONTENT gives AT_MOST 500.
                if (layoutParams.height > 0) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                } else if (layoutParams.height == -2) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.AT_MOST);
                } else if (layoutParams.height == -1) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.EXACTLY);
                } else {
                    // A height of 0 or any other value gives spec 0, which decodes as UNSPECIFIED
                    // with size 0.
                    measureSpec = 0;
                }
                break;
            case View.MeasureSpec.UNSPECIFIED:
                // With an unbounded parent, both wrap and match fall back to UNSPECIFIED with size
                // 0.
                if (layoutParams.height > 0) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                } else if (layoutParams.height == -2) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                } else if (layoutParams.height == -1) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                } else {
                    measureSpec = 0;
                }
                break;
            default:
                measureSpec = 0;
        }
        return measureSpec;
    }

    private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        // A start of 0 is replaced by 184, so the animation begins at 184 px in that case.
        ValueAnimator animator = ValueAnimator.ofInt(0 == start ? 184 : start, end);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }

    public static void expandView(View view,int height) {
        view.setVisibility(View.VISIBLE);
        // The height is in dp, and the start is always 0: at density 2, expandView(v, 100)
        // animates from 184 to 200 px.
        final ValueAnimator animator = createHeightAnimator(view, 0, dpToPx(height));
        animator.start();
    }

    public static void collapseView(View view) {
        animateCollapse(view);
    }

    private static void animateCollapse(final View view) {

        // Starts from the current laid-out height; a view not yet laid out reports 0 and so
        // collapses from 184.
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);

        animator.addListener(new HideOnAnimationEndListener(view));
        animator.start();
    }

    public static void shareMediaFile(Context context, String filePath, boolean isImage) {
        // Shares a plain file Uri; the MIME type is only a wildcard image or video type.
        Uri uri = Uri.fromFile(new File(filePath));
        if (uri == null) {
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        if (isImage) {
            //分享图片
            share.setType("image/*");
        } else {
            //分享视频
            share.setType("video/*");
        }
        context.startActivity(Intent.createChooser(share, ""));
    }

    public static void shareVideoFile(Context context, String filePath) {
        Uri uri;
        // From API 24 (N) it uses a content Uri from the FileProvider whose authority is the
        // application id plus ".provider"; getUriForFile throws if no such provider covers the
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =
                    FileProvider.getUriForFile(context, VelravikApplication.getInstance().getApplicationId2() + ".provider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        if (uri == null) {
            return;
        }

        // Replaces the process-wide VM policy with one built with no checks enabled; this lasts
        // beyond this call.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, ""));
    }
}
