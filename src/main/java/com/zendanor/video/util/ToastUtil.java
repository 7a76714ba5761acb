/*
 * Shows toast messages from a resource id or a string, keeping at most one toast in a shared
 * static field, and reports whether the app configuration is in night mode. Every show path ends
 * in showToast, which cancels the previous toast before making the new one.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;

public class ToastUtil {

    private static final String TAG = "ToastUtil";

    private static Toast toast;

    public static boolean isNightMode() {
        Resources resources = VelravikApplication.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        // Only the night bits of uiMode are compared, so other flags set alongside them do not
        // change the result.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A null context shows nothing. The resource text is converted to a String before showing.
     */
    public static void showLong(Context context, int resId) {
        if (context == null) return;

        String T1 = context.getResources().getText(resId).toString();
        showToast(T1, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, int resId) {
        if (context == null) return;

        String T1 = context.getResources().getText(resId).toString();
        showToast(T1, Toast.LENGTH_SHORT);
    }

    private static void showToast(String text, int duration) {
        // Locking on the TAG constant serializes callers, so one thread cannot cancel or replace
        // the shared toast while another is creating it.
        synchronized (TAG) {
            try {
                if (null != toast) {
                    toast.cancel();
                }

                // The host context is preferred, and the application instance is used when it is
                // null.
                Context context = com.qihoo360.replugin.RePlugin.getHostContext();
                if (context == null) {
                    context = VelravikApplication.getInstance();
                }
                toast = Toast.makeText(context, text, duration);
                toast.show();
            } catch (Exception e) {
                Thread thread = Thread.currentThread();
                Log.e(TAG, "showToastInner, current thread=" + thread.getName() + "(" + thread.hashCode()
                        + ")", e);
            }
        }
    }

    public static void showShortMessage(Context context, String text) {
        // The context argument is neither used nor checked, so the text is shown even when context
        // is null.
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortResource(Context context, int resId) {
        if (context == null) return;

        String T1 = context.getResources().getText(resId).toString();
        showToast(T1, Toast.LENGTH_SHORT);
    }
}
