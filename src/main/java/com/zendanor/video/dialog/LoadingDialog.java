/*
 * Shows a bottom-anchored loading sheet with a message and an animated PNG spinner loaded from the
 * asset loading48.png. A static map caches one dialog under DEFAULT_ID, so repeated createLoading
 * calls from the same context get that instance back and getCurrent can reach it. show() attaches
 * and starts the animation and dismiss() detaches and stops it, so the spinner runs between those
 * two calls.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import java.util.Map;

public class LoadingDialog extends Dialog {
    /**
     * Integer.MIN_VALUE acts as the shared key; ids passed by callers are never stored, so the map
     * only ever holds this key.
     */
    private static final Integer DEFAULT_ID = Integer.MIN_VALUE;
    /**
     * Shared by every caller; getOrCreate replaces the entry each time it builds a new default
     * dialog.
     */
    private static Map<Integer, LoadingDialog> instances = new ArrayMap<>();

    private final TextView messageView;
    private final ImageView loadingImageView;
    private APNGDrawable animationDrawable;
    private AssetStreamLoader imageSource;

    public LoadingDialog(Context context) {
        this(context, R.string.loading);
    }

    public LoadingDialog(Context context, int message) {
        // The resource id is resolved to a string once here; later changes go through setMessage.
        this(context, context.getResources().getString(message));
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.common_dialog_style_2);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.velravik_loading, null);

        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        messageView = layout.findViewById(R.id.velravik_loading_tv);
        loadingImageView = layout.findViewById(R.id.loading_apng_view);
        messageView.setText(message);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The loader and drawable are built once per dialog and reused across every show and
        // dismiss cycle.
        imageSource = new AssetStreamLoader(context, "loading48.png");
        animationDrawable = new APNGDrawable(imageSource);
    }

    public LoadingDialog setMessage(int res) {
        messageView.setText(res);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public static LoadingDialog createLoading(Context context) {
        return createLoading(context, DEFAULT_ID, true);
    }

    public static LoadingDialog createLoading(Context context, boolean cancelable) {
        return createLoading(context, DEFAULT_ID, cancelable);
    }

    public static LoadingDialog createLoading(Context context, int id, boolean cancelable) {
        return getOrCreate(context, id, null, cancelable);
    }

    public static LoadingDialog createLoading(Context context, int id, int message) {
        return getOrCreate(context, id, context.getResources().getString(message), true);
    }

    /**
     * Returns null for a null context. A cached default dialog is returned unchanged when its
     * context equals the given one or wraps it, and the message and cancelable arguments are then
     * ignored. Otherwise a new dialog is built, using the default loading text when the message is
     * null or empty.
     */
    public static LoadingDialog getOrCreate(Context context, int id, String message, boolean cancelable) {
        if (context == null) {
            return null;
        }

        if (instances.containsKey(id)) {
            LoadingDialog d = instances.get(id);
            if (d != null) {
                // reuse the cached dialog only when it belongs to the same context
                if (d.getContext().equals(context)) {
                    return d;
                }
                // Dialog wraps a themed context in a ContextThemeWrapper, so getContext() often
                // returns a wrapper around the Activity; this second check lets a later call with
                // that same Activity still find the cached dialog.
                if (d.getContext() instanceof ContextThemeWrapper
                        && context.equals(((ContextThemeWrapper) d.getContext()).getBaseContext())) {
                    return d;
                }
            }
        }

        LoadingDialog d;
        if (TextUtils.isEmpty(message)) {
            d = new LoadingDialog(context);
        } else {
            d = new LoadingDialog(context, message);
        }

        // Only dialogs for the default id are cached; any other id yields a fresh dialog on every
        // call.
        if (DEFAULT_ID.equals(id)) {
            instances.put(id, d);
        }

        // cancelable=false only blocks closing on outside touches; the back key is not changed
        // here.
        if (!cancelable) {
            d.setCanceledOnTouchOutside(false);
        }
        return d;
    }

    public static LoadingDialog getCurrent() {
        return instances.get(DEFAULT_ID);
    }

    @Override
    public void dismiss() {
        // super.dismiss() can throw IllegalArgumentException when the window is no longer
        // attached; it is logged and the animation cleanup below still runs.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Log.w("Loading", "dismiss loading dialog, e=" + e.getMessage());
        }
        loadingImageView.setImageDrawable(null);
        animationDrawable.stop();
    }

    @Override
    public void show() {
        // The drawable is attached only after the window is shown, then started, matching the
        // detach and stop in dismiss.
        super.show();
        loadingImageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
}
