/*
 * Read-only text view with the same guarded selection-handle getters as the editable field. Each
 * getter tries the framework first; on any exception it logs a warning under this class's tag and
 * returns a substitute drawable. Unlike the editable field, the constructors leave focus settings
 * to the style and attributes.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;

/**
 * TextView that falls back to usable text select handle drawables when the framework fails to provide them.
 */
public class PluginTextViewCompat extends AppCompatTextView {
    public static final String TAG = "PluginTextViewCompat";

    public PluginTextViewCompat(@NonNull Context context) {
        this(context, null);
    }

    public PluginTextViewCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with null attributes and a zero default style
     * attribute, so the parent applies its own defaults.
     */
    public PluginTextViewCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    @Override
    public Drawable getTextSelectHandle() {
        try {
            return super.getTextSelectHandle();
        } catch (Exception e) {
            // The transparent substitute draws nothing, so selection still works but the middle
            // handle is invisible.
            Log.w(TAG, "getTextSelectHandle failed", e);
            //返回一个可以用的Drawable对象
            return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    @Nullable
    @Override
    public Drawable getTextSelectHandleLeft() {
        try {
            return super.getTextSelectHandleLeft();
        } catch (Exception e) {
            Log.w(TAG, "getTextSelectHandleLeft failed", e);
            // Left and right substitutes come from the plugin's drawable resources and are loaded
            // without a theme.
            return ResourcesCompat.getDrawable(getResources(), R.drawable.select_handler_left, null);
        }
    }

    @Nullable
    @Override
    public Drawable getTextSelectHandleRight() {
        try {
            return super.getTextSelectHandleRight();
        } catch (Exception e) {
            Log.w(TAG, "getTextSelectHandleRight failed", e);
            return ResourcesCompat.getDrawable(getResources(), R.drawable.select_handler_right, null);
        }
    }

}
