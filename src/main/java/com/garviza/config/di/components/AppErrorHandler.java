/*
 * Sends reported errors to the file log through Log.save, which writes whatever the log level is.
 * handle also shows a non-empty message as a short toast. A null tag falls back to this class's
 * tag.
 */
package com.garviza.config.di.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.garviza.foundation.logger.Log;

import app.error.ErrorHandler;

/**
 * Logs errors to the file log; {@link #handle} also shows the given message to the user.
 */
public class AppErrorHandler implements ErrorHandler {

    private static final String TAG = "AppErrorHandler";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(Throwable throwable, String errMsg, String tag) {
        Log.save(tag == null ? TAG : tag, "error: " + errMsg + ", " + Log.getStackTraceString(throwable));
        // A null or empty message is only logged; no toast is shown.
        if (!TextUtils.isEmpty(errMsg)) {
            // handle can be called from any thread, but the toast is shown from the main looper
            // through this handler.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void handleQuietly(Throwable throwable, String tag) {
        Log.save(tag == null ? TAG : tag, "error: " + Log.getStackTraceString(throwable));
    }
}
