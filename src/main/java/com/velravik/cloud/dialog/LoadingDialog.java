/*
 * Loading dialog with a single message line, plus a static cache that keeps one dialog per integer
 * key so repeated calls for the same context reuse it. All the static display methods end in
 * displayCached, which returns the cached dialog when its context matches the caller, directly or
 * through a ContextThemeWrapper base. Otherwise it builds a new dialog, replaces the cache entry
 * and makes sure a lifecycle hook is registered. That hook drops cached dialogs whose activity is
 * destroyed. These methods only create or fetch a dialog; showing it is left to the caller.
 */
package com.velravik.cloud.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.velravik.cloud.R;

import java.util.Iterator;
import java.util.Map;

/**
 * 加载中对话框,缓存已有对话框使用相同的引用,避免重复创建
 */
public class LoadingDialog extends Dialog {

    /**
     * Assigned once in the String constructor; both setMessage overloads write through it and
     * return the dialog so calls can be chained.
     */
    private final TextView messageView;

    public LoadingDialog(final Context context) {
        // Goes through the message-id constructor, which resolves R.string.loading to text, so
        // every constructor ends at the String one.
        this(context, R.string.loading);
    }

    /**
     * 设置提示消息
     *
     * @param message 消息
     * @return 对话框本身
     */
    public LoadingDialog setMessage(final String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置提示消息
     *
     * @param messageId 消息id
     * @return 对话框本身
     */
    public LoadingDialog setMessage(final int messageId) {
        messageView.setText(messageId);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public LoadingDialog(final Context context, final int messageId) {
        // Resolves the id with the given context's resources before delegating, so the text
        // follows that context's locale.
        this(context, context.getResources().getString(messageId));
    }

    /**
     * 创建默认的加载对话框
     *
     * @param context 上下文
     * @return 对话框本身
     */
    public static LoadingDialog display(final Context context) {
        // Uses the shared DEFAULT_KEY slot, the same entry getDefaultDialog reads.
        return display(context, DEFAULT_KEY);
    }

    public LoadingDialog(final Context context, final String message) {
        // Passing a theme makes Dialog wrap the context in a ContextThemeWrapper, which is why the
        // cache lookups also compare the wrapper's base context.
        super(context, R.style.common_dialog_style_2);
        // Inflated with a null parent, so the root's own layout params are dropped; the explicit
        // MATCH_PARENT width and WRAP_CONTENT height below take their place.
        final View contentView = getLayoutInflater().inflate(R.layout.velravik_loading2, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = (TextView) contentView.findViewById(R.id.velravik_loading_tv);
        messageView.setText(message);
    }

    /**
     * 创建默认的加载对话框
     *
     * @param context 上下文
     * @param key     键值
     * @return 对话框本身
     */
    public static LoadingDialog display(final Context context, final int key) {
        // A null message makes displayCached build the dialog with the default loading text.
        return displayCached(context, key, null);
    }

    public static LoadingDialog displayWithMessageId(final Context context, final int key, final
    int messageId) {
        return displayCached(context, key, context.getResources().getString(messageId));
    }

    /**
     * Returns null for a null context. On reuse the message argument is ignored: display(ctx, 1)
     * followed by displayWithMessageId(ctx, 1, id) returns the first dialog with its original
     * text.
     */
    public static LoadingDialog displayCached(final Context context, final int key, final String
            message) {
        if (context == null) {
            return null;
        }

        if (dialogCache.containsKey(key)) {
            LoadingDialog loadingDialog = dialogCache.get(key);
            if (loadingDialog != null) {
                // Dialog.getContext() is the theme wrapper made in the constructor, so for an
                // Activity caller the base-context check below is what matches.
                if (loadingDialog.getContext().equals(context)) {
                    return loadingDialog;
                } else if (loadingDialog.getContext() instanceof ContextThemeWrapper) {
                    Context dialogBaseContext = ((ContextThemeWrapper) loadingDialog
                            .getContext()).getBaseContext();
                    if (context.equals(dialogBaseContext)) {
                        return loadingDialog;
                    }
                }
            }
        }
        LoadingDialog loadingDialog;
        // A null or empty message falls back to the default loading string rather than an empty
        // text line.
        if (TextUtils.isEmpty(message)) {
            loadingDialog = new LoadingDialog(context);
        } else {
            loadingDialog = new LoadingDialog(context, message);
        }
        // Overwrites any entry for this key whose context did not match; the old dialog leaves the
        // cache but is not dismissed here.
        dialogCache.put(key, loadingDialog);
        watchActivities(context);
        return loadingDialog;
    }

    /**
     * 获取缓存的加载中对话框
     *
     * @param key 键值
     * @return 对话框
     */
    public static LoadingDialog getCachedDialog(int key) {
        // Null if the key was never used or its activity has since been destroyed.
        return dialogCache.get(key);
    }

    /**
     * 获取默认的缓存的加载中对话框
     *
     * @return 对话框
     */
    public static LoadingDialog getDefaultDialog() {
        return dialogCache.get(DEFAULT_KEY);
    }

    /**
     * Integer.MIN_VALUE gives the default entry its own key, separate from keys that callers pass
     * in.
     */
    private static final Integer DEFAULT_KEY = Integer.MIN_VALUE;

    /**
     * Static, so dialogs and their contexts stay referenced until replaced or until their
     * activity is destroyed.
     */
    private static Map<Integer, LoadingDialog> dialogCache = new ArrayMap<>();

    /**
     * Ensures the lifecycle callbacks are registered only once for the class; it is set before
     * registering, so later calls return at once.
     */
    private static boolean lifecycleWatched;

    private static void watchActivities(final Context context) {
        // A non-Activity context neither registers the hook nor sets the flag, so registration
        // waits for the first Activity caller.
        if (lifecycleWatched || !(context instanceof Activity)) {
            return;
        }
        lifecycleWatched = true;
        ((Activity) context).getApplication().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Only destruction is acted on: that activity's dialogs are evicted so the
                        // static cache stops referencing them.
                        removeDialogsOf(activity);
                    }
                });
    }

    /**
     * Walks the cache through its values iterator so entries can be removed during the loop
     * without a ConcurrentModificationException.
     */
    private static void removeDialogsOf(final Context context) {
        final Iterator<LoadingDialog> iterator = dialogCache.values().iterator();
        while (iterator.hasNext()) {
            final LoadingDialog dialog = iterator.next();
            // Null entries are pruned as they are met.
            if (dialog == null) {
                iterator.remove();
                continue;
            }
            Context dialogContext = dialog.getContext();
            if (dialogContext instanceof ContextThemeWrapper) {
                dialogContext = ((ContextThemeWrapper) dialogContext).getBaseContext();
            }
            // Matches either the unwrapped base context or the dialog's own context, the same two
            // comparisons displayCached uses for reuse.
            if (context.equals(dialogContext) || context.equals(dialog.getContext())) {
                iterator.remove();
            }
        }
    }
}
