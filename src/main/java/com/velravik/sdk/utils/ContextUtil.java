package com.velravik.sdk.utils;

import android.content.Context;

/**
 * Holds the application context that install hands over, for SDK code that has no context of its
 * own.
 */
public class ContextUtil {

    private static final ContextUtil INSTANCE = new ContextUtil();

    private volatile Context context;

    private ContextUtil() {
    }

    public static ContextUtil get() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // The application context is kept, so an activity passed in is not leaked.
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public Context getContext() {
        return context;
    }
}
