/*
 * Wraps a full-size image view that plays an animated PNG read from the asset loading48.png, and
 * runs it only while the view is visible. A visibility change starts or stops the drawable at
 * once. Attaching to or detaching from a window does the same, but only when the view is visible
 * at that moment.
 */
package com.garviza.video.plugin.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HMLoadingAnimView extends FrameLayout {

    private final com.github.penfeizhou.animation.apng.APNGDrawable animDrawable;
    private final ImageView imageView;

    public HMLoadingAnimView(@NonNull Context context) {
        this(context, null);
    }

    public HMLoadingAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        com.github.penfeizhou.animation.loader.AssetStreamLoader source = new com.github.penfeizhou.animation.loader.AssetStreamLoader(context, "loading48.png");
        animDrawable = new com.github.penfeizhou.animation.apng.APNGDrawable(source);
        imageView = new AppCompatImageView(context);
        addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is hidden when attached leaves the drawable unset until
        // setVisibility(VISIBLE) is called.
        if (getVisibility() == VISIBLE) {
            imageView.setImageDrawable(animDrawable);
            animDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getVisibility() == VISIBLE) {
            imageView.setImageDrawable(null);
            animDrawable.stop();
        }
    }

    /**
     * This runs whether or not the view is attached, so making it visible before attachment
     * already starts the animation.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            imageView.setImageDrawable(animDrawable);
            animDrawable.start();
        } else {
            imageView.setImageDrawable(null);
            animDrawable.stop();
        }
    }
}
